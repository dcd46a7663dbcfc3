/*
 * Shows mail groups as collapsible rows, each holding its own nested member list. Every bind
 * creates a ConstructMainMailMemberAdapter for the group's members and passes the same
 * MailMemberListener down, so member taps from any group reach one listener. The open/closed state
 * is kept on the ModelMailGroup, not on the view.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.construct.model.ModelMailGroup;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;
import onemap.peldavio.com.gjonemap.callback4.MailMemberListener;

import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class ConstructMainMailGroupAdapter extends BaseQuickAdapter<ModelMailGroup, BaseViewHolder> {
    MailMemberListener listener;

    public ConstructMainMailGroupAdapter(List<ModelMailGroup> data, MailMemberListener listener) {
        super(R.layout.adapter_construct_main_mail_group, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, ModelMailGroup item) {
        holder.setText(R.id.tv_group, item.getName());
        List<ModelMailMember> member = item.getMembers();
        RecyclerView rv_member = holder.getView(R.id.rv_member);
        rv_member.setLayoutManager(new RxLinearLayoutManager(mContext));
        // A new member adapter is made on each bind because the nested RecyclerView may have been
        // recycled from a different group.
        ConstructMainMailMemberAdapter adapter_member = new ConstructMainMailMemberAdapter(member, listener);
        adapter_member.bindToRecyclerView(rv_member);
        if (item.isOpen()) {
            rv_member.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.im_arrow, R.mipmap.ic_arrow_down);
        } else {
            holder.setImageResource(R.id.im_arrow, R.mipmap.ic_arrow_right);
            rv_member.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag on the model keeps the state when the row scrolls off and is
                // bound again. The views are updated here directly, without notifying the adapter.
                item.setOpen(!item.isOpen());
                if (item.isOpen()) {
                    rv_member.setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.im_arrow, R.mipmap.ic_arrow_down);
                } else {
                    holder.setImageResource(R.id.im_arrow, R.mipmap.ic_arrow_right);
                    rv_member.setVisibility(View.GONE);
                }
            }
        });
    }
}
