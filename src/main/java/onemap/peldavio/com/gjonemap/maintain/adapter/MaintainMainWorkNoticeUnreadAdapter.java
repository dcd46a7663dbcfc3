/*
 * Lists unread notice entries, filling the unit name and user name from the nested objects of
 * ModelNoticeUnread.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain.model.ModelNoticeUnread;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainMainWorkNoticeUnreadAdapter extends BaseQuickAdapter<ModelNoticeUnread, BaseViewHolder> {

    public MaintainMainWorkNoticeUnreadAdapter(List<ModelNoticeUnread> data) {
        super(R.layout.recview_item_maintain_main_work_notice_unread, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ModelNoticeUnread item) {
        // If a nested object is null or its name is empty, setText is skipped and the TextView
        // keeps its current text. For a reused holder, that is the previous entry's text.
        if (item.getYhjbdw() != null) {
            if (!StringUtils.isEmpty(item.getYhjbdw().getName()))
                baseViewHolder.setText(R.id.tv_yhjbdw, item.getYhjbdw().getName());
        }
        if (item.getUser() != null) {
            if (!StringUtils.isEmpty(item.getUser().getUser_name()))
                baseViewHolder.setText(R.id.tv_username, item.getUser().getUser_name());
        }
    }
}
