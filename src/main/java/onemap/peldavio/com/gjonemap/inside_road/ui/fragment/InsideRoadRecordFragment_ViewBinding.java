/*
 * Connects InsideRoadRecordFragment to its layout by finding four views by id, assigning them to
 * the fragment's fields, and routing clicks on the right title view to onViewClicked. unbind
 * clears those fields and the click listener, and may run only once per binding.
 */
package onemap.peldavio.com.gjonemap.inside_road.ui.fragment;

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

public class InsideRoadRecordFragment_ViewBinding implements Unbinder {
    private InsideRoadRecordFragment target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View viewTvRight;

    @UiThread
    public InsideRoadRecordFragment_ViewBinding(final InsideRoadRecordFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once if an id is absent or has another view type, instead of
        // leaving a null field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        viewTvRight = view;
        // ButterKnife's debouncing listener drops clicks that arrive too soon after the previous
        // one, so rapid taps do not toggle select mode several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InsideRoadRecordFragment target = this.target;
        // Calling unbind a second time is rejected, because the target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right = null;
        target.mTabLayout = null;
        target.viewPager = null;

        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
