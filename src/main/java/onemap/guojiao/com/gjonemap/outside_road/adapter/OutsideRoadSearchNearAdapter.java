/*
 * Lists nearby road sections, with each row in one of two states. A row is either a summary with
 * the name and distance, or an expanded view with name, road type, length and a tap target that
 * reports the section to the RoadRecordListener. selectedPosition decides which single row, if
 * any, is expanded.
 */
package onemap.guojiao.com.gjonemap.outside_road.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelLd;
import onemap.guojiao.com.gjonemap.outsideroadview.listener.RoadRecordListener;

/**
 * 搜索附近路段的适配器
 */
public class OutsideRoadSearchNearAdapter extends BaseQuickAdapter<ModelLd, BaseViewHolder> {
    private RoadRecordListener listener;

    public OutsideRoadSearchNearAdapter(List<ModelLd> data, RoadRecordListener listener) {
        super(R.layout.item_outside_road_search_nearby, data);
        this.listener = listener;
    }

    /**
     * -1 matches no layout position, so every row starts collapsed.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // All rows are redrawn, which collapses the previously expanded row as well as expanding
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelLd bean) {

        RelativeLayout rl_root = holder.getView(R.id.rl_root);
        TextView tv_road_section = holder.getView(R.id.tv_road_section);
        tv_road_section.setText(bean.getLdName());
        TextView tv_distance = holder.getView(R.id.tv_distance);
        tv_distance.setText(bean.getDistance());
        LinearLayout rl_road_details = holder.getView(R.id.rl_road_details);
        TextView tv_road_title = holder.getView(R.id.tv_road_title);
        tv_road_title.setText(bean.getLdName());
        TextView tv_road_type = holder.getView(R.id.tv_road_type);                                 //LdType 1水泥路   2柏油路
        // Any other LdType clears tv_road_type.
        if ("1".equals(bean.getLdType())) {
            tv_road_type.setText("水泥路");
        } else if ("2".equals(bean.getLdType())) {
            tv_road_type.setText("柏油路");
        } else {
            tv_road_type.setText("");
        }
        TextView tv_road_length = holder.getView(R.id.tv_road_length);
        // getLdDistance fills the length field, separate from getDistance shown in the summary.
        tv_road_length.setText(bean.getLdDistance());
        LinearLayout ll_checked_details = holder.getView(R.id.ll_checked_details);
        // Only this details area reports a selection; the summary part gets no click listener
        // here.
        ll_checked_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRoadSelected(bean);
            }
        });
        // For example, after setSelectedPosition(2), row 2 hides rl_root and shows its details,
        // while every other row shows only the summary.
        if (selectedPosition == holder.getLayoutPosition()) {
            rl_root.setVisibility(View.GONE);
            rl_road_details.setVisibility(View.VISIBLE);
        } else {
            rl_root.setVisibility(View.VISIBLE);
            rl_road_details.setVisibility(View.GONE);
        }
    }
}
