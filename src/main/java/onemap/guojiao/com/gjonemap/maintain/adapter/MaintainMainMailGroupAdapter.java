/*
 * Shows expandable group rows, each with a ModelMailGroup name, an arrow icon and a nested member
 * list built by MaintainMainMailMemberAdapter, which shares the same MailMemberClickListener. The
 * expanded state lives in the model's open flag, so it survives view recycling and is reapplied on
 * every bind.
 */
package onemap.guojiao.com.gjonemap.maintain.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.listener.adapter.MailMemberClickListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMailGroup;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class MaintainMainMailGroupAdapter extends BaseQuickAdapter<ModelMailGroup, BaseViewHolder> {
    MailMemberClickListener listener;

    public MaintainMainMailGroupAdapter(List<ModelMailGroup> data, MailMemberClickListener listener) {
        super(R.layout.layout_adapter_maintain_main_mail, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelMailGroup item) {
        helper.setText(R.id.group_tv, item.getName());
        List<ModelMailMember> members = item.getMembers();
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A fresh layout manager and member adapter are set on every bind, so the nested list
        // always shows the members of the group now bound to this recycled holder.
        recyclerView.setLayoutManager(new RxLinearLayoutManager(mContext));
        MaintainMainMailMemberAdapter adapter = new MaintainMainMailMemberAdapter(members, listener);
        adapter.bindToRecyclerView(recyclerView);
        // A recycled holder may still show the other state, so both branches set the visibility
        // and the arrow.
        if (item.isOpen()) {
            recyclerView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.arrow_iv, R.mipmap.xuqio_guijitreetop);
        } else {
            helper.setImageResource(R.id.arrow_iv, R.mipmap.xuqio_guijitreedown);
            recyclerView.setVisibility(View.GONE);
        }
        // A tap flips the open flag and updates the views directly, without notifying the adapter.
        // For example, a closed group becomes open, gets the top arrow and shows its members.
        helper.itemView.setOnClickListener(v -> {
            item.setOpen(!item.isOpen());
            if (item.isOpen()) {
                recyclerView.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.arrow_iv, R.mipmap.xuqio_guijitreetop);
            } else {
                helper.setImageResource(R.id.arrow_iv, R.mipmap.xuqio_guijitreedown);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }
}
