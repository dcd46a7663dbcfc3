/*
 * Lists ModelRizhi entries in item_main_work_rizhi rows, showing the creation date through
 * DateUtils.dateFormat and the content. Tapping txt_add passes the bound item to the
 * RizhiCallback's onRizhiLoaded.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.RizhiCallback;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRizhi;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class RoadLongMainWorkRizhiAdapter extends BaseQuickAdapter<ModelRizhi, BaseViewHolder> {

    private RizhiCallback listener;

    public RoadLongMainWorkRizhiAdapter(List<ModelRizhi> list, RizhiCallback callback) {
        super(R.layout.item_main_work_rizhi, list);

        this.listener = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelRizhi item) {
        // getCreate_time is checked for null, not emptiness, because it goes straight to
        // DateUtils.dateFormat.format rather than through the string-based formatDate the other
        // adapters use.
        if(item.getCreate_time() != null) {
            holder.setText(R.id.txt_date, DateUtils.dateFormat.format(item.getCreate_time()));
        }
        if(!StringUtils.isEmpty(item.getContent())) {
            holder.setText(R.id.txt_content, item.getContent());
        }
        // The anonymous listener captures this row's item, so each tap reports the entry the row
        // currently shows.
        TextView btnAdd = holder.getView(R.id.txt_add);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRizhiLoaded(item);
            }
        });
    }
}
