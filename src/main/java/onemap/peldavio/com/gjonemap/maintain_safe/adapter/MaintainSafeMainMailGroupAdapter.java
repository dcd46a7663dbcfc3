/*
 * Binds mail groups. Each row shows the group name and a nested RecyclerView of its members that
 * can be expanded or collapsed. The open flag lives on the ModelMailGroup item, so the expanded
 * state survives row recycling and rebinding, and a click on the row toggles it. The
 * MailMemberListener is handed down to each nested member adapter, which reports member taps.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.MailMemberListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailGroup;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class MaintainSafeMainMailGroupAdapter extends BaseQuickAdapter<ModelMailGroup, BaseViewHolder> {

    MailMemberListener listener;

    public MaintainSafeMainMailGroupAdapter(List<ModelMailGroup> data, MailMemberListener listener) {
        super(R.layout.item_maintain_safe_main_mail_group, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelMailGroup item) {
        helper.setText(R.id.tv_item_maintain_safe_main_mail_group_name, item.getName());
        List<ModelMailMember> mailMemberList = item.getMembers();
        RecyclerView recyclerView = helper.getView(R.id.recycler_item_maintain_safe_main_mail);
        // A new layout manager and member adapter are created on every bind, so the nested list
        // always reflects the current item's members.
        RxLinearLayoutManager rxLinearLayoutManager = new RxLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(rxLinearLayoutManager);

        MaintainSafeMainMailMemberAdapter mailMemberAdapter = new MaintainSafeMainMailMemberAdapter(mailMemberList, listener);
        mailMemberAdapter.bindToRecyclerView(recyclerView);

        // Sets the views to match the stored flag: open shows the members with the up arrow, and
        // closed hides them with the down arrow.
        if (item.isOpen()) {
            recyclerView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_item_maintain_safe_main_mail_group_name_icon, R.mipmap.maintain_safe_arrow_top);
        } else {
            helper.setImageResource(R.id.iv_item_maintain_safe_main_mail_group_name_icon, R.mipmap.maintain_safe_arrow_bottom);
            recyclerView.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and the views are updated directly, without notifying
                // the adapter; the same branches as at bind time keep both paths in step.
                item.setOpen(!item.isOpen());
                if (item.isOpen()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_item_maintain_safe_main_mail_group_name_icon, R.mipmap.maintain_safe_arrow_top);
                } else {
                    helper.setImageResource(R.id.iv_item_maintain_safe_main_mail_group_name_icon, R.mipmap.maintain_safe_arrow_bottom);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
