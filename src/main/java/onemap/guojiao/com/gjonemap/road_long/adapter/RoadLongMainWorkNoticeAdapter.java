/*
 * Binds notice rows in one of two modes, chosen by the status string given at construction. When
 * status is "3", each row shows an unread-count line and hides the read-state label. For any other
 * status, each row shows a read or unread label taken from is_confirm and hides the count. Time,
 * content and publisher name are written only when present, and the detail link hands the row's
 * ModelNotice to a NoticeCallback.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.road_long.model.ModelNotice;
import onemap.guojiao.com.gjonemap.callback8.NoticeCallback;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class RoadLongMainWorkNoticeAdapter extends BaseQuickAdapter<ModelNotice, BaseViewHolder> {
    /**
     * Chosen once for the whole list; every row uses the same mode.
     */
    private String status;
    private NoticeCallback listener;

    public RoadLongMainWorkNoticeAdapter(List<ModelNotice> data, String status, NoticeCallback listener) {
        super(R.layout.item_road_long_main_work_notice, data);
        this.status = status;
        this.listener = listener;
    }

    /**
     * Context.getColor, used in the label branch, exists only from API level 23, which this
     * annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, ModelNotice item) {
        TextView status = helper.getView(R.id.id_tv_status);
        TextView unReadTotal = helper.getView(R.id.id_tv_unread_total);
        // this.status is needed because the local TextView named status hides this field inside
        // convert.
        if ("3".equals(this.status)) {
            status.setVisibility(View.GONE);
            unReadTotal.setVisibility(View.VISIBLE);
            // Example: unread_num "4" gives "4人未读" in one colour, while an empty value or "0"
            // gives "全部已读" in another. isEmpty is checked first, so parseInt never sees an empty
            // string.
            if (!StringUtils.isEmpty(item.getUnread_num()) && Integer.parseInt(item.getUnread_num()) > 0) {
                unReadTotal.setText(item.getUnread_num() + "人未读");
                unReadTotal.setTextColor(this.mContext.getResources().getColor(2131099757));
            } else {
                unReadTotal.setText("全部已读");
                unReadTotal.setTextColor(this.mContext.getResources().getColor(2131099746));
            }
        } else {
            // Only an is_confirm of exactly "1" counts as read; null or any other value shows the
            // unread label.
            if ("1".equals(item.getIs_confirm())) {
                status.setText("【已读】");
                status.setTextColor(this.mContext.getColor(2131099744));
            } else {
                status.setText("【未读】");
                status.setTextColor(this.mContext.getColor(2131099757));
            }
            status.setVisibility(View.VISIBLE);
            unReadTotal.setVisibility(View.GONE);
        }
        // There is no else branch here or on the next two fields, so a missing value leaves the
        // view's text unchanged.
        if (item.getCreate_time() != null) {
            helper.setText(R.id.id_tv_time, DateUtils.TIME_FORMAT.format(item.getCreate_time()));
        }
        if (!StringUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.id_item_tv_content, item.getContent());
        }
        // The publisher name is written to a view given by a raw integer id rather than an R.id
        // constant.
        if (!StringUtils.isEmpty(item.getFbr_jbdw_name())) {
            helper.setText(2131297894, item.getFbr_jbdw_name());
        }
        TextView load = helper.getView(R.id.id_tv_look_detail);
        // The handler is replaced on each bind, so a tap reports the notice currently bound to
        // this view.
        load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNoticeLoaded(item);
            }
        });
    }
}
