/*
 * Draws an audit history as a vertical timeline. Each row shows the audit time, outcome, reason,
 * auditor name and phone, along with connector lines that are hidden at the two ends of the list.
 * Tapping the phone number passes that row's history entry to the AuditHistoryListener.
 */
package onemap.guojiao.com.gjonemap.outside_road.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelRecordLdHistory;
import onemap.guojiao.com.gjonemap.listener.outside_road.AuditHistoryListener;

import tools.guojiao.com.gjtools.DateUtils;

/**
 * 记录审核历史的适配器
 */
public class OutsideRoadRecordAuditHistoryAdapter extends BaseQuickAdapter<ModelRecordLdHistory, BaseViewHolder> {
    private AuditHistoryListener listener;


    public OutsideRoadRecordAuditHistoryAdapter(List<ModelRecordLdHistory> data, AuditHistoryListener listener) {
        super(R.layout.item_outside_road_record_history, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelRecordLdHistory bean) {
        View line_up = holder.getView(R.id.line_up);
        View line_bottom = holder.getView(R.id.line_bottom);
        // With three rows, row 0 hides its top line, row 1 shows both and row 2 hides its bottom
        // line; a single row hides both.
        if (holder.getLayoutPosition() == 0) {
            line_up.setVisibility(View.INVISIBLE);
        } else {
            line_up.setVisibility(View.VISIBLE);
        }

        // mData is the adapter's own list from BaseQuickAdapter; the null check keeps an absent
        // list from throwing here.
        if (mData != null && holder.getLayoutPosition() == mData.size() - 1) {
            line_bottom.setVisibility(View.INVISIBLE);
        } else {
            line_bottom.setVisibility(View.VISIBLE);
        }
        // A null audit date clears the time text.
        if (null != bean.getAuditDate()) {
            holder.setText(R.id.tv_submit_time, DateUtils.formatTime(bean.getAuditDate()));
        } else {
            holder.setText(R.id.tv_submit_time, "");
        }
        TextView tv_status = holder.getView(R.id.tv_status);
        // Status "2" shows passed and "3" shows failed. Any other value clears the status text.
        if ("2".equals(bean.getStatus())) {
            tv_status.setText("已通过");
        } else if ("3".equals(bean.getStatus())) {
            tv_status.setText("未通过");
        } else {
            tv_status.setText("");
        }
        TextView tv_advise = holder.getView(R.id.tv_advise);
        // Reason, auditor name and phone are shown as stored, with no formatting.
        tv_advise.setText(bean.getReason());
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(bean.getAuditName());
        TextView tv_phone = holder.getView(R.id.tv_phone);
        tv_phone.setText(bean.getAuditPhone());

        // The listener receives the whole entry rather than just the number.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onPhoneClicked(bean);
            }
        });
    }
}
