/*
 * Connects MaintainSafeMainMeChildFragment's recyclerview and swipeLayout fields to the views with
 * matching ids in the given root view, and clears them again on unbind.
 * Utils.findRequiredViewAsType throws if a view with that id is missing or has the wrong type.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeMainMeChildFragment_ViewBinding implements Unbinder {
    private MaintainSafeMainMeChildFragment target;

    @UiThread
    public MaintainSafeMainMeChildFragment_ViewBinding(MaintainSafeMainMeChildFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainSafeMainMeChildFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.swipeLayout = null;
    }
}
