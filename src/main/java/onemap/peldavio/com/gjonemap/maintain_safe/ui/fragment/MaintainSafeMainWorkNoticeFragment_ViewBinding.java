/*
 * Assigns the notice fragment's RecyclerView and SwipeRefreshLayout from the inflated layout, and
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

public class MaintainSafeMainWorkNoticeFragment_ViewBinding implements Unbinder {
    private MaintainSafeMainWorkNoticeFragment target;

    @UiThread
    public MaintainSafeMainWorkNoticeFragment_ViewBinding(MaintainSafeMainWorkNoticeFragment target, View source) {
        this.target = target;

        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MaintainSafeMainWorkNoticeFragment target = this.target;
        // target is cleared first, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview_list = null;
        target.swipeLayout = null;
    }
}
