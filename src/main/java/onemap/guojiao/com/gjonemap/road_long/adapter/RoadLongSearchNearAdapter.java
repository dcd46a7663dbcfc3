/*
 * Lists nearby routes as rows of name and code, highlights at most one selected row, and lets only
 * that row's select button report its route. The selection is the adapter position stored by
 * setSelectedPosition, and convert compares each row's layout position against it on every bind.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.common.listener.LxSearchListener;
import onemap.guojiao.com.gjonemap.road_long.model.ModelLx;

import tools.guojiao.com.gjtools.StringUtils;

/**
 * 附近路长路段
 */
public class RoadLongSearchNearAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {
    /**
     * This is the selected adapter position. -1 matches no row, since positions start at 0, so
     * nothing is highlighted until setSelectedPosition is called.
     */
    private int sIndex = -1;//标记
    private LxSearchListener listener;

    public RoadLongSearchNearAdapter(List<ModelLx> data, LxSearchListener listener) {
        super(R.layout.item_road_long_main_nearby, data);
        this.listener = listener;
    }

    public void setSelectedPosition(int sIndex) {
        this.sIndex = sIndex;
        // Rebinding every row is what clears the highlight on the previously selected row, since
        // convert is the only place the styling is applied.
        notifyDataSetChanged();

    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelLx item) {
        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        ImageView iv_child_road_icon = helper.getView(R.id.iv_child_road_icon);
        TextView tv_child_road_name = helper.getView(R.id.tv_child_road_name);
        // A missing name or code is shown as an empty string, so a recycled row never keeps
        // another route's text.
        if (!StringUtils.isEmptyObject(item.getLXMC())) {
            tv_child_road_name.setText(item.getLXMC());
        } else {
            tv_child_road_name.setText("");
        }

        TextView tv_lxbm = helper.getView(R.id.tv_lxbm);//编码
        if (!StringUtils.isEmpty(item.getLXBM())) {
            tv_lxbm.setText(item.getLXBM());
        } else {
            tv_lxbm.setText("");
        }
        final LinearLayout ll_select_layout = helper.getView(R.id.ll_select_layout);//选择
        ll_select_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the item that was bound to this row when the listener was attached; a
                // click only reaches here while the row is selected and the button is enabled.
                listener.onLxSelected(item);
            }
        });

        // For example, after setSelectedPosition(2) only the row at layout position 2 gets the
        // highlighted colours, the icon and a visible select button.
        if (sIndex == helper.getLayoutPosition()) {

            rl_content.setBackgroundColor(mContext.getResources().getColor(R.color.area_bg));
            iv_child_road_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.child_road_normal));
            tv_child_road_name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tv_lxbm.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            ll_select_layout.setVisibility(View.VISIBLE);
            ll_select_layout.setEnabled(true);
        } else {
            rl_content.setBackgroundColor(mContext.getResources().getColor(R.color.js_middle_bg));
            iv_child_road_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.road_long_no));
            tv_child_road_name.setTextColor(mContext.getResources().getColor(R.color.operation_data_text));
            tv_lxbm.setTextColor(mContext.getResources().getColor(R.color.operation_data_text));
            // INVISIBLE keeps the row's layout the same whether selected or not. Disabling the
            // view means the hidden button cannot fire onLxSelected.
            ll_select_layout.setVisibility(View.INVISIBLE);
            ll_select_layout.setEnabled(false);
        }
    }
}
