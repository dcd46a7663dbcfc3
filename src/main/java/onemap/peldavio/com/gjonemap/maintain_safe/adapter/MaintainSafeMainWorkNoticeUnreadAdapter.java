/*
 * Shows the unit name and the user's name for each unread-notice entry, and rows have no click
 * handling. Each value is written only when its parent object is non-null and its name is
 * non-empty, so an entry missing either part leaves that view unwritten.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelNoticeUnread;

import tools.guojiao.com.gjtools.StringUtils;

public class MaintainSafeMainWorkNoticeUnreadAdapter extends BaseQuickAdapter<ModelNoticeUnread, BaseViewHolder> {

    public MaintainSafeMainWorkNoticeUnreadAdapter(List<ModelNoticeUnread> list) {
        super(R.layout.gj_maintain_safe_work_notice_unread_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelNoticeUnread unread) {
        // 所在单位
        if (unread.getYhjbdw() != null) {
            if (!StringUtils.isEmpty(unread.getYhjbdw().getName())) {
                holder.setText(R.id.gj_maintain_safe_work_notice_unread_unit, unread.getYhjbdw().getName());
            }
        }
        // 人员
        if (unread.getUser() != null) {
            if (!StringUtils.isEmpty(unread.getUser().getUser_name())) {
                holder.setText(R.id.gj_maintain_safe_work_notice_unread_name, unread.getUser().getUser_name());
            }
        }
    }
}
