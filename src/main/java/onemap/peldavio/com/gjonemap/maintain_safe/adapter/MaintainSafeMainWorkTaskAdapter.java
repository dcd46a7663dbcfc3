/*
 * Binds one maintenance task per row and decides which action buttons to show from two inputs: the
 * task's status code, and whether the task's unit id equals the jbdwId given at construction.
 * Display fields come from the task and its nested problem record, whose type code maps to the
 * same category labels as the record list. Each button forwards the bound task to a listener
 * method, and start, continue and history all go to onTaskStart. Every button is hidden first,
 * then only those for the current status and ownership are shown.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeTaskListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainSafeMainWorkTaskAdapter extends BaseQuickAdapter<ModelMaintainTask, BaseViewHolder> {

    private SafeTaskListener listener;
    /**
     * Unit id of the current context, compared with each task's unit id to choose between the two
     * button sets.
     */
    private String jbdwId;

    /**
     * jbdwId is assigned only here, so a different unit needs a new adapter.
     */
    public MaintainSafeMainWorkTaskAdapter(List<ModelMaintainTask> list, String jbdwId, SafeTaskListener listener) {
        super(R.layout.gj_maintain_safe_main_work_task_item, list);
        this.jbdwId = jbdwId;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelMaintainTask task) {
        // 单位名称
        if (task.getJbdw() != null) {
            if (!StringUtils.isEmpty(task.getJbdw().getName())) {
                holder.setText(R.id.gj_maintain_safe_task_item_unit, task.getJbdw().getName());
            }
        }
        // 问题级别
        if (task.getWtjl() != null) {
            if (!StringUtils.isEmpty(task.getWtjl().getLevel_type())) {
                holder.setText(R.id.gj_maintain_safe_task_item_level, task.getWtjl().getLevel_type());
            }
        }
        // 病害类型
        if (task.getWtjl() != null && task.getWtjl().getBhlx() != null) {
            if (!StringUtils.isEmpty(task.getWtjl().getBhlx().getName())) {
                holder.setText(R.id.gj_maintain_safe_work_record_item_bhlx, task.getWtjl().getBhlx().getName());
            }
        }
        // 类别
        if (task.getWtjl() != null) {
            // Category label from the problem record's type code, e.g. "2" shows 桥梁; unknown codes
            // leave the view unwritten.
            if ("1".equals(task.getWtjl().getType())) {
                holder.setText(R.id.gj_maintain_safe_work_record_item_type, "路基路面");
            } else if ("2".equals(task.getWtjl().getType())) {
                holder.setText(R.id.gj_maintain_safe_work_record_item_type, "桥梁");
            } else if ("3".equals(task.getWtjl().getType())) {
                holder.setText(R.id.gj_maintain_safe_work_record_item_type, "隧道");
            } else if ("4".equals(task.getWtjl().getType())) {
                holder.setText(R.id.gj_maintain_safe_work_record_item_type, "渡口");
            } else if ("5".equals(task.getWtjl().getType())) {
                holder.setText(R.id.gj_maintain_safe_work_record_item_type, "日常养护");
            } else if ("6".equals(task.getWtjl().getType())) {
                holder.setText(R.id.gj_maintain_safe_work_record_item_type, "安防设施");
            } else if ("7".equals(task.getWtjl().getType())) {
                holder.setText(R.id.gj_maintain_safe_work_record_item_type, "绿化");
            }
        }
        // 接办时间
        if (!StringUtils.isEmpty(task.getJb_time())) {
            holder.setText(R.id.gj_maintain_safe_task_item_jbtime, DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd"));
        }
        // 完成时间
        LinearLayout bottom = holder.getView(R.id.gj_maintain_safe_task_item_bottom);
        // The bottom view's visibility depends only on the done time: a present value shows it
        // with the formatted date, and an empty one hides it.
        if (!StringUtils.isEmpty(task.getDone_time())) {
            holder.setText(R.id.gj_maintain_safe_task_item_wctime, DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd"));
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
        // 任务详情
        if (task.getWtjl() != null && !StringUtils.isEmpty(task.getWtjl().getContent())) {
            holder.setText(R.id.gj_maintain_safe_work_notice_item_content, task.getWtjl().getContent());
        }
        // 删除按钮
        TextView delete = holder.getView(R.id.gj_maintain_safe_task_item_bottom_delete);
        // Listeners are attached on every bind, replacing the previous one on a recycled view, so
        // each click reaches the task currently bound.
        delete.setOnClickListener(view -> {
            listener.onTaskDelete(task);
        });
        // 添加按钮
        TextView add = holder.getView(R.id.gj_maintain_safe_task_item_bottom_add);
        add.setOnClickListener(view -> {
            listener.onTaskAdd(task);
        });
        // 完成按钮
        TextView finish = holder.getView(R.id.gj_maintain_safe_task_item_bottom_finish);
        finish.setOnClickListener(view -> {
            listener.onTaskFinish(task);
        });
        // 驳回按钮
        TextView reject = holder.getView(R.id.gj_maintain_safe_task_item_bottom_reject);
        reject.setOnClickListener(view -> {
            listener.onTaskReject(task);
        });
        // 开始按钮
        TextView start = holder.getView(R.id.gj_maintain_safe_task_item_bottom_start);
        start.setOnClickListener(view -> {
            listener.onTaskStart(task);
        });
        // 继续按钮
        TextView continuing = holder.getView(R.id.gj_maintain_safe_task_item_bottom_continuing);
        // Continue shares the start callback, so the listener has to tell the two apart from the
        // task itself, such as from its status.
        continuing.setOnClickListener(view -> {
            listener.onTaskStart(task);
        });
        // 编辑按钮
        TextView edit = holder.getView(R.id.gj_maintain_safe_task_item_bottom_edit);
        edit.setOnClickListener(view -> {
            listener.onTaskEdit(task);
        });
        // 验收按钮
        TextView approval = holder.getView(R.id.gj_maintain_safe_task_item_bottom_approval);
        approval.setOnClickListener(view -> {
            listener.onTaskApprove(task);
        });
        // 提交按钮
        TextView submit = holder.getView(R.id.gj_maintain_safe_task_item_bottom_submit);
        submit.setOnClickListener(view -> {
            listener.onTaskSubmit(task);
        });
        // 历史按钮
        TextView history = holder.getView(R.id.gj_maintain_safe_task_item_bottom_history);
        // History is routed to onTaskStart as well, so three buttons share that callback.
        history.setOnClickListener(view -> {
            listener.onTaskStart(task);
        });
        // 按情况不同展现不同按钮
        delete.setVisibility(View.GONE);
        add.setVisibility(View.GONE);
        finish.setVisibility(View.GONE);
        reject.setVisibility(View.GONE);
        start.setVisibility(View.GONE);
        continuing.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        approval.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        history.setVisibility(View.GONE);
        // 任务为何种状态判定
        if (!task.getJbdw_id().equals(jbdwId)) {
            // Statuses 1, 2 and 7 show delete and add in both sets; a status outside 1–8, or null,
            // leaves every button hidden.
            if ("1".equals(task.getStatus())) {
                delete.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
            } else if ("2".equals(task.getStatus())) {
                delete.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
            } else if ("3".equals(task.getStatus())) {
                // For status 3 this set offers delete, finish and approval, while the else branch
                // offers delete, continue and edit for the same status.
                delete.setVisibility(View.VISIBLE);
                finish.setVisibility(View.VISIBLE);
                approval.setVisibility(View.VISIBLE);
            } else if ("4".equals(task.getStatus())) {
                delete.setVisibility(View.VISIBLE);
                reject.setVisibility(View.VISIBLE);
            } else if ("5".equals(task.getStatus())) {
                // Status 5 differs most: this set shows delete, start and approval, while the else
                // branch shows only add.
                delete.setVisibility(View.VISIBLE);
                start.setVisibility(View.VISIBLE);
                approval.setVisibility(View.VISIBLE);
            } else if ("6".equals(task.getStatus())) {
                add.setVisibility(View.VISIBLE);
            } else if ("7".equals(task.getStatus())) {
                delete.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
            } else if ("8".equals(task.getStatus())) {
                // Status 8 shows add and history here but delete and history in the else branch;
                // status 6 shows only add in both.
                add.setVisibility(View.VISIBLE);
                history.setVisibility(View.VISIBLE);
            }
        } else {
            if ("1".equals(task.getStatus())) {
                delete.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
            } else if ("2".equals(task.getStatus())) {
                delete.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
            } else if ("3".equals(task.getStatus())) {
                delete.setVisibility(View.VISIBLE);
                continuing.setVisibility(View.VISIBLE);
                edit.setVisibility(View.VISIBLE);
            } else if ("4".equals(task.getStatus())) {
                delete.setVisibility(View.VISIBLE);
                reject.setVisibility(View.VISIBLE);
            } else if ("5".equals(task.getStatus())) {
                add.setVisibility(View.VISIBLE);
            } else if ("6".equals(task.getStatus())) {
                add.setVisibility(View.VISIBLE);
            } else if ("7".equals(task.getStatus())) {
                delete.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
            } else if ("8".equals(task.getStatus())) {
                delete.setVisibility(View.VISIBLE);
                history.setVisibility(View.VISIBLE);
            }
        }
    }
}
