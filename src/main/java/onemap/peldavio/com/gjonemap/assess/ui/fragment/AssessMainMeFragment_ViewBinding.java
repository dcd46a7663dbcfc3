/*
 * Binds AssessMainMeFragment's views in Butter Knife's generated style. The constructor fills the
 * tab layout and pager fields from the source view and routes debounced clicks on the maintain
 * button to onViewClicked. unbind clears those fields and the click listener, and it may run only
 * once per binding.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class AssessMainMeFragment_ViewBinding implements Unbinder {
  private AssessMainMeFragment target;

  private View maintainView;

  @UiThread
  public AssessMainMeFragment_ViewBinding(final AssessMainMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_maintain, "method 'onViewClicked'");
    maintainView = view;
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
    AssessMainMeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class that holds the fragment.
    maintainView.setOnClickListener(null);
    maintainView = null;
  }
}
