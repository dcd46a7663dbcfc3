/*
 * Binds each ModelDynamic row to an area name, a formatted creation time and its content text. A
 * detail link hands the row's item to a DynamicCallback. Each field falls back to an empty string
 * when missing, so every bind writes all three text views.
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

public class RoadLongMainDynamicAdapter extends BaseQuickAdapter<ModelDynamic, BaseViewHolder> {
    private DynamicCallback listener;

    public RoadLongMainDynamicAdapter(List<ModelDynamic> data, DynamicCallback listener) {
        super(R.layout.item_road_long_main_dynamic, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelDynamic item) {
        // The user can be null or have an empty area name, and both cases fall through to an empty
        // string.
        if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getArea_name())) {
            helper.setText(R.id.id_tv_basic_unit, item.getUser().getArea_name());
        } else {
            // Writing "" rather than skipping clears text left over from whatever row this
            // recycled view showed before.
            helper.setText(R.id.id_tv_basic_unit, "");
        }
        // DateUtils.TIME_FORMAT gets only a non-null time; a null time clears the view instead.
        if (item.getCreate_time() != null) {
            helper.setText(R.id.id_tv_time, DateUtils.TIME_FORMAT.format(item.getCreate_time()));
        } else {
            helper.setText(R.id.id_tv_time, "");
        }
        if (!StringUtils.isEmpty(item.getContent()))
            helper.setText(R.id.id_item_tv_content, item.getContent());
        else
            helper.setText(R.id.id_item_tv_content, "");
        TextView load = helper.getView(R.id.id_tv_look_detail);
        // The click handler captures this bind's item, so rebinding a recycled view replaces the
        // handler and a tap always reports the item currently shown.
        load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDynamicLoaded(item);
            }
        });
    }
}
