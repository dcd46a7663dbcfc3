/*
 * Shows each saved search keyword as a text row; a tap passes that keyword to the LxListener's
 * onKeywordChanged.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.LxListener;

public class MaintainSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private LxListener listener;


    public MaintainSearchHistoryAdapter(List<String> data, LxListener listener) {
        super(R.layout.item_maintain_search_history, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView title_et = helper.getView(R.id.title_tv);
        title_et.setText(item);
        // Rebound on every bind, so a recycled row reports the keyword it now shows.
        title_et.setOnClickListener(view -> listener.onKeywordChanged(item));
    }
}
