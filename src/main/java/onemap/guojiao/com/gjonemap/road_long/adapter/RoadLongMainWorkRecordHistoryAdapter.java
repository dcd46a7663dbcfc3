/*
 * Binds ModelRoadLongRecord items to item_main_work_record_history rows, showing the collection
 * time, getLxbm, getLdbm, the content and a status label derived from the record's
 * getOperationjl() status. Four click areas pass the bound item to the RoadLongRecordCallback
 * given at construction.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.RoadLongRecordCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class RoadLongMainWorkRecordHistoryAdapter extends BaseQuickAdapter<ModelRoadLongRecord, BaseViewHolder> {

    private RoadLongRecordCallback listener;

    public RoadLongMainWorkRecordHistoryAdapter(List<ModelRoadLongRecord> data, ModelUser user, RoadLongRecordCallback listener) {
        super(R.layout.item_main_work_record_history, data);

        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelRoadLongRecord item) {
        if(!StringUtils.isEmpty(item.getCollection_time())) {
            holder.setText(R.id.txt_time, DateUtils.formatDate(item.getCollection_time(), "yyyy-MM-dd HH:mm"));
        }
        if(!StringUtils.isEmpty(item.getLxbm())) {
            holder.setText(R.id.txt_road_no, item.getLxbm());
        }
        if(!StringUtils.isEmpty(item.getLdbm())) {
            holder.setText(R.id.txt_road_id, item.getLdbm());
        }
        if(!StringUtils.isEmpty(item.getContent())) {
            holder.setText(R.id.txt_content, item.getContent());
        }
        // The label is made visible before the check so a row recycled from the GONE state
        // reappears. Statuses "2", "7" and "10" give "已上报", "已交办" and "结办"; any other value hides
        // it. Items need a non-null getOperationjl(), which is read here without a check.
        TextView txt_status = holder.getView(R.id.txt_status);
        txt_status.setVisibility(View.VISIBLE);
        if("2".equals(item.getOperationjl().getStatus())) {
            txt_status.setText("已上报");
        } else if("7".equals(item.getOperationjl().getStatus())) {
            txt_status.setText("已交办");
        } else if("10".equals(item.getOperationjl().getStatus())) {
            txt_status.setText("结办");
        } else {
            txt_status.setVisibility(View.GONE);
        }

        // ll_locate and ll_todo call onRecordRemoved, ll_del_edit calls onRecordAdded and ll_edit
        // calls onRecordUpdated, each with this row's item.
        LinearLayout locate = holder.getView(R.id.ll_locate);
        locate.setOnClickListener(v -> {
            listener.onRecordRemoved(item);
        });
        LinearLayout del_edit = holder.getView(R.id.ll_del_edit);
        del_edit.setOnClickListener(v -> {
            listener.onRecordAdded(item);
        });
        LinearLayout edit = holder.getView(R.id.ll_edit);
        edit.setOnClickListener(v -> {
            listener.onRecordUpdated(item);
        });
        LinearLayout del = holder.getView(R.id.ll_todo);
        del.setOnClickListener(v -> {
            listener.onRecordRemoved(item);
        });
    }
}
