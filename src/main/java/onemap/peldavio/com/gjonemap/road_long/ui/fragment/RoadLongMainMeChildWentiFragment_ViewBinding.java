/*
 * Connects the fragment's swipeLayout and recyclerview fields to views in its inflated layout, and
 * sets them back to null when unbinding.
 */
package onemap.peldavio.com.gjonemap.road_long.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongMainMeChildWentiFragment_ViewBinding implements Unbinder {
    private RoadLongMainMeChildWentiFragment target;

    @UiThread
    public RoadLongMainMeChildWentiFragment_ViewBinding(RoadLongMainMeChildWentiFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without these views fails at bind time.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadLongMainMeChildWentiFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are cleared, setupRecyclerView returns without touching views.
        target.recyclerview = null;
        target.swipeLayout = null;
    }
}
