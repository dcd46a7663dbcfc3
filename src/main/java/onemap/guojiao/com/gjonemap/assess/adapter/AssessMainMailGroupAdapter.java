/*
 * Adapter for collapsible mail groups. Each row shows the group name and a nested member list
 * built with AssessMainMailMemberAdapter, and the group's open flag decides whether that list and
 * an up or down arrow are shown. Tapping the row flips the flag on the model and updates the views
 * in place, so the state survives rebinding.
 */
package onemap.guojiao.com.gjonemap.assess.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.assess.model.ModelMailGroup;
import onemap.peldavio.com.gjonemap.assess.model.ModelMailMember;
import onemap.peldavio.com.gjonemap.callback2.MailMemberSelectListener;

import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/***
 * 评估之邮件列表
 */
public class AssessMainMailGroupAdapter extends BaseQuickAdapter<ModelMailGroup, BaseViewHolder> {

    /**
     * Passed to every nested member adapter, so member taps from all groups reach this one
     * listener.
     */
    MailMemberSelectListener memberListener;

    public AssessMainMailGroupAdapter(List<ModelMailGroup> datas, MailMemberSelectListener memberListener) {
        super(R.layout.item_mail_group, datas);
        this.memberListener = memberListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelMailGroup item) {

        helper.setText(R.id.mail_group_name, item.getName());
        List<ModelMailMember> members = item.getMembers();
        final RecyclerView recyclerView = helper.getView(R.id.mail_group_member_recycler);
        // A new layout manager and member adapter are made on each bind, since the holder may be
        // recycled from a different group.
        recyclerView.setLayoutManager(new RxLinearLayoutManager(mContext));
        AssessMainMailMemberAdapter memberAdapter = new AssessMainMailMemberAdapter(members, memberListener);
        memberAdapter.bindToRecyclerView(recyclerView);
        if (item.isOpen()) {
            //打开
            recyclerView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.mail_group_indicator, R.drawable.arrow_top);
        } else {
            //关闭
            helper.setImageResource(R.id.mail_group_indicator, R.drawable.arrow_down);
            recyclerView.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the model rather than the view, so a recycled row shows the
                // right state when convert runs again.
                item.setOpen(!item.isOpen());
                if (item.isOpen()) {
                    //打开
                    recyclerView.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.mail_group_indicator, R.drawable.arrow_top);
                } else {
                    //关闭
                    helper.setImageResource(R.id.mail_group_indicator, R.drawable.arrow_down);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
