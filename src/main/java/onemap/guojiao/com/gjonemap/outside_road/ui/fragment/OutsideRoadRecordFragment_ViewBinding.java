/*
 * Connects the record parent fragment to its layout by looking up the title, the right-hand text,
 * the tab layout and the pager by id and storing them in the fragment's fields. A click on the
 * z_right area is sent to onViewClicked through a debouncing listener. unbind clears the fields
 * and the listener and throws if called twice.
 */
package onemap.guojiao.com.gjonemap.outside_road.ui.fragment;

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

public class OutsideRoadRecordFragment_ViewBinding implements Unbinder {
  private OutsideRoadRecordFragment target;

  private View rightView;

  @UiThread
  public OutsideRoadRecordFragment_ViewBinding(final OutsideRoadRecordFragment target, View source
      ) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so a layout without
    // these views fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The click target z_right is a separate view from the tv_right text field; only its listener
    // is kept.
    view = Utils.findRequiredView(source, R.id.z_right, "method 'onViewClicked'");
    rightView = view;
    // Repeated clicks in quick succession are ignored, so one double tap does not toggle edit mode
    // twice.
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
    OutsideRoadRecordFragment target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.mTabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the view holding a reference to the fragment after unbinding.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
