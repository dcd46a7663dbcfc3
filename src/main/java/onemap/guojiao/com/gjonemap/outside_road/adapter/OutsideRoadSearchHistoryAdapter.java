package onemap.guojiao.com.gjonemap.outside_road.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelLd;
import onemap.guojiao.com.gjonemap.outsideroadview.listener.RoadRecordListener;

/**
 * 搜索历史的适配器
 */
public class OutsideRoadSearchHistoryAdapter extends BaseQuickAdapter<ModelLd, BaseViewHolder> {
    private RoadRecordListener listener;


    public OutsideRoadSearchHistoryAdapter(List<ModelLd> data, RoadRecordListener listener) {
        super(R.layout.item_outside_road_search, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelLd bean) {
        // Only the select button is wired in this row. It shows the road section's name, and
        // tapping it passes the road section to the listener.
        TextView tv_select = holder.getView(R.id.tv_select);
        tv_select.setText(bean.getLdName());
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onRoadSelected(bean);
            }
        });
    }
}
