/*
 * Draws one row per ModelRoadLongRecordOperation: a level label from the operator's getArea_level,
 * the getJiaobdw unit name, a status word, the operator's name and phone, and the update time.
 * Tapping the name hands the operator's raw name and phone to the StringPairCallback given at
 * construction. line1 is hidden on the first row and line2 on the last.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.StringPairCallback;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecordOperation;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class RoadLongMainWorkRecordLogAdapter extends BaseQuickAdapter<ModelRoadLongRecordOperation, BaseViewHolder> {

    private StringPairCallback contactCallback;

    public RoadLongMainWorkRecordLogAdapter(List<ModelRoadLongRecordOperation> data, StringPairCallback callback) {
        super(R.layout.item_main_work_record_log, data);

        this.contactCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelRoadLongRecordOperation item) {
        // Area levels "1" to "5" give 省, 市, 县, 乡 and 村. A null user or any other level leaves
        // txt_level as it was.
        TextView txt_level = holder.getView(R.id.txt_level);
        if(item.getUser() != null) {
            if("1".equals(item.getUser().getArea_level())) {
                txt_level.setText("省");
            } else if("2".equals(item.getUser().getArea_level())) {
                txt_level.setText("市");
            } else if("3".equals(item.getUser().getArea_level())) {
                txt_level.setText("县");
            } else if("4".equals(item.getUser().getArea_level())) {
                txt_level.setText("乡");
            } else if("5".equals(item.getUser().getArea_level())) {
                txt_level.setText("村");
            }
        }
        // getJiaobdw() is read without a null check, so items need one.
        holder.setText(R.id.txt_dept, item.getJiaobdw().getJbdw_name());

        TextView txt_status = holder.getView(R.id.txt_status);
        TextView txt_name = holder.getView(R.id.txt_name);
        txt_status.setVisibility(View.VISIBLE);
        // The "操作人：" prefix is kept only for statuses "2", "3", "7" and "10". Any other status
        // hides the label and clears the prefix, so the name stands alone.
        String name = "操作人：";
        if("2".equals(item.getStatus())) {
            txt_status.setText("上报");
        } else if("3".equals(item.getStatus())) {
            txt_status.setText("接办");
        } else if("7".equals(item.getStatus())) {
            txt_status.setText("交办");
        } else if("10".equals(item.getStatus())) {
            txt_status.setText("结办");
        } else {
            txt_status.setVisibility(View.GONE);
            name = "";
        }
        // Unlike the level check above, getUser() is read here without a null check, so items
        // reaching this point need a user.
        name += item.getUser().getUser_name();
        // Example: status "2", user name A and phone 123 gives "操作人：A(123)"; a user without a
        // phone gives "操作人：A".
        if(StringUtils.isEmpty(item.getUser().getPhone())) {
            txt_name.setText(name);
        } else {
            name += "(" + item.getUser().getPhone() + ")";
            txt_name.setText(name);
        }
        // The callback gets the raw name and phone, not the formatted label, so the phone is
        // passed even when it is empty.
        txt_name.setOnClickListener(v -> {
            contactCallback.onPairChosen(item.getUser().getUser_name(), item.getUser().getPhone());
        });
        if(!StringUtils.isEmpty(item.getUpdate_time())) {
            holder.setText(R.id.txt_update_time, DateUtils.formatDate(item.getUpdate_time(), "yyyy-MM-dd HH:mm"));
        }

        // getLayoutPosition is the row's position in the current layout. With 3 operations, row 0
        // hides line1, row 2 hides line2 and row 1 shows both; a single-item list hides both.
        View line1 = holder.getView(R.id.line1);
        View line2 = holder.getView(R.id.line2);
        if(holder.getLayoutPosition() == 0) {
            line1.setVisibility(View.INVISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }
        // mData is BaseQuickAdapter's backing list; the null check keeps size() from being called
        // when it is absent.
        if(mData != null && holder.getLayoutPosition() == mData.size()-1) {
            line2.setVisibility(View.INVISIBLE);
        } else {
            line2.setVisibility(View.VISIBLE);
        }
    }
}
