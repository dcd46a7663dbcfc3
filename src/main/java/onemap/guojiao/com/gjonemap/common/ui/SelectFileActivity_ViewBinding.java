/*
 * Links SelectFileActivity's list and refresh-layout fields and its back button to views found
 * under the source view. unbind reverses this. The constructor assigns the fields and the click
 * handler. unbind nulls them, and it must not be called twice.
 */
package onemap.guojiao.com.gjonemap.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class SelectFileActivity_ViewBinding implements Unbinder {
    private SelectFileActivity target;

    private View leftImgBtnView;

    @UiThread
    public SelectFileActivity_ViewBinding(final SelectFileActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong class, throws here with the field name in the
        // message.
        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.leftImgBtn, "method 'onViewClicked'");
        leftImgBtnView = view;
        // Clicks reach onViewClicked through a debouncing listener that filters rapid repeats.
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
        SelectFileActivity target = this.target;
        // The first unbind sets target to null, so a later call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview_list = null;
        target.swipeLayout = null;

        // Clearing the listener releases the handler's hold on the activity.
        leftImgBtnView.setOnClickListener(null);
        leftImgBtnView = null;
    }
}
