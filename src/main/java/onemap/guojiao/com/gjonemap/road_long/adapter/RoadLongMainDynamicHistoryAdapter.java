/*
 * Binds ModelDynamic history rows to a formatted creation time and content text, without any area
 * name. A detail link hands the row's item to a DynamicCallback. Missing time or content is
 * written as an empty string, so recycled views never keep stale text.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.road_long.model.ModelDynamic;
import onemap.guojiao.com.gjonemap.callback8.DynamicCallback;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class RoadLongMainDynamicHistoryAdapter extends BaseQuickAdapter<ModelDynamic, BaseViewHolder> {
    private DynamicCallback listener;

    public RoadLongMainDynamicHistoryAdapter(List<ModelDynamic> data, DynamicCallback listener) {
        super(R.layout.item_road_long_main_dynamic_history, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelDynamic item) {
        // Only a non-null time is formatted through DateUtils.TIME_FORMAT; otherwise the view is
        // cleared.
        if (item.getCreate_time() != null) {
            helper.setText(R.id.id_tv_time, DateUtils.TIME_FORMAT.format(item.getCreate_time()));
        } else {
            helper.setText(R.id.id_tv_time, "");
        }
        if (!StringUtils.isEmpty(item.getContent()))
            helper.setText(R.id.id_item_tv_content, item.getContent());
        else
            helper.setText(R.id.id_item_tv_content, "");
        // Setting the handler on each bind ties the tap to the item now shown in this view, not to
        // the one it was first created for.
        TextView load = helper.getView(R.id.id_tv_look_detail);
        load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDynamicLoaded(item);
            }
        });
    }
}
