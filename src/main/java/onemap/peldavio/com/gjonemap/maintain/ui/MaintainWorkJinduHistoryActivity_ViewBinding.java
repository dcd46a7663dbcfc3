/*
 * Connects MaintainWorkJinduHistoryActivity's list and refresh layout fields to views in the given
 * source, and routes z_back clicks through a debouncing listener to onViewClicked. unbind clears
 * those fields and the listener, and throws if it is called a second time.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainWorkJinduHistoryActivity_ViewBinding implements Unbinder {
    private MaintainWorkJinduHistoryActivity target;

    /**
     * The back view has no activity field, so this is the only reference available for removing
     * its listener.
     */
    private View viewBack;

    @UiThread
    public MaintainWorkJinduHistoryActivity_ViewBinding(final MaintainWorkJinduHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.z_back, "method 'onViewClicked'");
        viewBack = view;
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
        MaintainWorkJinduHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview_list = null;
        target.swipeLayout = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
