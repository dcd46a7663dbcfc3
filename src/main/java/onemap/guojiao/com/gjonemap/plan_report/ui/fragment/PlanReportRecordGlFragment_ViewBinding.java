/*
 * Connects PlanReportRecordGlFragment to its layout. The constructor looks up the list, refresh
 * layout, bottom action bar and select-all views by id and assigns them to the fragment's fields.
 * It then routes clicks on the select-all, delete and upload views to the fragment's single
 * onViewClicked, which tells them apart by view id. Each click view is kept in a field so that
 * unbind can remove its listener. unbind clears the fragment's fields and the three listeners, and
 * it throws if the binding was already cleared.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.fragment;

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

public class PlanReportRecordGlFragment_ViewBinding implements Unbinder {
    private PlanReportRecordGlFragment target;

    private View viewCheckAll;

    private View viewDelete;

    private View viewUpload;

    @UiThread
    public PlanReportRecordGlFragment_ViewBinding(final PlanReportRecordGlFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.z_bottom_action = Utils.findRequiredViewAsType(source, R.id.z_bottom_action, "field 'z_bottom_action'", RelativeLayout.class);
        // The select-all view is both a bound field and a click source, so it is looked up once
        // and then cast to LinearLayout for the field.
        view = Utils.findRequiredView(source, R.id.z_checkall, "field 'z_checkall' and method 'onViewClicked'");
        target.z_checkall = Utils.castView(view, R.id.z_checkall, "field 'z_checkall'", LinearLayout.class);
        viewCheckAll = view;
        // Debouncing listeners ignore repeated clicks that arrive in quick succession, which keeps
        // a double tap from toggling select-all twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_delete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_upload, "method 'onViewClicked'");
        viewUpload = view;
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
        PlanReportRecordGlFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any later unbind call reaches the exception
        // above.
        this.target = null;

        target.recyclerview = null;
        target.mSwipeLayout = null;
        target.z_bottom_action = null;
        target.z_checkall = null;

        // The listeners are removed so the views no longer call back into the fragment.
        viewCheckAll.setOnClickListener(null);
        viewCheckAll = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewUpload.setOnClickListener(null);
        viewUpload = null;
    }
}
