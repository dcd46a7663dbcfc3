/*
 * Numbered list of ModelDynamic entries, each shown as one line holding its position, area name
 * and content.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.road_long.model.ModelDynamic;

public class RoadLongMainDynamicCreateAdapter extends BaseQuickAdapter<ModelDynamic, BaseViewHolder> {
    public RoadLongMainDynamicCreateAdapter(List<ModelDynamic> data) {
        super(R.layout.item_road_long_main_dynamic_create, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelDynamic item) {
        // The position counts from zero, so the first row reads "1." followed by the area name, a
        // full-width colon and the content; for example, row 0 gives "1.AreaName：content".
        helper.setText(R.id.id_item_tv_content, (helper.getLayoutPosition() + 1) + "." + item.getUser().getArea_name() + "：" + item.getContent());
    }
}
