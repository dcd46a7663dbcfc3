/*
 * Lists PjLx records with their code, creation time and upload status, and shows a selection
 * checkbox in edit mode on rows whose status is not 2. A tap only reports the row position and the
 * inverted check flag to the RecordActionListener; the selected look changes only when the item's
 * isCheck() changes and the row is rebound. setEditMode refreshes every row so all checkboxes
 * switch visibility at once.
 */
package onemap.guojiao.com.gjonemap.plan_report.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.record.listener.RecordActionListener;
import onemap.peldavio.com.gjonemap.plan_report.model.PjLx;

public class PlanReportRecordGlAdapter extends BaseQuickAdapter<PjLx, BaseViewHolder> {
    /**
     * Consulted in convert on every bind; changing it through setEditMode also triggers the
     * refresh that rows on screen need.
     */
    private boolean editMode;
    /**
     * Invoked directly from checkbox clicks, so it must be non-null whenever edit mode can show a
     * checkbox.
     */
    private RecordActionListener listener;

    public PlanReportRecordGlAdapter(@Nullable List<PjLx> data, RecordActionListener listener) {
        super(R.layout.item_adapter_plan_report_record, data);
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PjLx item) {
        ImageView checkBox = helper.getView(R.id.item_adapter_plan_report_check_box);
        // status 2: already uploaded, cannot be selected
        if (item.getStatus() == 2) {
            checkBox.setVisibility(View.GONE);
        } else {
            if (item.isCheck()) {
                checkBox.setSelected(true);
            } else {
                checkBox.setSelected(false);
            }
            if (editMode) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // The position is taken at click time rather than at bind time, so it stays correct
            // after items are inserted or removed above this row.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCheckChanged(helper.getLayoutPosition(), !item.isCheck());
                }
            });
        }

        // Status 1 is the only value shown as 未上传 in orange; every other status, such as 2 or 0,
        // shows 已上传 in blue.
        helper
                .setText(R.id.item_adapter_plan_report_record_number, "路线编码:" + item.getLxbm())
                .setText(R.id.item_adapter_plan_report_record_time, item.getCjsj())
                .setText(R.id.item_adapter_plan_report_record_status, item.getStatus() == 1 ? "未上传" : "已上传")
                .setTextColor(R.id.item_adapter_plan_report_record_status, ContextCompat.getColor(helper.itemView.getContext(), item.getStatus() == 1 ? R.color.orange_font : R.color.blue_font));
    }
}
