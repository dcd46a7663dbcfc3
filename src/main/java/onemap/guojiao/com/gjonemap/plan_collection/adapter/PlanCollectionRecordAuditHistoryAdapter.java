/*
 * Renders audit history entries as a vertical timeline. Each row has connector lines above and
 * below, hidden at the first and last positions so the line starts and ends at the outer entries.
 * A row shows the audit date, a status label, the reason, and the auditor's name and phone.
 * Tapping the phone hands the whole entry to LdHistoryCallback.
 */
package onemap.guojiao.com.gjonemap.plan_collection.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.plan_collection.callback.LdHistoryCallback;
import onemap.guojiao.com.gjonemap.plan_collection.model.ModelRecordLdHistory;

import tools.guojiao.com.gjtools.DateUtils;

public class PlanCollectionRecordAuditHistoryAdapter extends BaseQuickAdapter<ModelRecordLdHistory, BaseViewHolder> {

    private LdHistoryCallback auditListener;

    public PlanCollectionRecordAuditHistoryAdapter(List<ModelRecordLdHistory> data, LdHistoryCallback auditListener) {
        super(R.layout.item_plan_collection_record_audit, data);
        this.auditListener = auditListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelRecordLdHistory item) {
        View viewTop = helper.getView(R.id.line_top);
        View viewBottom = helper.getView(R.id.line_bottom);

        // INVISIBLE rather than GONE keeps the line's space so every row lays out the same way.
        if (helper.getLayoutPosition() == 0) {
            viewTop.setVisibility(View.INVISIBLE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }
        // With three entries, position 2 hides its bottom line; a single entry at position 0 hides
        // both lines.
        if (mData != null && helper.getLayoutPosition() == mData.size() - 1) {
            viewBottom.setVisibility(View.INVISIBLE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }

        // With a null date setText is skipped, so the view keeps whatever text it already had.
        if (item.getAuditDate() != null)
            helper.setText(R.id.tv_audit_date, DateUtils.formatDate(item.getAuditDate()));

        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        // Status "2" shows passed and "3" shows not passed; any other value leaves the label's
        // text as it was.
        if ("2".equals(item.getStatus())) {
            tvStatus.setText("已通过");
        } else if ("3".equals(item.getStatus())) {
            tvStatus.setText("未通过");
        }

        TextView tvReason = (TextView) helper.getView(R.id.tv_reason);
        tvReason.setText(item.getReason());

        TextView tvChecker = (TextView) helper.getView(R.id.tv_checker);
        tvChecker.setText(item.getAuditName());

        TextView tvCheckPhone = (TextView) helper.getView(R.id.tv_checker_phone);
        tvCheckPhone.setText(item.getAuditPhone());
        // The listener captures the item bound now, so a recycled row never reports an earlier
        // entry.
        tvCheckPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auditListener.onHistoryLoaded(item);
            }
        });
    }
}
