/*
 * Renders each operation of a maintenance record as one node in a vertical log timeline built from
 * item_work_log. A node shows the operator's area level as a one-character label, the unit name
 * from jiaobdw, an action badge, the operator's name and phone, and the update time. The connector
 * line above the first node and the one below the last are made invisible. Tapping the operator
 * name passes the name and phone to the ValuePairListener.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.ValuePairListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordOperation;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainMainWorkRecordLogAdapter extends BaseQuickAdapter<ModelMaintainRecordOperation, BaseViewHolder> {
    private ValuePairListener listener;
    public MaintainMainWorkRecordLogAdapter(List<ModelMaintainRecordOperation> list, ValuePairListener listener) {
        super(R.layout.item_work_log, list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelMaintainRecordOperation item) {
        // Area level "1" to "5" maps to 省, 市, 县, 乡, 村. Any other value leaves the label's existing
        // text in place.
        TextView tvLevel = holder.getView(R.id.tv_item_log_level);
        if("1".equals(item.getUser().getArea_level())){
            tvLevel.setText("省");
        } else if("2".equals(item.getUser().getArea_level())){
            tvLevel.setText("市");
        } else if("3".equals(item.getUser().getArea_level())){
            tvLevel.setText("县");
        } else if("4".equals(item.getUser().getArea_level())){
            tvLevel.setText("乡");
        } else if("5".equals(item.getUser().getArea_level())){
            tvLevel.setText("村");
        }

        holder.setText(R.id.tv_item_task_depart_name, item.getJiaobdw().getName());

        TextView tvTaskStatus = holder.getView(R.id.tv_item_task_status);
        TextView tvUserName = holder.getView(R.id.tv_item_task_user_name);
        tvTaskStatus.setVisibility(View.VISIBLE);
        // The "操作人：" prefix is kept only when the status has a badge. For an unlisted status, both
        // the badge and the prefix are dropped. For example, name A with phone 123 gives
        // 操作人：A(123) for status "2", but A(123) for status "1".
        String userName = "操作人：";
        if ("2".equals(item.getStatus())) {//上报
            tvTaskStatus.setText("上报");
        } else if ("3".equals(item.getStatus())) {//接办
            tvTaskStatus.setText("接办");
        } else if ("7".equals(item.getStatus())) {//交办
            tvTaskStatus.setText("交办");
        } else if ("9".equals(item.getStatus())) {//待办
            tvTaskStatus.setText("待办");
        } else if ("10".equals(item.getStatus())) {//结办
            tvTaskStatus.setText("结办");
        } else {
            tvTaskStatus.setVisibility(View.GONE);
            userName = "";
        }
        userName = userName + item.getUser().getUser_name();
        // The phone is appended in parentheses only when it is non-empty. Otherwise the line is
        // the bare name.
        if(!StringUtils.isEmpty(item.getUser().getPhone()))
            userName = userName + "(" + item.getUser().getPhone() + ")";
        tvUserName.setText(userName);
        // The listener receives the raw name and phone, even when the phone is empty.
        tvUserName.setOnClickListener(v->{
            listener.onPairResult(item.getUser().getUser_name(), item.getUser().getPhone());
        });

        if(!StringUtils.isEmpty(item.getUpdate_time()))
            holder.setText(R.id.tv_item_task_user_time, DateUtils.formatDate(item.getUpdate_time(),"yyyy-MM-dd HH:mm"));

        View topLine = holder.getView(R.id.view_item_log_line_top);
        View bottomLine = holder.getView(R.id.view_item_log_line_bottom);
        // INVISIBLE hides the line but keeps its space in the layout, whereas GONE would remove
        // that space.
        if(holder.getLayoutPosition() == 0){
            topLine.setVisibility(View.INVISIBLE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
        // mData is the adapter's backing list. The null check comes before size(), and the last
        // row is at position size - 1. With three operations, the rows at positions 0, 1 and 2
        // get: no top line, both lines, and no bottom line.
        if(mData != null && holder.getLayoutPosition() == mData.size() - 1){
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
    }
}
