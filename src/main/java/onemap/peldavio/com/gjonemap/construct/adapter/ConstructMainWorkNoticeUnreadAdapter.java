/*
 * Fills each row of item_construct_notice_unread with the yhjbdw name and the user's user_name of
 * a ModelNoticeUnread. There is no click handling.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.construct.model.ModelNoticeUnread;

import tools.guojiao.com.gjtools.StringUtils;

public class ConstructMainWorkNoticeUnreadAdapter extends BaseQuickAdapter<ModelNoticeUnread, BaseViewHolder> {

    public ConstructMainWorkNoticeUnreadAdapter(List<ModelNoticeUnread> data) {
        super(R.layout.item_construct_notice_unread, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelNoticeUnread unread) {

        // The nested object is null-checked before its name is read, so an entry without yhjbdw or
        // user just skips that text.
        if (unread.getYhjbdw() != null && !StringUtils.isEmpty(unread.getYhjbdw().getName())) {
            helper.setText(R.id.tv_notice_unread_name, unread.getYhjbdw().getName());
        }

        if (unread.getUser() != null && !StringUtils.isEmpty(unread.getUser().getUser_name())) {
            helper.setText(R.id.tv_notice_unread_user, unread.getUser().getUser_name());
        }
    }
}
