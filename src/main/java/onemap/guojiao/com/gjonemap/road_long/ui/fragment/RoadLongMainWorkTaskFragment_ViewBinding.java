/*
 * Connects the fragment's three view fields and its three clickable views from an inflated layout,
 * and releases them in unbind. The constructor looks up each view by id and gives the search,
 * filter and history views click listeners that all forward to onViewClicked, which then switches
 * on the view id. unbind clears the fragment's fields and detaches the listeners, and it can run
 * only once per instance.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongMainWorkTaskFragment_ViewBinding implements Unbinder {
    private RoadLongMainWorkTaskFragment target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View viewSearch;
    private View viewFilter;
    private View viewHistory;

    @UiThread
    public RoadLongMainWorkTaskFragment_ViewBinding(final RoadLongMainWorkTaskFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from the
        // layout or has the wrong view type.
        target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewSearch = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so one tap triggers one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadLongMainWorkTaskFragment target = this.target;
        // A cleared target marks an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the fragment from holding on to views after its layout has
        // been torn down.
        target.et_search_name = null;
        target.recyclerview = null;
        target.swipeLayout = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
    }
}
