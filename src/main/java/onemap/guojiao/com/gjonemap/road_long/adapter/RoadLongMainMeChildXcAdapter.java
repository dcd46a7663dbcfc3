/*
 * Binds one patrol record row whose route name and problem count come from different fields
 * depending on viewType. In mode 1 the name is lxmc and the count is the length of a JSON array
 * held as a string in question. In mode 2 the name comes from the first entry of tlLxCs and the
 * count is the size of lzwtjl. Mode 1 shows the fix, preview and locate buttons. Mode 2 hides them
 * and makes the status area clickable, and every action passes the current layout position and
 * record to the listener.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.roadlongcallback.listener.RoadLongRecordXcListener;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 我的--巡查列表--子项
 */

public class RoadLongMainMeChildXcAdapter extends BaseQuickAdapter<ModelRoadLongRecordXc, BaseViewHolder> {


    private RoadLongRecordXcListener recordListener;

    /**
     * 1 and 2 are the only values that get a route name, a problem count and a button layout. Any
     * other value leaves those views as inflated.
     */
    private int viewType;

    public RoadLongMainMeChildXcAdapter(List<ModelRoadLongRecordXc> data, int viewType, RoadLongRecordXcListener recordListener) {
        super(R.layout.item_road_child_me_records_xc, data);
        this.viewType = viewType;
        this.recordListener = recordListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ModelRoadLongRecordXc item) {
        // 时间
        if (!StringUtils.isEmpty(item.getCollection_time()))
            helper.setText(R.id.tv_road_child_item_time, DateUtils.formatDate(item.getCollection_time(), "yyyy-MM-dd HH:mm"));
        // 路线编码/路线名称
        if (1 == viewType) {
            if (!StringUtils.isEmpty(item.getLxmc()))
                helper.setText(R.id.tv_road_child_item_lxbm, item.getLxmc());
        } else if (2 == viewType) {
            // In mode 2 only the first route entry is used, and only when the list exists and is
            // not empty.
            if (item.getTlLxCs() != null && item.getTlLxCs().size() > 0) {
                if (!StringUtils.isEmpty(item.getTlLxCs().get(0).getLXMC())) {
                    helper.setText(R.id.tv_road_child_item_lxbm, item.getTlLxCs().get(0).getLXMC());
                }
            }
        }


        // 路段编码
        if (!StringUtils.isEmpty(item.getLdbm()))
            helper.setText(R.id.tv_road_child_item_ldbm, item.getLdbm());
        // 问题数量
        if (1 == viewType) {
            // question is parsed as a JSON list of records and only its size is shown. For
            // example, a string holding two objects shows "2", while an empty string or empty
            // array shows "0". Malformed JSON makes Gson throw during binding.
            if (!StringUtils.isEmpty(item.getQuestion())) {

                Gson gson = new Gson();
                List<ModelRoadLongRecord> xcs = gson.fromJson(item.getQuestion(), new TypeToken<List<ModelRoadLongRecord>>() {
                }.getType());
                if (xcs != null && xcs.size() > 0) {
                    helper.setText(R.id.tv_road_child_item_wtnum, String.valueOf(xcs.size()));
                } else {
                    helper.setText(R.id.tv_road_child_item_wtnum, "0");
                }
            } else {
                helper.setText(R.id.tv_road_child_item_wtnum, "0");
            }
        } else if (2 == viewType) {
            // Mode 2 counts an already parsed list, where null or empty shows "0".
            List<ModelRoadLongRecord> recordList = item.getLzwtjl();
            if (recordList != null && recordList.size() > 0) {
                helper.setText(R.id.tv_road_child_item_wtnum, String.valueOf(recordList.size()));
            } else {
                helper.setText(R.id.tv_road_child_item_wtnum, "0");
            }
        }


        // 修改按钮
        TextView tv_fix = helper.getView(R.id.tv_road_child_item_fix);
        // These listeners are set in both modes, but in mode 2 the buttons are hidden.
        tv_fix.setOnClickListener(v -> recordListener.onFixClick(helper.getLayoutPosition(), item));

        // 预览按钮
        TextView tv_preview = helper.getView(R.id.tv_road_child_item_preview);
        tv_preview.setOnClickListener(v -> recordListener.onPreviewClick(helper.getLayoutPosition(), item));

        // 定位按钮
        TextView tv_position = helper.getView(R.id.tv_road_child_item_position);
        tv_position.setOnClickListener(v -> recordListener.onPositionClick(helper.getLayoutPosition(), item));

        final RelativeLayout rl_bottom = helper.getView(R.id.rl_road_child_me_item_bottom);
        // viewType 为 1 时显示操作按钮
        if (1 == viewType) {
            tv_fix.setVisibility(View.VISIBLE);
            tv_preview.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
        } else if (2 == viewType) {
            // viewType 为 2 时隐藏操作按钮
            tv_fix.setVisibility(View.GONE);
            tv_preview.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);

            // 点击状态区域
            LinearLayout ll_child_item = helper.getView(R.id.ll_road_child_me_item_status);
            // Only mode 2 makes the status area clickable.
            ll_child_item.setOnClickListener(v -> recordListener.onStatusClick(helper.getLayoutPosition(), item));
        }
    }
}
