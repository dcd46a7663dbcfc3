/*
 * Shows ModelLd items as a list of single-text rows from item_iroad_search_history. A tap on a
 * row's text goes to the ModelLdCallback given at construction, which decides what to do with the
 * chosen entry. The adapter holds no selection state of its own.
 */
package onemap.peldavio.com.gjonemap.inside_road.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback5.ModelLdCallback;
import onemap.peldavio.com.gjonemap.inside_road.model.ModelLd;

/**
 * 历史
 */

public class InsideRoadSearchHistoryAdapter extends BaseQuickAdapter<ModelLd, BaseViewHolder> {

    private ModelLdCallback clickListener;


    public InsideRoadSearchHistoryAdapter(final List<ModelLd> list, final ModelLdCallback clickListener) {
        super(R.layout.item_iroad_search_history, list);
        this.clickListener = clickListener;
    }


    /**
     * Shows the section name and wires the click. The tapped ModelLd is handed to clickListener
     * unchanged.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final ModelLd item) {
        final TextView textView = holder.getView(R.id.item_iroad_search_hist_tv);
        textView.setText(item.getLdName());
        // The click listener is replaced on every bind, so a recycled view always reports the item
        // it currently shows rather than the one it was first bound to.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                clickListener.onSelected(item);
            }
        });
    }
}
