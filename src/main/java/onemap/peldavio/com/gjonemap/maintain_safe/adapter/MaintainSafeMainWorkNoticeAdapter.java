/*
 * Binds one notice per row: a read or unread marker with its color, the notice date, its text and
 * the issuing unit name. Taps on the row are forwarded to the listener with the bound notice. The
 * read state comes from is_confirm, where only the string "1" counts as read.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeNoticeListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelNotice;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainSafeMainWorkNoticeAdapter extends BaseQuickAdapter<ModelNotice, BaseViewHolder> {

    private SafeNoticeListener listener;

    public MaintainSafeMainWorkNoticeAdapter(List<ModelNotice> list, SafeNoticeListener listener) {
        super(R.layout.gj_maintain_safe_main_work_notice_item, list);
        this.listener = listener;
    }

    /**
     * Context.getColor(int) exists only from API 23, which is why binding is limited to that level
     * and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder holder, ModelNotice notice) {
        // 标题
        TextView title = holder.getView(R.id.gj_maintain_safe_work_notice_item_title);
        // 内容替代
        TextView content_holder = holder.getView(R.id.gj_maintain_safe_child_dclbh);
        // Any other value, including null, is treated as unread and shown in the emergency color.
        if ("1".equals(notice.getIs_confirm())) {
            title.setText("【已读】");
            title.setTextColor(mContext.getColor(R.color.gj_text_color_light));
        } else {
            title.setText("【未读】");
            title.setTextColor(mContext.getColor(R.color.gj_text_color_emergency));
        }
        // Every notice shows the marker title, and the alternate content view is hidden for all of
        // them.
        title.setVisibility(View.VISIBLE);
        content_holder.setVisibility(View.GONE);
        // 时间
        if (!StringUtils.isEmpty(notice.getNotice_time())) {
            holder.setText(R.id.gj_maintain_safe_work_notice_item_time, DateUtils.formatDate(notice.getNotice_time(), "yyyy-MM-dd"));
        }
        // 内容
        if (!StringUtils.isEmpty(notice.getContent())) {
            holder.setText(R.id.gj_maintain_safe_work_notice_item_content, notice.getContent());
        }
        // 单位
        if (notice.getYhjbdw() != null) {
            if (!StringUtils.isEmpty(notice.getYhjbdw().getName())) {
                holder.setText(R.id.gj_maintain_safe_work_notice_item_unit, notice.getYhjbdw().getName());
            }
        }
        // When the issuer's unit name is present it is written after the yhjbdw name and so
        // replaces it; for example, with both set only fbr_jbdw_name is shown.
        if (!StringUtils.isEmpty(notice.getFbr_jbdw_name())) {
            holder.setText(R.id.gj_maintain_safe_work_notice_item_unit, notice.getFbr_jbdw_name());
        }
        // 每一项点击事件
        LinearLayout item = holder.getView(R.id.gj_maintain_safe_item_container);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoticeClick(notice);
            }
        });
    }
}
