/*
 * Binds each ModelLx row to its LXMC and LXBM strings, and calls onLxChanged on an LxListener with
 * that row's item when the row group is tapped. The public constructor takes the data and the
 * listener; the protected one takes only the layout.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.widget.LinearLayout;

import java.util.List;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.road_long.model.ModelLx;
import onemap.guojiao.com.gjonemap.callback8.LxListener;

public class RoadLongMainLxAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {
    /**
     * Set only by the public constructor; the lambda reads it at tap time.
     */
    private LxListener listener;

    @Override
    protected void convert(BaseViewHolder helper, ModelLx item) {
        TextView lxNameView = helper.getView(R.id.id_tv_lx_name);
        TextView lxbmView = helper.getView(R.id.id_tv_lx_bm);
        lxNameView.setText(item.getLXMC());
        lxbmView.setText(item.getLXBM());
        LinearLayout root_view = helper.getView(R.id.id_group_view);
        // The lambda captures this bind's item, so a recycled view reports the row it currently
        // shows.
        root_view.setOnClickListener(view -> listener.onLxChanged(item));
    }

    /**
     * Data and listener are both fixed here, so this is the form to use when taps must be
     * reported.
     */
    public RoadLongMainLxAdapter(List<ModelLx> data, LxListener listener) {
        super(R.layout.item_road_long_main_lx, data);
        this.listener = listener;
    }

    /**
     * Leaves the data empty and the listener unset.
     */
    protected RoadLongMainLxAdapter() {
        super(R.layout.item_road_long_main_lx);
    }
}
