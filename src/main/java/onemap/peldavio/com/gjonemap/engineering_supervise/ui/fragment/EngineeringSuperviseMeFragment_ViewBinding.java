/*
 * Butter Knife binding for EngineeringSuperviseMeFragment. It assigns mTabLayout and viewPager,
 * and sends clicks on view 2131298298 through a debounced listener to onViewClicked, which handles
 * only that id. unbind nulls the two fields and detaches the listener; calling it a second time
 * throws IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class EngineeringSuperviseMeFragment_ViewBinding implements Unbinder {
    private EngineeringSuperviseMeFragment target;
    private View view2131298298;

    @UiThread
    public EngineeringSuperviseMeFragment_ViewBinding(final EngineeringSuperviseMeFragment target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // This raw id must stay equal to the @OnClick id and the switch case in the fragment. If
        // they differ, the lookup and the handler no longer match.
        View view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
        view2131298298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run.
        EngineeringSuperviseMeFragment engineeringSuperviseMeFragment = this.target;
        if (engineeringSuperviseMeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            engineeringSuperviseMeFragment.mTabLayout = null;
            engineeringSuperviseMeFragment.viewPager = null;
            this.view2131298298.setOnClickListener(null);
            this.view2131298298 = null;
        }
    }
}
