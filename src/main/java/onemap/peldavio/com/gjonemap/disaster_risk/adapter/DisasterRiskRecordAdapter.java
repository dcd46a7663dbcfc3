/*
 * Lists disaster risk report records, each with a check icon, a collect date and a report button.
 * An int mode fixed at construction and a mutable edit flag decide what is shown. In mode 1 the
 * report button is hidden and the check icon appears only while editMode is on; mode 2 shows the
 * report button and leaves the check icon's visibility alone. Clicks never change the model here:
 * the check icon asks RecordCallback to apply the opposite of the current isCheck, and the report
 * text hands over the whole record.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.callback.RecordCallback;
import onemap.peldavio.com.gjonemap.disaster_risk.model.ModelDisasterRiskRecord;

import tools.guojiao.com.gjtools.DateUtils;

public class DisasterRiskRecordAdapter extends BaseQuickAdapter<ModelDisasterRiskRecord, BaseViewHolder> {
    /**
     * Only the values 1 and 2 change visibility; any other value leaves the layout's own
     * visibility on both views.
     */
    private int mode;
    private boolean editMode;
    private RecordCallback recordListener;

    public DisasterRiskRecordAdapter(List<ModelDisasterRiskRecord> data, int mode, RecordCallback recordListener) {
        super(R.layout.item_single_report, data);
        this.mode = mode;
        this.recordListener = recordListener;
    }

    /**
     * Rebinds every row so that in mode 1 each check icon's visibility follows the new flag.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ModelDisasterRiskRecord model) {
        final ImageView img = holder.getView(R.id.item_single_check);
        // The icon's selected state mirrors isCheck on every bind, so the model, not the view,
        // holds the selection.
        if (model.isCheck()) {
            img.setSelected(true);
        } else {
            img.setSelected(false);
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toggled value without storing it, so the icon only changes once the
                // callback updates isCheck and the row is bound again.
                recordListener.onSelectionChanged(holder.getLayoutPosition(),!model.isCheck());
            }
        });
        TextView tvReport = holder.getView(R.id.item_tv_report);
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordListener.onRecordSelected(model);
            }
        });
        // Formatting is skipped when no collect date is set.
        if (model.getCollectDate() != null)
            holder.setText(R.id.item_single_datetime, DateUtils.formatDate(model.getCollectDate()));
        if (1 == mode) {
            tvReport.setVisibility(View.GONE);
            if (editMode) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        } else if (2 == mode) {
            tvReport.setVisibility(View.VISIBLE);
        }
    }
}
