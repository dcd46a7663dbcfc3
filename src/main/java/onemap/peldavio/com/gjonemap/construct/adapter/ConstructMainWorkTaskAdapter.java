/*
 * Binds construct tasks into item_construct_task rows and shows action buttons chosen by the
 * constructor's mode and the task's status code. Most shown fields come from the task's nested
 * wtjl: level, bhlx name, a category label from the type code, and content. The jbdw name and the
 * job and completion dates come from the task itself. convert first wires the buttons to
 * ConstructTaskListener callbacks, then hides all ten and re-shows only those that fit the mode
 * and status. Mode "3" and other modes share button sets for statuses 1, 2, 4, 6 and 7, but differ
 * for 3, 5 and 8.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.ConstructTaskListener;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 任务列表适配器
 */
public class ConstructMainWorkTaskAdapter extends BaseQuickAdapter<ModelConstructTask, BaseViewHolder> {

    /**
     * Only the exact string "3" selects the first button table in convert. Any other value, null
     * included, selects the second.
     */
    private String mode;
    private ConstructTaskListener listener;

    public ConstructMainWorkTaskAdapter(List<ModelConstructTask> data, String mode, ConstructTaskListener l) {
        super(R.layout.item_construct_task, data);
        this.mode = mode;
        listener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ModelConstructTask task) {

        // Every text below is either set or cleared to an empty string, because a recycled row
        // would otherwise keep the previous task's values.
        if (task.getJbdw() != null && !StringUtils.isEmpty(task.getJbdw().getName())) {
            helper.setText(R.id.tv_task_jbdw, task.getJbdw().getName());
        } else {
            helper.setText(R.id.tv_task_jbdw, "");
        }

        if (task.getWtjl() != null && !StringUtils.isEmpty(task.getWtjl().getLevel_type())) {
            helper.setText(R.id.tv_task_level, task.getWtjl().getLevel_type());
        } else {
            helper.setText(R.id.tv_task_level, "");
        }

        // Each link of task, wtjl and bhlx is checked for null before getName is called. A task
        // missing any of them just gets an empty type text.
        if (task.getWtjl() != null && task.getWtjl().getBhlx() != null && !StringUtils.isEmpty(task.getWtjl().getBhlx().getName())) {
            helper.setText(R.id.tv_dybt_superior_leixing, task.getWtjl().getBhlx().getName());
        } else {
            helper.setText(R.id.tv_dybt_superior_leixing, "");
        }

        // Type codes "1" to "6" map to the same category labels as the record list, and other
        // values clear the label.
        helper.setText(R.id.tv_dybt_superior_neirong, "");
        // The label was cleared just above, so a null wtjl or a type outside "1" to "6" leaves it
        // empty, with no else branch needed.
        if (task.getWtjl() != null) {
            if ("1".equals(task.getWtjl().getType())) {
                helper.setText(R.id.tv_dybt_superior_neirong, "路基路面");
            } else if ("2".equals(task.getWtjl().getType())) {
                helper.setText(R.id.tv_dybt_superior_neirong, "桥梁");
            } else if ("3".equals(task.getWtjl().getType())) {
                helper.setText(R.id.tv_dybt_superior_neirong, "隧道");
            } else if ("4".equals(task.getWtjl().getType())) {
                helper.setText(R.id.tv_dybt_superior_neirong, "渡口");
            } else if ("5".equals(task.getWtjl().getType())) {
                helper.setText(R.id.tv_dybt_superior_neirong, "日常养护");
            } else if ("6".equals(task.getWtjl().getType())) {
                helper.setText(R.id.tv_dybt_superior_neirong, "安防设施");
            }
        }

        // jb_time and done_time are passed to DateUtils.formatDate as they arrive, with no
        // scaling.
        if (!StringUtils.isEmpty(task.getJb_time())) {
            helper.setText(R.id.tv_task_createat, DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_task_createat, "");
        }

        LinearLayout llFinished = (LinearLayout) helper.getView(R.id.ll_completed);

        // When done_time is empty, the whole ll_completed block is hidden rather than its text
        // cleared. Any date left from an earlier task is then not visible.
        if (!StringUtils.isEmpty(task.getDone_time())) {
            helper.setText(R.id.tv_task_completedat, DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd"));
            llFinished.setVisibility(View.VISIBLE);
        } else {
            llFinished.setVisibility(View.GONE);
        }

        if (task.getWtjl() != null && !StringUtils.isEmpty(task.getWtjl().getContent())) {
            helper.setText(R.id.tv_dybt_superior_result, task.getWtjl().getContent());
        } else {
            helper.setText(R.id.tv_dybt_superior_result, "");
        }

        // Handlers are attached on every bind, so each tap reports the task now shown. Update
        // calls onTaskUpdated, verify calls onTaskCreated, cancel calls onTaskCanceled, pending
        // calls onTaskPaused, resubmit calls onTaskFinished, reject calls onTaskReset and approve
        // calls onTaskArchived. Working, supervise and check all call onTaskStarted.
        final TextView tvUpdate = (TextView) helper.getView(R.id.tv_task_update);
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskUpdated(task);
            }
        });
        final TextView tvVerify = (TextView) helper.getView(R.id.tv_task_verify);
        tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskCreated(task);
            }
        });
        final TextView tvCancel = (TextView) helper.getView(R.id.tv_task_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskCanceled(task);
            }
        });
        final TextView tvPending = (TextView) helper.getView(R.id.tv_task_pending);
        tvPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskPaused(task);
            }
        });
        final TextView tvWorking = (TextView) helper.getView(R.id.tv_task_working);
        tvWorking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskStarted(task);
            }
        });
        final TextView tvSupervise1 = (TextView) helper.getView(R.id.tv_task_supervise);
        tvSupervise1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskStarted(task);
            }
        });
        final TextView tvResubmit = (TextView) helper.getView(R.id.tv_task_resubmit);
        tvResubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskFinished(task);
            }
        });
        final TextView tvReject = (TextView) helper.getView(R.id.tv_task_reject);
        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskReset(task);
            }
        });
        final TextView tvApprove = (TextView) helper.getView(R.id.tv_task_approve);
        tvApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskArchived(task);
            }
        });
        final TextView tvSupervise2 = (TextView) helper.getView(R.id.tv_task_check);
        tvSupervise2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskStarted(task);
            }
        });

        // All ten buttons are hidden first, so a recycled row drops the buttons of the task it
        // showed before. The branches below only turn buttons on, and a status outside "1" to "8"
        // leaves the row with none.
        tvUpdate.setVisibility(View.GONE);
        tvVerify.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvPending.setVisibility(View.GONE);
        tvWorking.setVisibility(View.GONE);
        tvSupervise1.setVisibility(View.GONE);
        tvResubmit.setVisibility(View.GONE);
        tvReject.setVisibility(View.GONE);
        tvApprove.setVisibility(View.GONE);
        tvSupervise2.setVisibility(View.GONE);

        // For example, mode "3" with status "5" shows update, working and reject, while another
        // mode with status "5" shows only verify.
        if ("3".equals(mode)) {
            if ("1".equals(task.getStatus())) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvVerify.setVisibility(View.VISIBLE);
            } else if ("2".equals(task.getStatus())) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvVerify.setVisibility(View.VISIBLE);
            } else if ("3".equals(task.getStatus())) {
                // For status "3", this mode pairs update with cancel and reject. The other table
                // pairs it with supervise and resubmit.
                tvUpdate.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.VISIBLE);
            } else if ("4".equals(task.getStatus())) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvPending.setVisibility(View.VISIBLE);
            } else if ("5".equals(task.getStatus())) {
                // Status "5" gets three buttons here but only verify in the other table.
                tvUpdate.setVisibility(View.VISIBLE);
                tvWorking.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.VISIBLE);
            } else if ("6".equals(task.getStatus())) {
                tvVerify.setVisibility(View.VISIBLE);
            } else if ("7".equals(task.getStatus())) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvVerify.setVisibility(View.VISIBLE);
            } else if ("8".equals(task.getStatus())) {
                tvVerify.setVisibility(View.VISIBLE);
                tvSupervise2.setVisibility(View.VISIBLE);
            }
        } else {
            // This table serves every mode other than "3". It is the only place supervise and
            // resubmit appear, and the only place update appears for status "8".
            if ("1".equals(task.getStatus())) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvVerify.setVisibility(View.VISIBLE);
            } else if ("2".equals(task.getStatus())) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvVerify.setVisibility(View.VISIBLE);
            } else if ("3".equals(task.getStatus())) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvSupervise1.setVisibility(View.VISIBLE);
                tvResubmit.setVisibility(View.VISIBLE);
            } else if ("4".equals(task.getStatus())) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvPending.setVisibility(View.VISIBLE);
            } else if ("5".equals(task.getStatus())) {
                tvVerify.setVisibility(View.VISIBLE);
            } else if ("6".equals(task.getStatus())) {
                tvVerify.setVisibility(View.VISIBLE);
            } else if ("7".equals(task.getStatus())) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvVerify.setVisibility(View.VISIBLE);
            } else if ("8".equals(task.getStatus())) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvSupervise2.setVisibility(View.VISIBLE);
            }
        }
    }
}
