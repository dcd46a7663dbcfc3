/*
 * Binds MaintainSafeMainMeFragment's tab layout and pager fields to views in the given root view
 * and routes clicks on txt_addSafeRecord to onViewClicked. The clicked view is kept so unbind can
 * remove its listener. DebouncingOnClickListener suppresses rapid repeat clicks before forwarding
 * one.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeMainMeFragment_ViewBinding implements Unbinder {
    private MaintainSafeMainMeFragment target;

    private View addSafeRecordView;

    @UiThread
    public MaintainSafeMainMeFragment_ViewBinding(MaintainSafeMainMeFragment target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.txt_addSafeRecord, "method 'onViewClicked'");
        addSafeRecordView = view;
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
        MaintainSafeMainMeFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.viewPager = null;

        // Removing the listener stops the view from holding a reference to the fragment after
        // unbind.
        addSafeRecordView.setOnClickListener(null);
        addSafeRecordView = null;
    }
}
