package onemap.peldavio.com.gjonemap.construct.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.NoticeListener;
import onemap.peldavio.com.gjonemap.construct.model.ModelNotice;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 通告公告列表适配器
 */

public class ConstructMainWorkNoticeAdapter extends BaseQuickAdapter<ModelNotice, BaseViewHolder> {


    private NoticeListener listener;
    private String mode;
    private String type;

    /**
     * mode and type are compared only against the strings "3", "1" and "2". The listener receives
     * every row click and must be non-null.
     */
    public ConstructMainWorkNoticeAdapter(List<ModelNotice> data, String mode, String type, NoticeListener l) {
        super(R.layout.item_construct_notice, data);
        this.mode = mode;
        this.type = type;
        listener = l;
    }

    /**
     * Context.getColor exists only from API 23, which is why this method is limited to Android M
     * and later.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, final ModelNotice notice) {

        TextView state = (TextView) helper.getView(R.id.tv_dybt_superior_biaoti);
        TextView unread = (TextView) helper.getView(R.id.tv_dybt_superior_num);

        // In mode "3", type "1" shows the unread counter and hides the read label, and type "2"
        // shows the read label. Every other mode shows the read label.
        if ("3".equals(mode)) {
            if ("1".equals(type)) {
                state.setVisibility(View.GONE);
                unread.setVisibility(View.VISIBLE);

                // An empty, zero or negative count reads as all read, and a count like "4" shows
                // as "4人未读". The count must be an integer string, or parseInt throws.
                if (StringUtils.isEmpty(notice.getUnread_num()) || Integer.parseInt(notice.getUnread_num()) <= 0) {
                    unread.setText("全部已读");
                    unread.setTextColor(mContext.getResources().getColor(R.color.colorGreenLight));
                } else {
                    unread.setText(notice.getUnread_num() + "人未读");
                    unread.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                }
            } else if ("2".equals(type)) {
                // Only is_confirm equal to "1" counts as read. Null or any other value shows as
                // unread.
                if ("1".equals(notice.getIs_confirm())) {
                    state.setText("【已读】");
                    state.setTextColor(mContext.getColor(R.color.colorGreenLight));
                } else {
                    state.setText("【未读】");
                    state.setTextColor(mContext.getColor(R.color.colorRed));
                }
                state.setVisibility(View.VISIBLE);
                unread.setVisibility(View.GONE);
            }
        } else {
            if ("1".equals(notice.getIs_confirm())) {
                state.setText("【已读】");
                state.setTextColor(mContext.getColor(R.color.colorGreenLight));
            } else {
                state.setText("【未读】");
                state.setTextColor(mContext.getColor(R.color.colorRed));
            }
            state.setVisibility(View.VISIBLE);
            unread.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(notice.getNotice_time())) {
            helper.setText(R.id.tv_dybt_superior_riqi, DateUtils.formatDate(notice.getNotice_time(), "yyyy-MM-dd"));
        }

        if (!StringUtils.isEmpty(notice.getContent())) {
            helper.setText(R.id.tv_dybt_superior_result, notice.getContent());
        }

        if (notice.getYhjbdw() != null && !StringUtils.isEmpty(notice.getYhjbdw().getName())) {
            helper.setText(R.id.tv_notice_name, notice.getYhjbdw().getName());
        }

        // When both names are present, this publisher name wins because it is set after the yhjbdw
        // name.
        if (!StringUtils.isEmpty(notice.getFbr_jbdw_name())) {
            helper.setText(R.id.tv_notice_name, notice.getFbr_jbdw_name());
        }

        // The click handler is rebound on every bind, so it passes the notice of the row as
        // currently bound.
        LinearLayout llResult = (LinearLayout) helper.getView(R.id.ll_item_notice);
        llResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoticeClicked(notice);
            }
        });
    }
}
