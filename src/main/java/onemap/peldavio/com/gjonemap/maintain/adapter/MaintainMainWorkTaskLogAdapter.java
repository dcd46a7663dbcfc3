/*
 * Binds each operation record of a maintenance task into a log timeline row: the operator's
 * administrative level, the assigned unit's name, an action label chosen from the status code, the
 * operator's name with an optional phone, and the update time. Tapping the name sends the user's
 * name and phone to the ValuePairListener. The connector lines above and below are hidden on the
 * first and last rows, judged from the layout position and the size of the base adapter's mData.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.ValuePairListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTaskOperation;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainMainWorkTaskLogAdapter extends BaseQuickAdapter<ModelMaintainTaskOperation, BaseViewHolder> {

    private ValuePairListener listener;

    public MaintainMainWorkTaskLogAdapter(List<ModelMaintainTaskOperation> data,ValuePairListener listener) {
        super(R.layout.item_maintain_mainwork_task_log,data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelMaintainTaskOperation item) {
        // Area level codes 1 to 5 map to province, city, county, township and village labels; any
        // other code leaves the view unchanged, so a recycled row can keep an earlier label.
        TextView operator_level = helper.getView(R.id.tv_mainwork_task_log_operator_level);
        // getUser() and getJiaobdw() are dereferenced without checks, so each record must carry
        // both.
        if("1".equals(item.getUser().getArea_level())) {
            operator_level.setText("省");
        }else if("2".equals(item.getUser().getArea_level())) {
            operator_level.setText("市");
        }else if("3".equals(item.getUser().getArea_level())) {
            operator_level.setText("县");
        }else if("4".equals(item.getUser().getArea_level())) {
            operator_level.setText("乡");
        }else if("5".equals(item.getUser().getArea_level())) {
            operator_level.setText("村");
        }

        helper.setText(R.id.tv_mainwork_task_log_operator_danwei,
                item.getJiaobdw().getName())
        ;

        TextView useaction = helper.getView(R.id.tv_mainwork_task_log_useaction);
        TextView username = helper.getView(R.id.tv_mainwork_task_log_username);
        // Status codes 2 to 10 each set an action label and the operator prefix; any other code
        // hides the label and leaves the prefix empty, so the name stands alone.
        String str = "";
        useaction.setVisibility(View.VISIBLE);
        if("2".equals(item.getStatus())) {
            useaction.setText("上报");
            str = "操作人：";
        }else if("3".equals(item.getStatus())) {
            useaction.setText("接办");
            str += "操作人：";
        }else if("4".equals(item.getStatus())) {
            useaction.setText("拒收");
            str += "操作人：";
        }else if("5".equals(item.getStatus())) {
            useaction.setText("完工");
            str += "操作人：";
        }else if("6".equals(item.getStatus())) {
            useaction.setText("审核通过");
            str += "操作人：";
        }else if("7".equals(item.getStatus())) {
            useaction.setText("交办");
            str += "操作人：";
        }else if("8".equals(item.getStatus())) {
            useaction.setText("审核不通过");
            str += "操作人：";
        }else if("9".equals(item.getStatus())) {
            useaction.setText("待办");
            str += "操作人：";
        }else if("10".equals(item.getStatus())) {
            useaction.setText("结办");
            str += "操作人：";
        }else {
            useaction.setVisibility(View.GONE);
        }
        str+=item.getUser().getUser_name();
        // For status 3 with a non-empty phone, the text becomes the operator prefix, the user
        // name, then the phone in parentheses; an empty phone adds nothing.
        if(!StringUtils.isEmpty(item.getUser().getPhone()))
            str+="("+item.getUser().getPhone()+")";
        username.setText(str);
        // The listener receives the raw name and phone, including an empty phone.
        username.setOnClickListener(view -> listener.onPairResult(item.getUser().getUser_name(),item.getUser().getPhone()));

        if (!StringUtils.isEmpty(item.getUpdate_time())) {
            helper.setText(R.id.tv_mainwork_task_log_time,
                    DateUtils.format(item.getUpdate_time(), "yyyy-MM-dd HH:mm"));
        }

        View top_line = helper.getView(R.id.line_top);
        View bottom_line = helper.getView(R.id.line_bottom);
        // Layout position 0 hides the upper line; every other row shows it again, which resets
        // recycled views.
        if (helper.getLayoutPosition()==0){
            top_line.setVisibility(View.INVISIBLE);
        }else{
            top_line.setVisibility(View.VISIBLE);
        }
        // The last row hides the lower line, so a one-row list shows neither line.
        if(mData != null &&  helper.getLayoutPosition() == mData.size()-1){
            bottom_line.setVisibility(View.INVISIBLE);
        }else{
            bottom_line.setVisibility(View.VISIBLE);
        }
    }

}
