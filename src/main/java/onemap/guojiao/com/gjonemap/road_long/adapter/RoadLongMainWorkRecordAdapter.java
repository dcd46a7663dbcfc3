/*
 * Renders ModelRoadLongRecord rows in the item_main_work_record layout. convert formats the
 * collection and done times as "yyyy-MM-dd HH:mm", fills in getLxbm, getZh_wz and the content, and
 * wires five click areas to the RoadLongRecordCallback given at construction. The stored ModelUser
 * is compared with the user id of the record's getOperationjl() to choose whether ll_report or
 * ll_todo appears and which background ll_locate gets.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.RoadLongRecordCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class RoadLongMainWorkRecordAdapter extends BaseQuickAdapter<ModelRoadLongRecord, BaseViewHolder> {

    private RoadLongRecordCallback listener;
    /**
     * convert reads getUser_id from this user on each bind, so it must be non-null with an id set.
     */
    private ModelUser user;

    public RoadLongMainWorkRecordAdapter(List<ModelRoadLongRecord> data, ModelUser user, RoadLongRecordCallback listener) {
        super(R.layout.item_main_work_record, data);

        this.user = user;
        this.listener = listener;
    }

    /**
     * Rows are recycled, so each bind sets listeners and visibilities again; the optional text
     * fields are written only when non-empty.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ModelRoadLongRecord item) {
        if(!StringUtils.isEmpty(item.getCollection_time())) {
            helper.setText(R.id.txt_time, DateUtils.formatDate(item.getCollection_time(), "yyyy-MM-dd HH:mm"));
        }
        if(!StringUtils.isEmpty(item.getLxbm())) {
            helper.setText(R.id.txt_road_no, item.getLxbm());
        }
        if(!StringUtils.isEmpty(item.getZh_wz())) {
            helper.setText(R.id.txt_map_pos, item.getZh_wz());
        }

        // The done-time row shows only when getDone_time is non-empty and is GONE (taking no
        // space) otherwise. Both branches set visibility so a recycled row matches its new item.
        LinearLayout donell = helper.getView(R.id.ll_doneTime);
        if(!StringUtils.isEmpty(item.getDone_time())) {
            helper.setText(R.id.txt_done_time, DateUtils.formatDate(item.getDone_time(), "yyyy-MM-dd HH:mm"));
            donell.setVisibility(View.VISIBLE);
        } else {
            donell.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.txt_content, item.getContent());
        }

        // Each lambda captures this row's item, so a click reports the record currently bound.
        // ll_locate, ll_report and ll_todo all call onRecordRemoved.
        LinearLayout locate = helper.getView(R.id.ll_locate);
        locate.setOnClickListener(v -> {
            listener.onRecordRemoved(item);
        });
        LinearLayout del_edit = helper.getView(R.id.ll_del_edit);
        del_edit.setOnClickListener(v -> {
            listener.onRecordAdded(item);
        });
        LinearLayout edit = helper.getView(R.id.ll_edit);
        edit.setOnClickListener(v -> {
            listener.onRecordUpdated(item);
        });
        LinearLayout report = helper.getView(R.id.ll_report);
        report.setOnClickListener(v -> {
            listener.onRecordRemoved(item);
        });
        LinearLayout tojob = helper.getView(R.id.ll_todo);
        tojob.setOnClickListener(v -> {
            listener.onRecordRemoved(item);
        });
        // Both action areas start hidden; the branch below then shows one of them.
        report.setVisibility(View.GONE);
        tojob.setVisibility(View.GONE);

        // A missing operation record, or one owned by another user, shows ll_report. isNull is
        // tested first so equals is not reached with a null record. Example: user "u1" against
        // operation user "u2" shows ll_report.
        if(StringUtils.isNull(item.getOperationjl()) || !user.getUser_id().equals(item.getOperationjl().getUser_id())) {
            report.setVisibility(View.VISIBLE);
            tojob.setVisibility(View.GONE);
            locate.setBackgroundResource(2131558430);
        } else {
            // For the viewer's own operation, status "3" shows ll_report as above. Any other
            // status shows ll_todo with the corner10_blue_white background.
            if("3".equals(item.getOperationjl().getStatus())) {
                report.setVisibility(View.VISIBLE);
                tojob.setVisibility(View.GONE);
                locate.setBackgroundResource(2131558430);
            } else {
                report.setVisibility(View.GONE);
                tojob.setVisibility(View.VISIBLE);
                locate.setBackgroundResource(R.drawable.corner10_blue_white);
            }
        }
    }
}
