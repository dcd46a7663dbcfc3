/*
 * RecyclerView adapter that shows each search history string in a TextView and reports a tap on it
 * to a NavigationCallback.
 */
package onemap.peldavio.com.gjonemap.navigation.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.navigation.callback.NavigationCallback;

public class NavigationSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private NavigationCallback listener;

    public NavigationSearchHistoryAdapter(List<String> data, NavigationCallback listener) {
        super(R.layout.item_navigation_search_his, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView tvHistory = helper.getView(R.id.tv_search_history);
        tvHistory.setText(item);
        // A tap passes the row's history text to listener.onFailure, so listener must be non-null
        // by the time rows are tapped.
        tvHistory.setOnClickListener(v -> listener.onFailure(item));
    }
}
