/*
 * Connects PlanReportRecordFragment to its layout. The constructor looks up four required views by
 * id, assigns them to the fragment's fields, and routes clicks on the z_right view to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and the
 * click listener, and it may run only once per binding.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class PlanReportRecordFragment_ViewBinding implements Unbinder {
    private PlanReportRecordFragment target;

    private View viewRight;

    @UiThread
    public PlanReportRecordFragment_ViewBinding(final PlanReportRecordFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the view is missing or
        // has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.z_right, "method 'onViewClicked'");
        // Kept so that unbind can detach the listener later.
        viewRight = view;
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
        PlanReportRecordFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right = null;
        target.mTabLayout = null;
        target.viewPager = null;

        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
