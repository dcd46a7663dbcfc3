/*
 * Binds the record fragment's title, right-hand text, tab strip and pager to its fields, and sends
 * debounced clicks on the action button to onViewClicked. The action button reference is kept only
 * so unbind can remove its listener. unbind then nulls the four view fields and throws if called
 * again once target is cleared.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.ui.fragment;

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

public class DisasterRiskRecordFragment_ViewBinding implements Unbinder {
  private DisasterRiskRecordFragment target;

  private View actionButton;

  @UiThread
  public DisasterRiskRecordFragment_ViewBinding(final DisasterRiskRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    // The action button has no field in the fragment and only its click is bound, yet the lookup
    // is still required: a layout without it fails here.
    view = Utils.findRequiredView(source, R.id.actionButton, "method 'onViewClicked'");
    actionButton = view;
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
    DisasterRiskRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.mTabLayout = null;
    target.viewPager = null;

    actionButton.setOnClickListener(null);
    actionButton = null;
  }
}
