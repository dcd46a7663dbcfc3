/*
 * Binds each ModelLx row to its LXMC, LDBM and LDXLH strings, and reports a tap on the whole row
 * group to an LxCallback. The only constructor is protected and takes just the layout, so rows are
 * supplied after construction through BaseQuickAdapter.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.guojiao.com.gjonemap.callback8.LxCallback;

public class RoadLongMainLdAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {
    /**
     * Read on every tap and checked for null before use.
     */
    private LxCallback listener;

    @Override
    protected void convert(BaseViewHolder helper, ModelLx item) {
        // The name view is looked up by a raw integer id, while the other two views use R.id
        // constants.
        TextView lxNameView = helper.getView(2131297838);
        TextView ldbmView = helper.getView(R.id.id_tv_ld_bm);
        TextView ldxlhView = helper.getView(R.id.id_tv_ldxlh);
        lxNameView.setText(item.getLXMC());
        ldbmView.setText(item.getLDBM());
        ldxlhView.setText(item.getLDXLH());
        LinearLayout grop_view = helper.getView(R.id.id_group_view);
        grop_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, a tap is ignored rather than failing.
                if (listener != null) {
                    listener.onLxLoaded(item);
                }
            }
        });

    }

    /**
     * Passes only the layout, so the adapter starts with no data.
     */
    protected RoadLongMainLdAdapter() {
        super(R.layout.item_road_long_main_ld);
    }
}
