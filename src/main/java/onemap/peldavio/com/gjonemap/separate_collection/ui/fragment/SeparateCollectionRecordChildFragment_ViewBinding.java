/*
 * Connects a SeparateCollectionRecordChildFragment to its layout in the Butter Knife style. The
 * constructor assigns four required views to the fragment's fields. It also attaches debouncing
 * click listeners to three views, each forwarding to onViewClicked, which switches on the clicked
 * view's id. unbind undoes both steps by nulling the fragment's fields and removing the listeners,
 * and it throws if called a second time.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class SeparateCollectionRecordChildFragment_ViewBinding implements Unbinder {
    private SeparateCollectionRecordChildFragment target;

    private View checkAllView;
    private View deleteView;
    private View uploadView;

    @UiThread
    public SeparateCollectionRecordChildFragment_ViewBinding(final SeparateCollectionRecordChildFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.z_bottom_action = Utils.findRequiredViewAsType(source, R.id.z_bottom_action, "field 'z_bottom_action'", RelativeLayout.class);
        // z_checkall is both a field and a click target, so it is looked up once and cast to
        // LinearLayout. The cast throws if the layout uses another type, and the view is also kept
        // so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.z_checkall, "field 'z_checkall' and method 'onViewClicked'");
        target.z_checkall = Utils.castView(view, R.id.z_checkall, "field 'z_checkall'", LinearLayout.class);
        checkAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_upload, "method 'onViewClicked'");
        uploadView = view;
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
        SeparateCollectionRecordChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind call hits the exception above instead of the
        // fields that are already null.
        this.target = null;

        target.recyclerview = null;
        target.mSwipeLayout = null;
        target.z_bottom_action = null;
        target.z_checkall = null;

        checkAllView.setOnClickListener(null);
        checkAllView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
