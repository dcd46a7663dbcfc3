/*
 * Renders a record's audit history as a vertical timeline. Each row hides the connector line above
 * the first item and below the last one. It also shows the audit time, a status label for status
 * "2" or "3", the reason, the auditor's name and the contact. A tap on the contact passes that
 * history entry to FreeCollectionHistoryListener.
 */
package onemap.peldavio.com.gjonemap.free_collection.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.free_collection.listener.FreeCollectionHistoryListener;
import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecordHistory;

import tools.guojiao.com.gjtools.DateUtils;

/**
 * 审核历史记录列表显示适配器
 */
public class FreeCollectionRecordAuditHistoryAdapter extends BaseQuickAdapter<ModelFreeCollectionRecordHistory, BaseViewHolder> {

    private FreeCollectionHistoryListener listener;

    public FreeCollectionRecordAuditHistoryAdapter(List<ModelFreeCollectionRecordHistory> history, FreeCollectionHistoryListener listener) {
        super(R.layout.item_free_collection_history, history);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelFreeCollectionRecordHistory item) {

        View top = holder.getView(R.id.view_free_audit_history_line_top);
        View bottom = holder.getView(R.id.view_free_audit_history_line_bottom);

        if (holder.getLayoutPosition() == 0) {
            // INVISIBLE rather than GONE keeps the line's space, so the first row lines up with
            // the others.
            top.setVisibility(View.INVISIBLE);
        } else {
            top.setVisibility(View.VISIBLE);
        }

        // For a list of 3, only position 2 hides its bottom line; a single-item list hides both
        // lines. The null check on mData comes before size().
        if (mData != null && holder.getLayoutPosition() == (mData.size()-1)) {
            bottom.setVisibility(View.INVISIBLE);
        }else{
            bottom.setVisibility(View.VISIBLE);
        }

        // With a null audit date the time text is left as the row view held it before.
        if (item.getAuditDate() != null) {
            holder.setText(R.id.tv_free_collection_audit_time, DateUtils.formatDate(item.getAuditDate()));
        }
        TextView view = holder.getView(R.id.tv_free_collection_audit_status);
        // Only status "2" and "3" show a label. Any other value clears the text.
        if("2".equals(item.getStatus())){
            view.setText("\u5df2\u901a\u8fc7");
        }else if("3".equals(item.getStatus())){
            view.setText("\u672a\u901a\u8fc7");
        }else{
            view.setText("");
        }
        TextView view1 = holder.getView(R.id.tv_free_collection_audit_reason);
        view1.setText(item.getReason());
        TextView view2 = holder.getView(R.id.tv_free_collection_audit_name);
        view2.setText(item.getAuditName());
        TextView view3 = holder.getView(R.id.tv_free_collection_audit_contact);
        view3.setText(item.getAuditPhone());
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the whole history entry, from which it can read the phone
                // shown in this view.
                listener.onHistoryLoaded(item);

            }
        });
    }
}
