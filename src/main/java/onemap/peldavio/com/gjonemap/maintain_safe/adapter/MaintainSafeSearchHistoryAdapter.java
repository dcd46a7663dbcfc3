/*
 * Shows each past search keyword as tappable text and passes the tapped keyword to the listener's
 * onKeywordChanged. The listener may be null, and then taps do nothing.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeLxKeywordListener;

public class MaintainSafeSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private SafeLxKeywordListener listener;

    @Override
    protected void convert(BaseViewHolder holder, String keyword) {
        TextView content = holder.getView(R.id.gj_maintain_safe_child_history);
        content.setText(keyword);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onKeywordChanged(keyword);
                }
            }
        });
    }

    /**
     * Only the row layout is given; the keyword list is supplied later through the base adapter.
     */
    protected MaintainSafeSearchHistoryAdapter(SafeLxKeywordListener listener) {
        super(R.layout.item_maintainsafe_main_search_history);
        this.listener = listener;
    }
}
