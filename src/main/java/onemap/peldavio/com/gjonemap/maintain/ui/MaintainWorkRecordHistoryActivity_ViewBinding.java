/*
 * Connects the history activity to its layout. The constructor looks up the search field, the list
 * and the refresh layout by id and stores them in the activity's fields. It then routes taps on
 * the back and search buttons to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may run only once, because a second call finds target null and throws.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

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

public class MaintainWorkRecordHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also uses its null value to tell that unbinding already happened.
     */
    private MaintainWorkRecordHistoryActivity target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View viewTopLeftBtn;
    private View viewSearch;

    @UiThread
    public MaintainWorkRecordHistoryActivity_ViewBinding(final MaintainWorkRecordHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field when the id is missing from the
        // layout or has another view type.
        target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_topleftBtn, "method 'onViewClicked'");
        viewTopLeftBtn = view;
        // The debouncing listener ignores taps that follow too quickly after one already
        // dispatched, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewSearch = view;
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
        MaintainWorkRecordHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search_name = null;
        target.recyclerview_list = null;
        target.swipeLayout = null;

        // Detaching the listeners removes the views' references to the captured activity.
        viewTopLeftBtn.setOnClickListener(null);
        viewTopLeftBtn = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
