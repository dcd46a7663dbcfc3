package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.NoticeListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelNotice;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * Notice row. Under pageType "3", readFilter chooses between an unread head count and a read
 * label. Every other page shows the read label.
 */
public class MaintainMainWorkNoticeAdapter extends BaseQuickAdapter<ModelNotice, BaseViewHolder> {

    private String pageType;
    private String readFilter; // 1-已读/未读统计；2-是否已读filter
    private NoticeListener listener;

    public MaintainMainWorkNoticeAdapter(List<ModelNotice> data, String pageType, String readFilter, NoticeListener listener) {
        super(R.layout.recview_item_maintain_main_work_notice, data);
        this.pageType = pageType;
        this.readFilter = readFilter;
        this.listener = listener;
    }

    /**
     * Context.getColor needs API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ModelNotice item) {
        TextView tvIsConfirm = (TextView) baseViewHolder.getView(R.id.tv_status);
        TextView tvUnreadNum = baseViewHolder.getView(R.id.tv_unread_num);
        if ("3".equals(pageType)) {
            if ("1".equals(readFilter)) {
                tvIsConfirm.setVisibility(View.GONE);
                tvUnreadNum.setVisibility(View.VISIBLE);
                // A non-empty unread_num must parse as an integer. Zero, a negative value or an
                // empty value shows "全部已读" in black, while "4" shows "4人未读" in color_3066ff.
                if (!StringUtils.isEmpty(item.getUnread_num()) && Integer.parseInt(item.getUnread_num()) > 0) {
                    tvUnreadNum.setText(item.getUnread_num() + "人未读");
                    tvUnreadNum.setTextColor(mContext.getResources().getColor(R.color.color_3066ff));
                } else {
                    tvUnreadNum.setText("全部已读");
                    tvUnreadNum.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            } else if ("2".equals(readFilter)) {
                // Only an is_confirm of "1" counts as read. Null or any other value shows as
                // unread.
                if ("1".equals(item.getIs_confirm())) {
                    tvIsConfirm.setText("【已读】");
                    tvIsConfirm.setTextColor(mContext.getColor(R.color.black));
                } else {
                    tvIsConfirm.setText("【未读】");
                    tvIsConfirm.setTextColor(mContext.getColor(R.color.color_3066ff));
                }
                tvIsConfirm.setVisibility(View.VISIBLE);
                tvUnreadNum.setVisibility(View.GONE);
            }
        } else {
            if ("1".equals(item.getIs_confirm())) {
                tvIsConfirm.setText("【已读】");
                tvIsConfirm.setTextColor(mContext.getColor(R.color.black));
            } else {
                tvIsConfirm.setText("【未读】");
                tvIsConfirm.setTextColor(mContext.getColor(R.color.color_3066ff));
            }
            tvIsConfirm.setVisibility(View.VISIBLE);
            tvUnreadNum.setVisibility(View.GONE);
        }
        // notice_time is passed to formatTimestamp as received, with no unit conversion.
        if (!StringUtils.isEmpty(item.getNotice_time()))
            baseViewHolder.setText(R.id.tv_notice_time, DateUtils.formatTimestamp(item.getNotice_time(), "yyyy-MM-dd HH:mm"));

        if (!StringUtils.isEmpty(item.getContent()))
            baseViewHolder.setText(R.id.tv_content, item.getContent());

        // fbr_jbdw_name is applied after the yhjbdw name, so it wins when both are present.
        if (item.getYhjbdw() != null) {
            if (!StringUtils.isEmpty(item.getYhjbdw().getName()))
                baseViewHolder.setText(R.id.tv_publish_unit, item.getYhjbdw().getName());
        }
        if (!StringUtils.isEmpty(item.getFbr_jbdw_name()))
            baseViewHolder.setText(R.id.tv_publish_unit, item.getFbr_jbdw_name());

        // Tapping anywhere on the row reports the notice itself, not a position.
        LinearLayout llRoot = (LinearLayout) baseViewHolder.getView(R.id.ll_root);
        llRoot.setOnClickListener(v -> listener.onNoticeClick(item));
    }
}
