/*
 * Shows each stored search string as a tappable row and passes the tapped string back through the
 * listener.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.StringCallback;

/**
 * 搜索历史的适配器
 */
public class RoadLongSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private StringCallback listener;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView routeNumber = helper.getView(R.id.txt_item_road_search_history_context);
        routeNumber.setText(item);
        routeNumber.setOnClickListener(v -> {
            // A tap does nothing while no listener is set.
            if (listener != null) {
                listener.onStringResult(item);
            }
        });
    }

    /**
     * Rows inflate item_road_long_search_history, and no data list is supplied here.
     */
    protected RoadLongSearchHistoryAdapter() {
        super(R.layout.item_road_long_search_history);
    }
}
