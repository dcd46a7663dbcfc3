/*
 * Shows audit history entries as a vertical timeline. The connector line above the first row and
 * the one below the last row are hidden so the line does not run past the ends. Each row shows the
 * formatted audit date, a status label, the reason, the auditor's name and phone, and a tap on the
 * phone passes the entry to the HistoryCallback.
 */
package onemap.peldavio.com.gjonemap.separate_collection.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.separate_collection.callback.HistoryCallback;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecordHistory;

import tools.guojiao.com.gjtools.DateUtils;

public class SeparateCollectionRecordAuditHistoryAdapter extends BaseQuickAdapter<ModelSeparateCollectionRecordHistory, BaseViewHolder> {

    private HistoryCallback listener;

    public SeparateCollectionRecordAuditHistoryAdapter(List<ModelSeparateCollectionRecordHistory> data, HistoryCallback listener) {
        super(R.layout.item_separate_collection_record_details_history, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelSeparateCollectionRecordHistory item) {
        View viewTop = holder.getView(R.id.item_view_line_top);
        View viewBottom = holder.getView(R.id.item_view_line_bottom);
        // Example with three entries at positions 0, 1 and 2: the top line is hidden at 0 and the
        // bottom line at 2. A single entry has both lines hidden.
        if (holder.getLayoutPosition() == 0) {
            viewTop.setVisibility(View.INVISIBLE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }
        // The null check on mData keeps size() from being called on a missing list. In that case
        // the bottom line stays visible.
        if (mData != null && (holder.getLayoutPosition() == mData.size() - 1)) {
            viewBottom.setVisibility(View.INVISIBLE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }

        //设置时间
        if (item.getAuditDate() != null) {
            holder.setText(R.id.item_audit_date, DateUtils.formatDate(item.getAuditDate()));
        }
        TextView sourceText = holder.getView(R.id.item_audit_status);
        // Only "2" and "3" are mapped to labels. Any other status leaves the text view unchanged,
        // so a recycled row can keep an earlier label.
        if ("2".equals(item.getStatus())) {
            sourceText.setText("已通过");
        } else if ("3".equals(item.getStatus())) {
            sourceText.setText("未通过");
        }
        ((TextView) holder.getView(R.id.item_audit_reason)).setText(item.getReason());
        ((TextView) holder.getView(R.id.item_audit_man)).setText(item.getAuditName());
        TextView phone = holder.getView(R.id.item_audit_phone);
        phone.setText(item.getAuditPhone());
        phone.setOnClickListener(v -> listener.onHistoryClick(item));
    }

}
