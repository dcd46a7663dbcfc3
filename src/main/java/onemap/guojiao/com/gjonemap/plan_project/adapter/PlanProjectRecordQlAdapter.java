/*
 * Binds CjQljd records to rows listing name, collection time and upload status, with a check box
 * for selection in edit mode. This adapter leaves the check flag alone. Each tap passes the row
 * position and the requested state to the RecordActionListener, which is responsible for updating
 * the record and refreshing the rows.
 */
package onemap.guojiao.com.gjonemap.plan_project.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_project.model.CjQljd;
import onemap.guojiao.com.gjonemap.record.listener.RecordActionListener;

public class PlanProjectRecordQlAdapter extends BaseQuickAdapter<CjQljd, BaseViewHolder> {

    // 是否可编辑
    private boolean editable;

    private RecordActionListener listener;

    public PlanProjectRecordQlAdapter(@Nullable List<CjQljd> data, RecordActionListener listener) {
        super(R.layout.item_plan_project_record, data);
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds the whole list, so the new mode applies to every visible row.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper,final CjQljd item) {

        ImageView iv = helper.getView(R.id.iv_record_check);

        // Records with status 2 never get a visible check box or a fresh click handler. getStatus
        // may not be null.
        if (item.getStatus().equals("2")) {
            iv.setVisibility(View.GONE);
        } else {

            if (item.isCheck()) iv.setSelected(true);
            else iv.setSelected(false);

            if (editable) iv.setVisibility(View.VISIBLE);
            else iv.setVisibility(View.GONE);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is looked up at click time, so inserts or removals above
                    // the row don't skew it. The sent state is the opposite of the current flag.
                    listener.onCheckChanged(helper.getLayoutPosition(), !item.isCheck());
                }
            });
        }

        helper.setText(R.id.tv_title, item.getXmmc())
                .setText(R.id.tv_record_date, item.getCjsj())
                .setText(R.id.tv_record_status, item.getStatus().equals("1") ? "未上传" : "已上传")
                .setTextColor(R.id.tv_record_status, ContextCompat.getColor(helper.itemView.getContext(),
                        item.getStatus().equals("1") ? R.color.redPrimary : R.color.greenDark));

    }
}
