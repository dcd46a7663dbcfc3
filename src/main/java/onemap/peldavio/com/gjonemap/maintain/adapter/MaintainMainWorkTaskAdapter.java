/*
 * Binds each maintenance task into a work-list row from item_task, for the user passed to the
 * constructor. The problem name, unit, urgency, damage and problem types, times and description
 * come from the task and its wtjl record. The status badge text is chosen from the task's
 * operationjl record by comparing its unit and user ids with the user's ids. As a result, the same
 * status code can read differently, such as 待接办 versus 已交办. A last block picks which action area
 * is shown, depending on whether the operation record's user is this user. All taps go to
 * MaintainTaskListener.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.graphics.Color;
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

public class MaintainMainWorkTaskAdapter extends BaseQuickAdapter<ModelMaintainTask, BaseViewHolder> {
    /**
     * The viewing user, whose user_id, yh_jbdw_id, yhjbdw and yhjbRole are compared with the
     * operation record. convert dereferences it whenever a task has an operation record, so it has
     * to be non-null.
     */
    private ModelUser user;
    private MaintainTaskListener listener;
    public MaintainMainWorkTaskAdapter(List<ModelMaintainTask> list, ModelUser user, MaintainTaskListener listener) {
        super(R.layout.item_task, list);
        this.user = user;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelMaintainTask item) {
        // The problem name is reset to "" when the area name is missing, so no earlier text stays.
        // An area name X produces "X存在的问题".
        TextView tvProblemName = holder.getView(R.id.tv_item_task_problem_name);
        if(item.getWtjl() != null && item.getWtjl().getXz() != null && !StringUtils.isEmpty(item.getWtjl().getXz().getArea_name())){//问题名称
            tvProblemName.setText(item.getWtjl().getXz().getArea_name() + "存在的问题");
        } else {
            tvProblemName.setText("");
        }

        if(item.getJiebdw() != null && !StringUtils.isEmpty(item.getJiebdw().getName())){//接办单位
            holder.setText(R.id.tv_item_task_depart_name, item.getJiebdw().getName());
        }

        // 高, 中 and 低 each select a colored background. Any other non-empty level shows its text
        // with no background, because resource 0 clears it. An empty level leaves the view
        // untouched.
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

        if(item.getWtjl() != null && item.getWtjl().getBhlx() != null && !StringUtils.isEmpty(item.getWtjl().getBhlx().getName())){//危害类型
            holder.setText(R.id.tv_item_task_disaster_damage_type, item.getWtjl().getBhlx().getName());
        }

        if(item.getWtjl() != null && item.getWtjl().getWtType() != null && !StringUtils.isEmpty(item.getWtjl().getWtType().getFixedSortName())){//获取问题类型
            holder.setText(R.id.tv_item_task_problem_type, item.getWtjl().getWtType().getFixedSortName());
        }

        if(!StringUtils.isEmpty(item.getJb_time())){//交办时间
            holder.setText(R.id.tv_item_task_jiaoban_time, DateUtils.formatDate(item.getJb_time(), "yyyy-MM-dd HH:mm"));
        }

        // The done-time row's visibility is set both ways: shown with the formatted time when
        // done_time exists, and GONE otherwise.
        LinearLayout llProblemDoneTime = holder.getView(R.id.ll_item_task_problem_done_time);
        if(!StringUtils.isEmpty(item.getDone_time())){//处理时间
            holder.setText(R.id.tv_item_task_handle_time, DateUtils.formatDate(item.getDone_time(), "yyyy-MM-dd HH:mm"));
            llProblemDoneTime.setVisibility(View.VISIBLE);
        } else {
            llProblemDoneTime.setVisibility(View.GONE);
        }

        if(item.getWtjl() != null && !StringUtils.isEmpty(item.getWtjl().getContent())){//问题描述
            holder.setText(R.id.tv_item_task_problem_desc, item.getWtjl().getContent());
        }

        //任务点击事件
        LinearLayout llToQuery = holder.getView(R.id.ll_task_query_edit);
        llToQuery.setOnClickListener(v -> {
            listener.onTaskEdit(item);
        });
        holder.getView(R.id.ll_task_query_handle).setOnClickListener(v -> {
            listener.onTaskAdd(item);
        });
        holder.getView(R.id.ll_task_query_delete).setOnClickListener(v -> {
            listener.onTaskDelete(item);
        });

        // The accept area and the video/images area both call onTaskEdit. Both are hidden here,
        // and the block at the end decides which one to show.
        LinearLayout llTaskQueryAccept = holder.getView(R.id.ll_task_query_accept);
        llTaskQueryAccept.setOnClickListener(v -> {
            listener.onTaskEdit(item);
        });
        LinearLayout llTaskQueryToHandle = holder.getView(R.id.ll_task_query_video_images);
        llTaskQueryToHandle.setOnClickListener(v -> {
            listener.onTaskEdit(item);
        });
        llTaskQueryAccept.setVisibility(View.GONE);
        llTaskQueryToHandle.setVisibility(View.GONE);
        // The badge is reset to the working style, green text and empty text before the branches.
        // Statuses "1", "2" and "9", and any unlisted code, set no text, so the badge stays blank
        // for them.
        TextView tvTaskStatus = holder.getView(R.id.tv_item_task_status);
        tvTaskStatus.setBackgroundResource(R.drawable.bg_task_status_working);
        tvTaskStatus.setTextColor(Color.parseColor("#17A621"));
        tvTaskStatus.setText("");
        // With no operation record, the badge keeps the empty text set above.
        if(StringUtils.isNull(item.getOperationjl())){//无操作记录
        } else if(item.getOperationjl().getJbdw_id().equals(item.getOperationjl().getJiaobdw_id()) && user.getYhjbRole() != null){
            // The first label set applies unless the user's unit is the jiaobdw unit and the
            // role's parent_id is "0". For example, status "7" reads 待接办 here and 已交办 in the other
            // set.
            if(!user.getYh_jbdw_id().equals(item.getOperationjl().getJiaobdw_id()) || !"0".equals(user.getYhjbRole().getParent_id())) {//我们不是大单位
                if ("1".equals(item.getOperationjl().getStatus())) {
                } else if ("2".equals(item.getOperationjl().getStatus())) {//任务已上报
                } else if ("3".equals(item.getOperationjl().getStatus())) {//任务已接办
                    tvTaskStatus.setText("已接办");
                } else if ("4".equals(item.getOperationjl().getStatus())) {//任务已拒收
                    tvTaskStatus.setText("已拒收");
                } else if ("5".equals(item.getOperationjl().getStatus())) {//待审核
                    tvTaskStatus.setText("审核中");
                } else if ("6".equals(item.getOperationjl().getStatus())) {//任务已核销
                    tvTaskStatus.setText("已销号");
                } else if ("7".equals(item.getOperationjl().getStatus())) {//待接办
                    tvTaskStatus.setText("待接办");
                } else if ("8".equals(item.getOperationjl().getStatus())) {//未通过
                    tvTaskStatus.setText("未通过");
                } else if ("9".equals(item.getOperationjl().getStatus())) {//待办
                }
            } else {//我们是大的单位
                if ("1".equals(item.getOperationjl().getStatus())) {
                } else if ("2".equals(item.getOperationjl().getStatus())) {//任务已上报
                } else if ("3".equals(item.getOperationjl().getStatus())) {//任务已接办
                    tvTaskStatus.setText("处理中");
                } else if ("4".equals(item.getOperationjl().getStatus())) {//任务已拒收
                    tvTaskStatus.setText("已拒收");
                } else if ("5".equals(item.getOperationjl().getStatus())) {//待审核
                    tvTaskStatus.setText("待审核");
                } else if ("6".equals(item.getOperationjl().getStatus())) {//任务已核销
                    tvTaskStatus.setText("已销号");
                } else if ("7".equals(item.getOperationjl().getStatus())) {//待接办
                    tvTaskStatus.setText("已交办");
                } else if ("8".equals(item.getOperationjl().getStatus())) {//未通过
                    tvTaskStatus.setText("未通过");
                } else if ("9".equals(item.getOperationjl().getStatus())) {//待办
                }
            }
        } else if(item.getOperationjl().getJiaobdw_id().equals(item.getOperationjl().getJbdw_id())){
            // The first label set is used when the user is the operator and the status is "3", "4"
            // or "5", or when the user is jbdw_user_id and the status is "7" or "8". For example,
            // status "7" reads 待接办 for the jbdw user and 已交办 for the operator.
            if((user.getUser_id().equals(item.getOperationjl().getUser_id()) && ("3".equals(item.getOperationjl().getStatus()) || "4".equals(item.getOperationjl().getStatus()) || "5".equals(item.getOperationjl().getStatus())))//操作人本人查看
                    || (user.getUser_id().equals(item.getOperationjl().getJbdw_user_id()) && ("7".equals(item.getOperationjl().getStatus()) || "8".equals(item.getOperationjl().getStatus())))){//交办人本人查看
                if ("1".equals(item.getOperationjl().getStatus())) {
                } else if ("2".equals(item.getOperationjl().getStatus())) {//任务已上报
                } else if ("3".equals(item.getOperationjl().getStatus())) {//任务已接办
                    tvTaskStatus.setText("已接办");
                } else if ("4".equals(item.getOperationjl().getStatus())) {//任务已拒收
                    tvTaskStatus.setText("已拒收");
                } else if ("5".equals(item.getOperationjl().getStatus())) {//待审核
                    tvTaskStatus.setText("审核中");
                } else if ("6".equals(item.getOperationjl().getStatus())) {//任务已核销
                    tvTaskStatus.setText("已销号");
                } else if ("7".equals(item.getOperationjl().getStatus())) {//待接办
                    tvTaskStatus.setText("待接办");
                } else if ("8".equals(item.getOperationjl().getStatus())) {//未通过
                    tvTaskStatus.setText("未通过");
                } else if ("9".equals(item.getOperationjl().getStatus())) {//待办
                }
            } else {//其他查看
                if ("1".equals(item.getOperationjl().getStatus())) {
                } else if ("2".equals(item.getOperationjl().getStatus())) {//任务已上报
                } else if ("3".equals(item.getOperationjl().getStatus())) {//任务已接办
                    tvTaskStatus.setText("处理中");
                } else if ("4".equals(item.getOperationjl().getStatus())) {//任务已拒收
                    tvTaskStatus.setText("已拒收");
                } else if ("5".equals(item.getOperationjl().getStatus())) {//待审核
                    tvTaskStatus.setText("待审核");
                } else if ("6".equals(item.getOperationjl().getStatus())) {//任务已核销
                    tvTaskStatus.setText("已销号");
                } else if ("7".equals(item.getOperationjl().getStatus())) {//待接办
                    tvTaskStatus.setText("已交办");
                } else if ("8".equals(item.getOperationjl().getStatus())) {//未通过
                    tvTaskStatus.setText("未通过");
                } else if ("9".equals(item.getOperationjl().getStatus())) {//待办
                }
            }
        } else if(user.getYhjbdw().getId().equals(item.getOperationjl().getJbdw_id())){
            if ("1".equals(item.getOperationjl().getStatus())) {
            } else if ("2".equals(item.getOperationjl().getStatus())) {//任务已上报
            } else if ("3".equals(item.getOperationjl().getStatus())) {//任务已接办
                tvTaskStatus.setText("已接办");
            } else if ("4".equals(item.getOperationjl().getStatus())) {//任务已拒收
                tvTaskStatus.setText("已拒收");
            } else if ("5".equals(item.getOperationjl().getStatus())) {//待审核
                tvTaskStatus.setText("审核中");
            } else if ("6".equals(item.getOperationjl().getStatus())) {//任务已核销
                tvTaskStatus.setText("已销号");
            } else if ("7".equals(item.getOperationjl().getStatus())) {//待接办
                tvTaskStatus.setText("待接办");
            } else if ("8".equals(item.getOperationjl().getStatus())) {//未通过
                tvTaskStatus.setText("未通过");
            } else if ("9".equals(item.getOperationjl().getStatus())) {//待办
            }
        } else {
            if ("1".equals(item.getOperationjl().getStatus())) {
            } else if ("2".equals(item.getOperationjl().getStatus())) {//任务已上报
            } else if ("3".equals(item.getOperationjl().getStatus())) {//任务已接办
                tvTaskStatus.setText("处理中");
            } else if ("4".equals(item.getOperationjl().getStatus())) {//任务已拒收
                tvTaskStatus.setText("已拒收");
            } else if ("5".equals(item.getOperationjl().getStatus())) {//待审核
                tvTaskStatus.setText("待审核");
            } else if ("6".equals(item.getOperationjl().getStatus())) {//任务已核销
                tvTaskStatus.setText("已销号");
            } else if ("7".equals(item.getOperationjl().getStatus())) {//待接办
                tvTaskStatus.setText("已交办");
            } else if ("8".equals(item.getOperationjl().getStatus())) {//未通过
                tvTaskStatus.setText("未通过");
            } else if ("9".equals(item.getOperationjl().getStatus())) {//待办
            }
        }
        // When the operation record's user is this user and the status is "3", only the accept
        // area shows, with the plain bottom background. For any other status of this user's
        // record, the video/images area shows with the selector background. A missing record or
        // another user's record shows the accept area.
        if(!StringUtils.isNull(item.getOperationjl()) && user.getUser_id().equals(item.getOperationjl().getUser_id())){//本人的操作记录
            if("3".equals(item.getOperationjl().getStatus())){//已接办
                llTaskQueryAccept.setVisibility(View.VISIBLE);
                llTaskQueryToHandle.setVisibility(View.GONE);
                llToQuery.setBackgroundResource(R.mipmap.bg_task_query_bottom);
            } else {
                llTaskQueryAccept.setVisibility(View.GONE);
                llTaskQueryToHandle.setVisibility(View.VISIBLE);
                llToQuery.setBackgroundResource(R.drawable.bg_maintain_task_loggable_selector);
            }
        } else {
            llTaskQueryAccept.setVisibility(View.VISIBLE);
            llTaskQueryToHandle.setVisibility(View.GONE);
            llToQuery.setBackgroundResource(R.mipmap.bg_task_query_bottom);
        }
    }
}
