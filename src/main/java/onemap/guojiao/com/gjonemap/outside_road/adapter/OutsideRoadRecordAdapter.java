/*
 * Shows record rows with a selection marker and an upload button, and reports taps to a
 * RecordActionListener. Selection state lives in each bean's check flag and is only read here. The
 * listener is told the row position and the wanted new state, and the marker shows only while edit
 * mode is on.
 */
package onemap.guojiao.com.gjonemap.outside_road.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;
import onemap.guojiao.com.gjonemap.listener.outside_road.RecordActionListener;

/**
 * 记录列表的适配器
 */
public class OutsideRoadRecordAdapter extends BaseQuickAdapter<ModelOutsideRoadRecordLd, BaseViewHolder> {
    /**
     * False until setEditMode(true), so markers start hidden.
     */
    private boolean editMode;
    private RecordActionListener listener;

    public OutsideRoadRecordAdapter(List<ModelOutsideRoadRecordLd> data, int RecordType, RecordActionListener listener) {
        super(R.layout.item_outside_road_record, data);
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Every row is redrawn so all markers appear or disappear together.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelOutsideRoadRecordLd bean) {
        ImageView iv_select = holder.getView(R.id.iv_select);
        if (bean.isCheck()) {
            iv_select.setSelected(true);
        } else {
            iv_select.setSelected(false);
        }
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is not changed here. For a checked row the listener receives false, and
                // the new state shows only after the listener updates the bean and the list is
                // redrawn.
                listener.onItemChecked(holder.getLayoutPosition(), !bean.isCheck());
            }
        });

        TextView tv_upload = holder.getView(R.id.tv_upload);
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRecordClicked(bean);
            }
        });
        if (editMode) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }
    }
}
