/*
 * Draws audit history entries as a vertical timeline. The connector line is hidden above the first
 * row and below the last one, so the line starts and ends at real entries. Each row shows the
 * audit date, a status text for the codes "2" and "3", the reason, and the auditor's name and
 * phone. Tapping the phone number passes that row's history entry to RecordHistoryCallback and
 * leaves any action to the owner.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.callback.RecordHistoryCallback;
import onemap.peldavio.com.gjonemap.disaster_risk.model.ModelDisasterRiskRecordHistory;

import tools.guojiao.com.gjtools.DateUtils;

public class DisasterRiskRecordAuditHistoryAdapter extends BaseQuickAdapter<ModelDisasterRiskRecordHistory, BaseViewHolder> {
    private RecordHistoryCallback auditListener;

    public DisasterRiskRecordAuditHistoryAdapter(List<ModelDisasterRiskRecordHistory> data, RecordHistoryCallback auditListener) {
        super(R.layout.item_audit_history, data);
        this.auditListener = auditListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ModelDisasterRiskRecordHistory model) {
        View topLine = holder.getView(R.id.item_top_line);
        View bottomLine = holder.getView(R.id.item_bottom_line);
        // INVISIBLE, unlike GONE, keeps the line's space in the layout, so the first row is the
        // same size as the others.
        if (holder.getLayoutPosition() == 0) {
            topLine.setVisibility(View.INVISIBLE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
        // With three entries the last index is 2, so only the row at layout position 2 hides its
        // bottom line; a null mData makes every row show it.
        if (mData != null && holder.getLayoutPosition() == mData.size() - 1) {
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        if (model.getAuditDate() != null)
            holder.setText(R.id.item_audit_date, DateUtils.formatDate(model.getAuditDate()));
        TextView status = holder.getView(R.id.item_audit_status);
        // The literal is compared first so a null status matches neither branch; codes other than
        // "2" and "3" set no text.
        if ("2".equals(model.getStatus())) {
            status.setText("已通过");
        } else if ("3".equals(model.getStatus())) {
            status.setText("未通过");
        }
        TextView reason = holder.getView(R.id.item_audit_reason);
        reason.setText(model.getReason());
        TextView userName = holder.getView(R.id.item_audit_user);
        userName.setText(model.getAuditName());
        TextView tel = holder.getView(R.id.item_audit_tel);
        tel.setText(model.getAuditPhone());
        // The listener captures this bind's model, so a recycled row passes the entry it was last
        // bound to.
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auditListener.onHistoryLoaded(model);
            }
        });
    }
}
