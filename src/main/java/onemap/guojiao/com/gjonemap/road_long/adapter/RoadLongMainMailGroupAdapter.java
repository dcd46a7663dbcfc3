/*
 * Binds contact groups, each with a header that can be expanded or collapsed and a nested list of
 * its members. Every bind builds a fresh member adapter and layout manager for the nested
 * RecyclerView. It then sets visibility and the arrow icon from the group's own open flag. A tap
 * flips that flag and updates the row directly.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.road_long.model.ModelMailGroup;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;
import onemap.guojiao.com.gjonemap.roadlongcallback.listener.RoadLongMailMemberListener;

import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class RoadLongMainMailGroupAdapter extends BaseQuickAdapter<ModelMailGroup, BaseViewHolder> {

    /**
     * Passed unchanged to every nested member adapter, so phone taps from any group reach one
     * handler.
     */
    RoadLongMailMemberListener memberListener;

    public RoadLongMainMailGroupAdapter(List<ModelMailGroup> data, RoadLongMailMemberListener memberListener) {
        super(R.layout.item_road_long_maillist, data);
        this.memberListener = memberListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelMailGroup item) {
        helper.setText(R.id.iv_maillist_groupname, item.getName());
        List<ModelMailMember> data = item.getMembers();
        RecyclerView rlv = helper.getView(R.id.rlv_maillist);
        // A new layout manager is created on each bind, so each recycled row's nested list starts
        // from scratch.
        rlv.setLayoutManager(new RxLinearLayoutManager(mContext));
        RoadLongMainMailMemberAdapter mailMemberAdapter = new RoadLongMainMailMemberAdapter(data, memberListener);
        mailMemberAdapter.bindToRecyclerView(rlv);
        // The open state comes from the model, so a recycled row shows the expanded state of the
        // group it now holds.
        if (item.isOpen()) {
            rlv.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.btn_maillist_expand, R.drawable.btn_expand_close);
        } else {
            helper.setImageResource(R.id.btn_maillist_expand, R.drawable.btn_expand_open);
            rlv.setVisibility(View.GONE);
        }
        // 点击分组展开/收起成员列表
        helper.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is changed on the model before the views are updated, so the new state
                // survives scrolling and rebinding. Only this row's views are changed, without
                // notifying the adapter.
                item.setOpen(!item.isOpen());
                if (item.isOpen()) {
                    rlv.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.btn_maillist_expand, R.drawable.btn_expand_close);
                } else {
                    helper.setImageResource(R.id.btn_maillist_expand, R.drawable.btn_expand_open);
                    rlv.setVisibility(View.GONE);
                }
            }
        });
    }
}
