/*
 * Finds the fragment's recyclerview and swipeLayout in the inflated view by id and assigns them to
 * its fields; unbind sets both back to null and can run only once.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainMainMeChildWentiFragment_ViewBinding implements Unbinder {
    private MaintainMainMeChildWentiFragment target;

    @UiThread
    public MaintainMainMeChildWentiFragment_ViewBinding(MaintainMainMeChildWentiFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainMainMeChildWentiFragment target = this.target;
        // target is cleared below, so a second unbind call reaches this check and throws instead
        // of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.swipeLayout = null;
    }
}
