/*
 * Assigns the record fragment's RecyclerView and SwipeRefreshLayout from the inflated layout, and
 * throws if either id is missing or has the wrong type. unbind nulls both fields and may run only
 * once.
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

public class MaintainSafeMainWorkRecordFragment_ViewBinding implements Unbinder {
    private MaintainSafeMainWorkRecordFragment target;

    @UiThread
    public MaintainSafeMainWorkRecordFragment_ViewBinding(MaintainSafeMainWorkRecordFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MaintainSafeMainWorkRecordFragment target = this.target;
        // target is cleared first, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.swipeLayout = null;
    }
}
