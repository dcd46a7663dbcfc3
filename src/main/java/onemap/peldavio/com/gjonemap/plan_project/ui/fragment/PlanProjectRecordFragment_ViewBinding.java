/*
 * Binds PlanProjectRecordFragment's title, right-hand label, tab layout and pager, and forwards
 * taps on z_right to its onViewClicked. unbind reverses this once and throws if called again.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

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

public class PlanProjectRecordFragment_ViewBinding implements Unbinder {
  private PlanProjectRecordFragment target;

  private View viewRight;

  @UiThread
  public PlanProjectRecordFragment_ViewBinding(final PlanProjectRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPager.class);
    // z_right gets no fragment field. viewRight is the only reference to it, kept so unbind can
    // detach its debouncing listener.
    view = Utils.findRequiredView(source, R.id.z_right, "method 'onViewClicked'");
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
    PlanProjectRecordFragment target = this.target;
    // Nulling target before clearing fields makes a second unbind throw instead of repeating the
    // work.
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
