/*
 * Shows each past search term as a clickable text row; a tap passes that exact string to the
 * LxListener through onLxNameChanged.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.LxListener;

public class ConstructSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private LxListener listener;

    public ConstructSearchHistoryAdapter(List<String> data, LxListener listener) {
        super(R.layout.item_construct_search_history, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final String item) {
        TextView map_city_name = viewHolder.getView(R.id.map_city_name);
        map_city_name.setText(item);
        // The listener captures the bound string, so a recycled row reports the term it currently
        // shows.
        map_city_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLxNameChanged(item);
            }
        });
    }
}
