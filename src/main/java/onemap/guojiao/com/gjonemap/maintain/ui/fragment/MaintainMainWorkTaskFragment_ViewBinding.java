/*
 * Connects MaintainMainWorkTaskFragment to its inflated layout. The constructor looks up the
 * search field, list and swipe layout by id and stores them in the fragment's fields, then sends
 * clicks on the search, filter and history buttons to the fragment's onViewClicked. It keeps the
 * three button views so that unbind can remove their listeners and clear every reference it set.
 */
package onemap.guojiao.com.gjonemap.maintain.ui.fragment;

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

public class MaintainMainWorkTaskFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MaintainMainWorkTaskFragment target;

    private View viewSearch;
    private View viewFilter;

    private View viewHistory;
    @UiThread
    public MaintainMainWorkTaskFragment_ViewBinding(final MaintainMainWorkTaskFragment target, View source) {
        this.target = target;

        View view;
        target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.button_search, "method 'onViewClicked'");
        viewSearch = view;
        // The debouncing listener filters out rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The filter button is wired to the same handler as the others, so its id reaches the
        // fragment's switch statement.
        view = Utils.findRequiredView(source, R.id.button_filter, "method 'onViewClicked'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_history, "method 'onViewClicked'");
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
        MaintainMainWorkTaskFragment target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.et_search_name = null;
        target.recyclerview = null;
        target.swipeLayout = null;

        // Clearing the listeners drops the inner classes that hold the fragment, so the views no
        // longer keep it reachable.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
    }
}
