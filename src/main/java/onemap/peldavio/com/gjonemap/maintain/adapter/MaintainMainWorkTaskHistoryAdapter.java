/*
 * Binds each task into a history row from item_task_query_history. It fills the problem name,
 * unit, urgency, damage and problem types, times and description from the task and its wtjl
 * record, using the same rules as the main task list. Four action areas are wired to the
 * MaintainTaskListener. The status badge always reads 已销号, and the operation record is never
 * consulted. The user passed to the constructor is not kept.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.MaintainTaskListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.model.ModelUser;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainMainWorkTaskHistoryAdapter extends BaseQuickAdapter<ModelMaintainTask, BaseViewHolder> {
    private MaintainTaskListener listener;
    public MaintainMainWorkTaskHistoryAdapter(List<ModelMaintainTask> list, ModelUser user, MaintainTaskListener listener) {
        super(R.layout.item_task_query_history, list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelMaintainTask item) {
        // The name view is written only when the area name is present and is otherwise left as it
        // was. An area name X produces "X存在的问题".
        TextView tvProblemName = holder.getView(R.id.tv_item_task_problem_name);
        if(item.getWtjl() != null && item.getWtjl().getXz() != null && !StringUtils.isEmpty(item.getWtjl().getXz().getArea_name())){//问题名称
            tvProblemName.setText(item.getWtjl().getXz().getArea_name() + "存在的问题");
        }

        if(item.getJiebdw() != null && !StringUtils.isEmpty(item.getJiebdw().getName())){//接办单位
            holder.setText(R.id.tv_item_task_depart_name, item.getJiebdw().getName());
        }

        // 高, 中 and 低 each pick a colored background. Any other non-empty level gets its text and
        // no background, because resource 0 clears it. An empty or null level, or a missing wtjl
        // record, leaves the view untouched.
        if(item.getWtjl() != null && !StringUtils.isEmpty(item.getWtjl().getLevel_type())){//紧急程度
            TextView item_task_urgent_level = holder.getView(R.id.item_task_urgent_level);
            item_task_urgent_level.setText(item.getWtjl().getLevel_type());
            if("高".equals(item.getWtjl().getLevel_type())){
                item_task_urgent_level.setBackgroundResource(R.drawable.bg_urgent_level_dengji_high);
            } else if("中".equals(item.getWtjl().getLevel_type())){
                item_task_urgent_level.setBackgroundResource(R.drawable.bg_urgent_level_dengji_middle);
            } else if("低".equals(item.getWtjl().getLevel_type())){
                item_task_urgent_level.setBackgroundResource(R.drawable.bg_urgent_level_dengji_low);
            } else {
                item_task_urgent_level.setBackgroundResource(0);
            }
        }

        // Each nested object is null-checked before its name is read, so a task without wtjl or
        // without a damage type skips this field.
        if(item.getWtjl() != null && item.getWtjl().getBhlx() != null && !StringUtils.isEmpty(item.getWtjl().getBhlx().getName())){//危害类型
            holder.setText(R.id.tv_item_task_disaster_damage_type, item.getWtjl().getBhlx().getName());
        }

        if(item.getWtjl() != null && item.getWtjl().getWtType() != null && !StringUtils.isEmpty(item.getWtjl().getWtType().getFixedSortName())){//获取问题类型
            holder.setText(R.id.tv_item_task_problem_type, item.getWtjl().getWtType().getFixedSortName());
        }

        // Times are shown in the yyyy-MM-dd HH:mm format. The assignment time is written only when
        // present.
        if(!StringUtils.isEmpty(item.getJb_time())){//交办时间
            holder.setText(R.id.tv_item_task_jiaoban_time, DateUtils.formatDate(item.getJb_time(), "yyyy-MM-dd HH:mm"));
        }

        // The done-time row is shown with the formatted time when done_time exists, and set GONE
        // otherwise, so its visibility is set at every binding.
        LinearLayout llProblemDoneTime = holder.getView(R.id.ll_item_task_problem_done_time);
        if(!StringUtils.isEmpty(item.getDone_time())){//处理时间
            holder.setText(R.id.tv_item_task_handle_time, DateUtils.formatDate(item.getDone_time(), "yyyy-MM-dd HH:mm"));
            llProblemDoneTime.setVisibility(View.VISIBLE);
        } else {
            llProblemDoneTime.setVisibility(View.GONE);
        }

        // The description comes from the wtjl record and is written only when it is non-empty.
        if(item.getWtjl() != null && !StringUtils.isEmpty(item.getWtjl().getContent())){//问题描述
            holder.setText(R.id.tv_item_task_problem_desc, item.getWtjl().getContent());
        }

        //任务点击事件
        holder.getView(R.id.ll_task_query_edit).setOnClickListener(v -> {
            listener.onTaskEdit(item);
        });
        holder.getView(R.id.ll_task_query_handle).setOnClickListener(v -> {
            listener.onTaskAdd(item);
        });
        holder.getView(R.id.ll_task_query_delete).setOnClickListener(v -> {
            listener.onTaskDelete(item);
        });
        holder.getView(R.id.ll_task_query_video_images).setOnClickListener(v -> {
            listener.onTaskEdit(item);
        });

        // The badge keeps the layout's background and color. Only its text is set, to the same
        // value for every row.
        TextView tvTaskStatus = holder.getView(R.id.tv_item_task_status);
        tvTaskStatus.setText("已销号");
    }
}
