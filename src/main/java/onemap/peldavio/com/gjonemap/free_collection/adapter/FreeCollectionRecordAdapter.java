/*
 * Shows collection records in a list whose rows depend on mode. In mode 1 the audit button is
 * hidden and the selection view shows only while edit mode is on. In mode 2 the audit button is
 * shown. Selection state lives in each record's isCheck flag. The adapter only draws it and
 * reports the requested new value to FreeCollectionRecordListener; the flag itself is not changed
 * here. setEditMode rebinds every row, so the selection view shows or hides at once.
 */
package onemap.peldavio.com.gjonemap.free_collection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.free_collection.listener.FreeCollectionRecordListener;
import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecord;

import tools.guojiao.com.gjtools.DateUtils;

/**
 * 带编辑模式的采集记录列表显示适配器
 */
public class FreeCollectionRecordAdapter extends BaseQuickAdapter<ModelFreeCollectionRecord, BaseViewHolder> {

    private FreeCollectionRecordListener listener;

    /**
     * Starts false, so the selection view stays hidden in mode 1 until setEditMode(true) is
     * called.
     */
    private boolean editMode;
    /**
     * Fixed at construction. For values other than 1 or 2, neither view's visibility is set, so
     * each keeps what the layout or an earlier bind left.
     */
    private int mode;

    public FreeCollectionRecordAdapter(List<ModelFreeCollectionRecord> records, int mode, FreeCollectionRecordListener listener) {
        super(R.layout.item_free_collection_record, records);
        this.mode = mode;
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelFreeCollectionRecord item) {

        ImageView editView = holder.getView(R.id.iv_free_collection_edit_mode_select);

        if (item.isCheck()) {
            editView.setSelected(true);
        } else {
            editView.setSelected(false);
        }


        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the inverse of the flag at click time, e.g. a checked record reports
                // false; item is the record bound to this row.
                listener.onRecordToggled(holder.getLayoutPosition(), !item.isCheck());
            }
        });

        TextView auditView = holder.getView(R.id.tv_free_collection_audit);
        auditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record object itself rather than a position, so the listener gets the
                // full record, including its audit history.
                listener.onRecordSelected(item);

            }
        });

        // With a null collect date the time text is not set and keeps whatever the row view held
        // before.
        if (item.getCollectDate() != null) {
            holder.setText(R.id.tv_free_collection_record_time, DateUtils.formatDate(item.getCollectDate()));
        }

        if (1 == mode) {
            auditView.setVisibility(View.GONE);
            if (editMode) {
                editView.setVisibility(View.VISIBLE);
            } else {

                editView.setVisibility(View.GONE);
            }
        } else if (2 == mode) {
            auditView.setVisibility(View.VISIBLE);
        }
    }
}
