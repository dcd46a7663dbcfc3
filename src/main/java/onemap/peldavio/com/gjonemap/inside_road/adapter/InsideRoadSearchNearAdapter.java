/*
 * Lists nearby ModelLd results. Each row holds two layouts: a compact one with name and distance,
 * and an expanded one with name, a road label taken from ldType, and ldDistance. Only the row
 * whose layout position equals selectedPosition shows the expanded layout. setSelectedPosition
 * rebinds all rows, so the previously expanded row collapses. Taps on the item_iroad_search_ll
 * view go to the ModelLdCallback.
 */
package onemap.peldavio.com.gjonemap.inside_road.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback5.ModelLdCallback;
import onemap.peldavio.com.gjonemap.inside_road.model.ModelLd;

/**
 * 查询结果适配器。
 */

public class InsideRoadSearchNearAdapter extends BaseQuickAdapter<ModelLd, BaseViewHolder> {

    private ModelLdCallback clickListener;
    /**
     * -1 matches no layout position, so no row starts expanded.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(final int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public InsideRoadSearchNearAdapter(final List<ModelLd> list, final ModelLdCallback clickListener) {
        super(R.layout.item_iroad_search_near, list);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ModelLd item) {
        final RelativeLayout unselectedLayout = holder.getView(R.id.item_iroad_search_unselected);
        final TextView name1 = holder.getView(R.id.item_iroad_search_name);
        name1.setText(item.getLdName());
        final TextView distance1 = holder.getView(R.id.item_iroad_search_distance);
        // The compact layout shows getDistance while the expanded one shows getLdDistance. These
        // are two separate ModelLd fields, so one can be filled while the other is null.
        distance1.setText(item.getDistance());

        final LinearLayout selectedLayout = holder.getView(R.id.item_iroad_search_selected);
        final TextView name2 = holder.getView(R.id.item_iroad_search_selected_name);
        name2.setText(item.getLdName());

        final TextView state = holder.getView(R.id.item_iroad_search_selected_state);
        // Only ldType "1" and "2" map to a label. Any other value clears the text.
        if ("1".equals(item.getLdType())) {
            state.setText("水泥路");
        } else if ("2".equals(item.getLdType())) {
            state.setText("柏油路");
        } else {
            state.setText("");
        }
        final TextView distance2 = holder.getView(R.id.item_iroad_search_selected_distance);
        distance2.setText(item.getLdDistance());

        final LinearLayout next = holder.getView(R.id.item_iroad_search_ll);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                clickListener.onSelected(item);
            }
        });

        // Both layouts are filled above on every bind, so this branch only flips visibility. For
        // example, after setSelectedPosition(2), row 2 shows the expanded layout and rows 0, 1 and
        // 3 show the compact one. The value must be a layout position, the same measure the holder
        // reports.
        if (selectedPosition == holder.getLayoutPosition()) {
            unselectedLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);
        } else {
            unselectedLayout.setVisibility(View.VISIBLE);
            selectedLayout.setVisibility(View.GONE);
        }
    }
}
