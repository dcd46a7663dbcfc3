/*
 * Binds CjXmjd records to rows that show name, collection time and upload status, plus a check box
 * for picking records while editing. Ticking is left to the caller: a tap only reports the row
 * position and the desired state to the RecordActionListener, which has to change the record and
 * refresh the list.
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
import onemap.peldavio.com.gjonemap.plan_project.model.CjXmjd;
import onemap.guojiao.com.gjonemap.record.listener.RecordActionListener;

public class PlanProjectRecordGlAdapter extends BaseQuickAdapter<CjXmjd, BaseViewHolder> {

    // 是否可编辑
    private boolean editable;

    private RecordActionListener listener;

    public PlanProjectRecordGlAdapter(@Nullable List<CjXmjd> data, RecordActionListener listener) {
        super(R.layout.item_plan_project_record, data);
        this.listener = listener;
    }

    /**
     * Refreshes all rows so the edit-mode check boxes show or hide immediately.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper,final CjXmjd item) {

        ImageView iv = helper.getView(R.id.iv_record_check);

        // A status 2 record keeps its check box hidden even in edit mode, and no new click handler
        // is set. getStatus must be non-null.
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
                    // getLayoutPosition is taken when the tap happens rather than at bind time, so
                    // it matches the row's current place. The new state sent is the negation of
                    // isCheck.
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
