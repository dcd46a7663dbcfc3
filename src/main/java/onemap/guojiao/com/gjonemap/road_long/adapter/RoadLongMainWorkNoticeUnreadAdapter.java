/*
 * Binds each ModelNoticeUnread in the list to an item_main_notice_unread row. BaseQuickAdapter
 * calls convert once per bound row, which writes getJbdw_name into txt_org and getUser_name into
 * txt_user_name.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.road_long.model.ModelNoticeUnread;

import tools.guojiao.com.gjtools.StringUtils;

public class RoadLongMainWorkNoticeUnreadAdapter extends BaseQuickAdapter<ModelNoticeUnread, BaseViewHolder> {

    public RoadLongMainWorkNoticeUnreadAdapter(List<ModelNoticeUnread> data) {
        super(R.layout.item_main_notice_unread, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelNoticeUnread item) {
        // An empty value skips setText and leaves the view's current text in place, whether that
        // is the layout default or text from an item bound to this row earlier.
        if(!StringUtils.isEmpty(item.getJbdw_name())) {
            helper.setText(R.id.txt_org, item.getJbdw_name());
        }
        if(!StringUtils.isEmpty(item.getUser_name())) {
            helper.setText(R.id.txt_user_name, item.getUser_name());
        }
    }
}
