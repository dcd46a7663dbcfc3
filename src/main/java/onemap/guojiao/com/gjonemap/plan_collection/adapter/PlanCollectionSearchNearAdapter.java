/*
 * Lists nearby ModelLd items. Each row has a compact view with the name and distance, and an
 * expanded view with the name, road type, ldDistance and a search button. Only the row whose
 * layout position equals selectedPosition shows the expanded view; all others show the compact
 * one. setSelectedPosition moves the selection and rebinds every row, and the search button passes
 * the item to LdCallback.
 */
package onemap.guojiao.com.gjonemap.plan_collection.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.plan_collection.callback.LdCallback;
import onemap.guojiao.com.gjonemap.plan_collection.model.ModelLd;

public class PlanCollectionSearchNearAdapter extends BaseQuickAdapter<ModelLd, BaseViewHolder> {

    /**
     * -1 matches no row, so every row starts out compact.
     */
    private int selectedPosition = -1;
    private LdCallback selectListener;

    public PlanCollectionSearchNearAdapter(List<ModelLd> data, LdCallback selectListener) {
        super(R.layout.item_plan_collection_search_near, data);
        this.selectListener = selectListener;
    }

    /**
     * Passing -1 collapses all rows; a position past the end of the list has the same effect.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelLd item) {
        RelativeLayout baseLayout = (RelativeLayout) helper.getView(R.id.base_layout);
        TextView tvLdName = (TextView) helper.getView(R.id.tv_ld_name);
        tvLdName.setText(item.getLdName());
        TextView tvDistance = (TextView) helper.getView(R.id.tv_distance);
        // getDistance feeds the compact view, while getLdDistance feeds the expanded view below.
        tvDistance.setText(item.getDistance());

        LinearLayout expandLayout = (LinearLayout) helper.getView(R.id.expand_layout);
        TextView tvExpandLdName = (TextView) helper.getView(R.id.tv_ld_name_expand);
        tvExpandLdName.setText(item.getLdName());
        TextView tvExpandLdType = (TextView) helper.getView(R.id.tv_ld_type_expand);
        // ldType "1" shows cement road and "2" asphalt road; any other value leaves the view's
        // earlier text in place.
        if ("1".equals(item.getLdType())) {
            tvExpandLdType.setText("水泥路");
        } else if ("2".equals(item.getLdType())) {
            tvExpandLdType.setText("柏油路");
        }
        TextView tvExpandDistance = (TextView) helper.getView(R.id.tv_distance_expand);
        tvExpandDistance.setText(item.getLdDistance());

        LinearLayout btnSearch = (LinearLayout) helper.getView(R.id.btn_search_expand);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onLdReady(item);
            }
        });

        // Compared against getLayoutPosition, so the value given to setSelectedPosition must be a
        // layout position, such as the one a row click reports.
        if (selectedPosition == helper.getLayoutPosition()) {
            baseLayout.setVisibility(View.GONE);
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            baseLayout.setVisibility(View.VISIBLE);
            expandLayout.setVisibility(View.GONE);
        }
    }
}
