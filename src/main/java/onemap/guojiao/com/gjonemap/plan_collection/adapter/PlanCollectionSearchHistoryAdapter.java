/*
 * Shows each previously searched ModelLd as a button labelled with its name. Tapping the button
 * passes that item to LdCallback.onLdReady.
 */
package onemap.guojiao.com.gjonemap.plan_collection.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.plan_collection.callback.LdCallback;
import onemap.guojiao.com.gjonemap.plan_collection.model.ModelLd;

public class PlanCollectionSearchHistoryAdapter extends BaseQuickAdapter<ModelLd, BaseViewHolder> {

    private LdCallback selectListener;

    public PlanCollectionSearchHistoryAdapter(List<ModelLd> data, LdCallback selectListener) {
        super(R.layout.item_plan_collection_search_history, data);
        this.selectListener = selectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelLd item) {
        TextView btnSearch = (TextView) helper.getView(R.id.btn_search);
        btnSearch.setText(item.getLdName());
        // A fresh listener is set on every bind, so a recycled button always reports the item it
        // currently shows.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onLdReady(item);
            }
        });
    }

}
