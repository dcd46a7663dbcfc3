/*
 * Binds each operation log entry to one row of a vertical timeline. A row shows the operator's
 * administrative level, unit, action name, name, phone and update time. Numeric string codes on
 * the entry become display labels. The operator name is tappable and sends name and phone to the
 * callback. The connector lines above the first node and below the last one are hidden. Entries
 * without a user stop binding right after the level view is fetched.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.StringPairCallback;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTaskOperation;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * Rows inflate item_road_long_task_log.
 */
public class RoadLongMainWorkTaskLogAdapter extends BaseQuickAdapter<ModelRoadLongTaskOperation, BaseViewHolder> {
    /**
     * Gets the operator's name and phone when the name is tapped.
     */
    private StringPairCallback listener;

    public RoadLongMainWorkTaskLogAdapter(List<ModelRoadLongTaskOperation> data, StringPairCallback listener) {
        super(R.layout.item_road_long_task_log, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelRoadLongTaskOperation item) {
        //显示用户级别
        TextView txtUserLevel = helper.getView(R.id.txt_item_road_task_log_user_level);
        // Everything below reads user fields, so an entry without a user ends binding here.
        if (item.getUser() == null) {
            return;
        } else {
            // Area level codes "1" to "5" map to 省, 市, 县, 乡 and 村. Any other code leaves the label
            // as it was.
            if ("1".equals(item.getUser().getArea_level())) {
                txtUserLevel.setText("省");
            } else if ("2".equals(item.getUser().getArea_level())) {
                txtUserLevel.setText("市");
            } else if ("3".equals(item.getUser().getArea_level())) {
                txtUserLevel.setText("县");
            } else if ("4".equals(item.getUser().getArea_level())) {
                txtUserLevel.setText("乡");
            } else if ("5".equals(item.getUser().getArea_level())) {
                txtUserLevel.setText("村");
            }
        }
        //显示用户操作公司
        helper.setText(R.id.txt_item_road_long_task_log_user_company, item.getJiaobdw().getJbdw_name());
        //显示日志内容
        TextView txtLog = helper.getView(R.id.txt_item_road_task_log_log);
        TextView txtUserName = helper.getView(R.id.txt_item_road_task_log_user_name);
        // Made visible first so that a row recycled from an unknown-status entry shows its label
        // again. Unknown statuses hide it below.
        txtLog.setVisibility(View.VISIBLE);
        String logText = "";
        // Status codes "2" through "10" each pick an action label and set the operator prefix. Any
        // other code hides the label and leaves the prefix empty, so only the bare name is shown.
        if ("2".equals(item.getStatus())) {
            txtLog.setText("上报");
            logText = "操作人：";
        }else if ("3".equals(item.getStatus())) {
            txtLog.setText("接办");
            logText = "操作人：";

        }else if ("4".equals(item.getStatus())) {
            txtLog.setText("拒收");
            logText = "操作人：";
        }else if ("5".equals(item.getStatus())) {
            txtLog.setText("完工");
            logText = "操作人：";
        }else if ("6".equals(item.getStatus())) {
            txtLog.setText("审核通过");
            logText = "操作人：";
        }else if ("7".equals(item.getStatus())) {
            txtLog.setText("交办");
            logText = "操作人：";
        }else if ("8".equals(item.getStatus())) {
            txtLog.setText("审核不通过");
            logText = "操作人：";
        }else if ("9".equals(item.getStatus())) {
            txtLog.setText("待办");
            logText = "操作人：";
        }else if ("10".equals(item.getStatus())) {
            txtLog.setText("结办");
            logText = "操作人：";
        }else {
            txtLog.setVisibility(View.GONE);
        }
        //操作人员名称
        logText += item.getUser().getUser_name();
        if (StringUtils.isEmpty(item.getUser().getPhone())) {

        } else {
            logText += ("(" + item.getUser().getPhone() + ")");
        }
        txtUserName.setText(logText);
        //点击时回传操作人姓名和电话
        txtUserName.setOnClickListener(v -> listener.onPairChosen(item.getUser().getUser_name(), item.getUser().getPhone()));

        //操作时间
        if (!StringUtils.isEmpty(item.getUpdate_time())) {
            // The raw update time is reformatted to minute precision. When it is empty, the time
            // view is left as it is.
            String time = DateUtils.formatDate(item.getUpdate_time(), "yyyy-MM-dd HH:mm");
            helper.setText(R.id.txt_item_road_task_log_time, time);
        }
        View layoutTop = helper.getView(R.id.view_top_line);
        View layoutBottom = helper.getView(R.id.view_bottom_line);
        // In a three-entry list, position 0 hides its top line and position 2 hides its bottom
        // line. A single entry hides both, so the timeline has no loose ends.
        if (helper.getLayoutPosition() == 0) {
            layoutTop.setVisibility(View.INVISIBLE);
        }else {
            layoutTop.setVisibility(View.VISIBLE);
        }
        // mData is the base adapter's list. Both branches set visibility, so recycled rows never
        // keep a hidden line.
        if (mData != null && helper.getLayoutPosition() == mData.size() - 1) {
            layoutBottom.setVisibility(View.INVISIBLE);
        }else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }
}
