/*
 * Binds one road record row: collection time, township, route code, stake position, responsible
 * unit, completion time and an optional description. viewType sets the row mode. Mode 1 shows the
 * fix, preview and locate buttons. Mode 2 hides them and makes the status area clickable instead.
 * Each action reports the row's current layout position and record to the listener.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.roadlongcallback.listener.RoadLongRecordListener;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 我的--列表--子项
 */

public class RoadLongMainMeChildAdapter extends BaseQuickAdapter<ModelRoadLongRecord, BaseViewHolder> {


    private RoadLongRecordListener recordListener;
    /**
     * 1 shows the action buttons and 2 hides them in favor of the status click. Any other value
     * leaves button visibility and status clicks as the layout inflates them.
     */
    private int viewType;


    public RoadLongMainMeChildAdapter(List<ModelRoadLongRecord> data, int viewType, RoadLongRecordListener recordListener) {
        super(R.layout.item_road_child_me_records, data);
        this.viewType = viewType;
        this.recordListener = recordListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelRoadLongRecord item) {
        // 时间
        if (!StringUtils.isEmpty(item.getCollection_time()))
            helper.setText(R.id.tv_road_child_item_time, DateUtils.formatDate(item.getCollection_time(), "yyyy-MM-dd HH:mm"));
        // 乡镇
        if (!StringUtils.isEmpty(item.getXz_name()))
            helper.setText(R.id.tv_road_child_item_xz, item.getXz_name());

        // When the nested township object has an area name, it overwrites the flat xz_name written
        // just above.
        if (item.getXz() != null) {
            if (!StringUtils.isEmpty(item.getXz().getArea_name())) {
                helper.setText(R.id.tv_road_child_item_xz, item.getXz().getArea_name());
            }
        }

        // 路线编码
        if (!StringUtils.isEmpty(item.getLxbm()))
            helper.setText(R.id.tv_road_child_item_lxbm, item.getLxbm());
        // 桩号位置
        if (!StringUtils.isEmpty(item.getZh_wz()))
            helper.setText(R.id.tv_road_child_item_zhwz, item.getZh_wz());

        // 接养单位
        if (!StringUtils.isEmpty(item.getJbdw_name())) {
            helper.setText(R.id.tv_road_child_item_jydw, item.getJbdw_name());
        }
        // Likewise, the nested unit's name replaces the flat jbdw_name whenever it is present.
        if (item.getJiebdw() != null) {
            if (!StringUtils.isEmpty(item.getJiebdw().getJbdw_name())) {
                helper.setText(R.id.tv_road_child_item_jydw, item.getJiebdw().getJbdw_name());
            }
        }
        // 完成时间
        if (!StringUtils.isEmpty(item.getDone_time()))
            helper.setText(R.id.tv_road_child_item_donetime, DateUtils.formatDate(item.getDone_time(), "yyyy-MM-dd HH:mm"));

        // The description block is hidden when content is empty, so the row takes less space.
        LinearLayout ll_content = helper.getView(R.id.ll_me_records_child_bottom);
        // 问题描述
        if (!StringUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_road_child_item_content, item.getContent());
            ll_content.setVisibility(View.VISIBLE);
        } else {
            ll_content.setVisibility(View.GONE);
        }


        // 修改按钮
        TextView tv_fix = helper.getView(R.id.tv_road_child_item_fix);
        // The three button listeners are set in both modes, but in mode 2 the buttons are hidden
        // and cannot be tapped.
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
            LinearLayout ll_modify_status = helper.getView(R.id.ll_road_child_me_item_status);
            // Only mode 2 sets this listener.
            ll_modify_status.setOnClickListener(v -> recordListener.onStatusClick(helper.getLayoutPosition(), item));
        }
    }
}
