/*
 * Binds each finished road task to one list row. It fills the area title, reporting unit, problem
 * level badge, release and completion times and problem content from the task and its nested
 * problem and operation records. It then wires four action layouts to the callback given at
 * construction. Most fields are written only when their source value is present. The status label
 * gets the same closed-out text, background and colour on every row, whatever the task holds.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.RoadLongTaskCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * Rows inflate item_road_long_task_history, and convert runs once for each row that is bound.
 */
public class RoadLongMainWorkTaskHistoryAdapter extends BaseQuickAdapter<ModelRoadLongTask, BaseViewHolder> {
    /**
     * Receives the task behind a tapped action layout. The click handlers call it directly, so it
     * must be non-null before any row is tapped.
     */
    private RoadLongTaskCallback listener;


    public RoadLongMainWorkTaskHistoryAdapter(List<ModelRoadLongTask> data, ModelUser user, RoadLongTaskCallback listener) {
        // The data list goes to the base adapter, which supplies the item passed to convert for
        // each position.
        super(R.layout.item_road_long_task_history, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelRoadLongTask item) {
        //显示问题标题
        TextView txtProblem = helper.getView(R.id.txt_item_road_long_problem);
        //利用xz获取区域名称
        if (item.getWtjl() == null) {

        } else {
            // The title is the area name plus a fixed suffix, so area "A" shows "A存在的问题". With no
            // area or an empty name, the title view is left as it is.
            if (item.getWtjl().getXz() != null && !StringUtils.isEmpty(item.getWtjl().getXz().getArea_name())) {
                txtProblem.setText(item.getWtjl().getXz().getArea_name() + "存在的问题");
            }
        }
        //显示接报单位
        if (item.getOperationjl() == null || item.getOperationjl().getJiebdw() == null || StringUtils.isEmpty(item.getOperationjl().getJiebdw().getJbdw_name())) {

        } else {
            // Set only when the operation record, its unit and the unit name all exist.
            helper.setText(R.id.txt_item_road_long_task_log_user_company, item.getOperationjl().getJiebdw().getJbdw_name());
        }

        //显示问题等级,先判断是否有值
        if (item.getWtjl() != null && !StringUtils.isEmpty(item.getWtjl().getLevel_type())) {
            TextView imgLevel = helper.getView(R.id.img_item_road_long_problem_level);
            // The badge shows the raw level text. Only 高, 中 and 低 choose a background; any other
            // value keeps whatever background the view already has.
            imgLevel.setText(item.getWtjl().getLevel_type());
            if ("高".equals(item.getWtjl().getLevel_type())) {
                imgLevel.setBackgroundResource(R.drawable.ic_road_long_problem_level_hight);
            } else if ("中".equals(item.getWtjl().getLevel_type())) {
                imgLevel.setBackgroundResource(R.drawable.ic_road_long_problem_level_middle);
            } else if ("低".equals(item.getWtjl().getLevel_type())) {
                imgLevel.setBackgroundResource(R.drawable.ic_road_long_problem_level_low);
            }
        }

        //下达时间
        if (!StringUtils.isEmpty(item.getJb_time())) {
            // DateUtils.formatDate reformats the raw time string to minute precision.
            helper.setText(R.id.txt_item_road_long_release_time, DateUtils.formatDate(item.getJb_time(), "yyyy-MM-dd HH:mm"));
        }
        LinearLayout layoutEndTime = helper.getView(R.id.layout_item_road_long_end_time);
        //完结时间
        if (!StringUtils.isEmpty(item.getDone_time())) {
            helper.setText(R.id.txt_item_road_long_end_time, DateUtils.formatDate(item.getDone_time(), "yyyy-MM-dd HH:mm"));
            // Visibility is set in both branches, so a recycled row never shows a previous task's
            // end time.
            layoutEndTime.setVisibility(View.VISIBLE);
        } else {
            layoutEndTime.setVisibility(View.GONE);
        }
        //问题内容
        if (item.getWtjl() != null)
            if (!StringUtils.isEmpty(item.getWtjl().getContent())) {
                helper.setText(R.id.txt_item_road_long_problem_content, item.getWtjl().getContent());
            }
        LinearLayout layoutRevoke = helper.getView(R.id.layout_item_road_long_revoke);
        LinearLayout layoutAdd = helper.getView(R.id.layout_item_road_long_add);
        LinearLayout layoutDelete = helper.getView(R.id.layout_item_road_long_delete);
        LinearLayout layoutSubmit = helper.getView(R.id.layout_item_road_long_submit);
        // Revoke and submit both call onTaskUpdated with this task; add and delete call
        // onTaskAdded and onTaskRemoved. Handlers are set again on every bind, so a recycled row
        // reports its current item.
        layoutRevoke.setOnClickListener(v -> listener.onTaskUpdated(item));
        layoutAdd.setOnClickListener(v -> listener.onTaskAdded(item));
        layoutDelete.setOnClickListener(v -> listener.onTaskRemoved(item));
        layoutSubmit.setOnClickListener(v -> listener.onTaskUpdated(item));

        //历史任务一律显示为已销号
        TextView txtStatus = helper.getView(R.id.txt_item_road_task_log_log);
        // Text, background and colour are set together on every bind, so the label never keeps
        // another row's styling.
        txtStatus.setText("已销号");
        txtStatus.setBackgroundResource(2131230887);
        txtStatus.setTextColor(Color.parseColor("#17A621"));
    }
}
