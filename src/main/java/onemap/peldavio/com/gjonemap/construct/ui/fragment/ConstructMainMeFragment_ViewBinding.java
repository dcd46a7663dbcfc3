/*
 * Binds the tab layout and pager fields and routes clicks on the maintain view to onViewClicked;
 * unbind clears the fields and removes that click listener.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ConstructMainMeFragment_ViewBinding implements Unbinder {
  private ConstructMainMeFragment target;

  /**
   * Keeps the maintain view so unbind can detach its click listener.
   */
  private View view2131298298;

  @UiThread
  public ConstructMainMeFragment_ViewBinding(final ConstructMainMeFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.maintain, "method 'onViewClicked'");
    view2131298298 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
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
    ConstructMainMeFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;

    view2131298298.setOnClickListener(null);
    view2131298298 = null;
  }
}
