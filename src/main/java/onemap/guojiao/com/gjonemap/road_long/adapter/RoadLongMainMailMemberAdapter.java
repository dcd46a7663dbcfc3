/*
 * Fills in one contact member's name, phone number and job title, and reports taps on the phone
 * number to the shared listener.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;
import onemap.guojiao.com.gjonemap.roadlongcallback.listener.RoadLongMailMemberListener;

import tools.guojiao.com.gjtools.StringUtils;

/**
 * 邮件列表--列表--成员
 */

public class RoadLongMainMailMemberAdapter extends BaseQuickAdapter<ModelMailMember, BaseViewHolder> {

    RoadLongMailMemberListener memberListener;

    /**
     * Package-private: the group adapter builds these for each group's nested list.
     */
    RoadLongMainMailMemberAdapter(List<ModelMailMember> data, RoadLongMailMemberListener memberListener) {
        super(R.layout.item_road_maillist_member, data);
        this.memberListener = memberListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, ModelMailMember item) {
        // 姓名
        if (!StringUtils.isEmpty(item.getName()))
            helper.setText(R.id.tv_maillist_member_name, item.getName().trim());
        else
            helper.setText(R.id.tv_maillist_member_name, "");

        // 电话
        if (!StringUtils.isEmpty(item.getPhone()))
            helper.setText(R.id.tv_maillist_member_phone, item.getPhone().trim());
        else
            helper.setText(R.id.tv_maillist_member_phone, "");

        // 职务
        if (!StringUtils.isEmpty(item.getZhiwu()))
            helper.setText(R.id.tv_maillist_member_zhiwu, item.getZhiwu().replace("\n", "").trim());
        else
            helper.setText(R.id.tv_maillist_member_zhiwu, "");

        // Only the phone text is clickable, and it passes the whole member rather than a position.
        TextView tv_phone = helper.getView(R.id.tv_maillist_member_phone);

        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing.
                if (memberListener != null) {
                    memberListener.onPhoneClick(item);
                }
            }
        });

    }

}
