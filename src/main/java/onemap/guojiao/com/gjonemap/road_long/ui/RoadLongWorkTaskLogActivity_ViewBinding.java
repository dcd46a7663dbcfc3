/*
 * Binds the layout's views to RoadLongWorkTaskLogActivity's fields, in the way ButterKnife does:
 * each of the six annotated views is looked up in the source view and assigned, and the back
 * view's clicks are routed to onViewClicked. unbind reverses this by clearing the fields and the
 * click listener, and it may be called only once.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongWorkTaskLogActivity_ViewBinding implements Unbinder {
    private RoadLongWorkTaskLogActivity target;

    private View backView;

    @UiThread
    public RoadLongWorkTaskLogActivity_ViewBinding(final RoadLongWorkTaskLogActivity target, View source) {
        this.target = target;

        View view;
        target.z_new = Utils.findRequiredViewAsType(source, R.id.z_new, "field 'z_new'", LinearLayout.class);
        target.tv_jbdw_member = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_member, "field 'tv_jbdw_member'", TextView.class);
        target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // findRequiredView fails right away if the layout lacks R.id.back; the string names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores rapid repeated taps, so the activity is not asked to
        // finish twice from one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadLongWorkTaskLogActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.z_new = null;
        target.tv_jbdw_member = null;
        target.tv_jbdw_name = null;
        target.tv_status = null;
        target.recyclerview_list = null;
        target.swipeLayout = null;

        // Removing the listener drops this binding's reference to the activity, held by the
        // anonymous listener.
        backView.setOnClickListener(null);
        backView = null;
    }
}
