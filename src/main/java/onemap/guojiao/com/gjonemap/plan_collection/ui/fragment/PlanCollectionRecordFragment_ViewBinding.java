/*
 * Finds the four views and the ll_right click target of PlanCollectionRecordFragment in its
 * inflated layout, and undoes this in unbind. The constructor fills the target's fields and routes
 * clicks to onViewClicked. unbind clears them, and a second unbind throws.
 */
package onemap.guojiao.com.gjonemap.plan_collection.ui.fragment;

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

public class PlanCollectionRecordFragment_ViewBinding implements Unbinder {
    private PlanCollectionRecordFragment target;

    private View clickView;

    @UiThread
    public PlanCollectionRecordFragment_ViewBinding(final PlanCollectionRecordFragment target,
                                            View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type. The quoted text
        // only names the member in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);

        clickView = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
        // The debouncing listener ignores a click that arrives before the previous click's reset
        // has run on the main thread, so fast repeated taps toggle select mode once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanCollectionRecordFragment target = this.target;
        // Nulling target first marks the binding as used, so a repeated unbind fails here before
        // it touches any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right = null;
        target.mTabLayout = null;
        target.viewPager = null;

        // Detaching the listener drops the only path from the view back to target through the
        // anonymous class.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
