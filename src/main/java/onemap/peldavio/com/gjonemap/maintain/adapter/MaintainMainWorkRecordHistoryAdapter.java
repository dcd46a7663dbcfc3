/*
 * Binds each maintenance collection record into one history-list row inflated from
 * item_record_query_history. The row shows collection time, route code, section code, problem
 * type, damage type and name, and description. A status badge appears for only three operation
 * status codes. Taps on the row's four action areas go to the MaintainRecordListener passed to the
 * constructor. BaseQuickAdapter calls convert each time a row is bound, so each click lambda
 * captures the record of that binding.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.MaintainRecordListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.model.ModelUser;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainMainWorkRecordHistoryAdapter extends BaseQuickAdapter<ModelMaintainRecord, BaseViewHolder> {
    private MaintainRecordListener listener;
    public MaintainMainWorkRecordHistoryAdapter(List<ModelMaintainRecord> list, ModelUser user, MaintainRecordListener listener) {
        super(R.layout.item_record_query_history, list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelMaintainRecord item) {
        // Each text field is written only when its value is present; a null or empty value leaves
        // the view's current text unchanged. Times are reformatted to the yyyy-MM-dd HH:mm
        // pattern.
        if(!StringUtils.isEmpty(item.getCollection_time()))
            holder.setText(R.id.tv_item_task_time, DateUtils.formatDate(item.getCollection_time(), "yyyy-MM-dd HH:mm"));
        if(!StringUtils.isEmpty(item.getLxbm()))
            holder.setText(R.id.tv_item_task_road_code, item.getLxbm());
        if(!StringUtils.isEmpty(item.getLdbm()))
            holder.setText(R.id.tv_item_task_ld_code, item.getLdbm());

        // Both the type object and its name are checked before use, so a record without a problem
        // type skips this field.
        if(item.getWtType() != null && !StringUtils.isEmpty(item.getWtType().getFixedSortName())){//获取问题类型
            holder.setText(R.id.tv_item_task_problem_type, item.getWtType().getFixedSortName());
        }
        if(item.getBhlx() != null){
            holder.setText(R.id.tv_item_task_disaster_damage_type, item.getBhlx().getName());
        }
        if(item.getBhmc() != null){
            holder.setText(R.id.tv_item_task_disaster_damage_name, item.getBhmc().getName());
        }
        if(!StringUtils.isEmpty(item.getContent())){
            holder.setText(R.id.tv_item_task_problem_desc, item.getContent());
        }

        // The badge is made visible first, so a row that was hidden at an earlier binding can show
        // again. It then stays visible only for status "2", "7" or "10". For example, status "3",
        // or a missing operation record, hides it.
        TextView tvTaskStatus = holder.getView(R.id.tv_item_task_status);
        tvTaskStatus.setVisibility(View.VISIBLE);
        if(item.getOperationjl() == null){
            tvTaskStatus.setVisibility(View.GONE);
        } else if("2".equals(item.getOperationjl().getStatus())){//已上报
            tvTaskStatus.setText("已上报");
        } else if("7".equals(item.getOperationjl().getStatus())){//已交办
            tvTaskStatus.setText("已交办");
        } else if("10".equals(item.getOperationjl().getStatus())){//已结办
            tvTaskStatus.setText("结办");
        } else {
            tvTaskStatus.setVisibility(View.GONE);
        }

        //采集记录点击事件
        holder.getView(R.id.ll_task_query_edit).setOnClickListener(v -> {
            listener.onRecordEdit(item);
        });
        holder.getView(R.id.ll_task_query_handle).setOnClickListener(v -> {
            listener.onRecordAdd(item);
        });
        holder.getView(R.id.ll_task_query_delete).setOnClickListener(v -> {
            listener.onRecordDelete(item);
        });
        holder.getView(R.id.ll_task_query_video_images).setOnClickListener(v -> {
            listener.onRecordEdit(item);
        });
    }
}
