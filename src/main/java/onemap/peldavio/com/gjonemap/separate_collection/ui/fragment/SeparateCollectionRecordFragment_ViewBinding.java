/*
 * Binds the record fragment's fields and its click handler to views found in a root view, and
 * clears them again. The constructor looks up the two texts, the tab layout and the pager as
 * required views of the expected types. It also wires a debounced click listener, forwarding to
 * onViewClicked, on the view whose id the fragment's @OnClick lists. unbind can run only once; a
 * second call throws, and the first nulls the fields and detaches the listener so the fragment
 * drops its view references.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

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

public class SeparateCollectionRecordFragment_ViewBinding implements Unbinder {
  private SeparateCollectionRecordFragment target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View view2131298446;

  @UiThread
  public SeparateCollectionRecordFragment_ViewBinding(final SeparateCollectionRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, 2131298446, "method 'onViewClicked'");
    view2131298446 = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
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
    SeparateCollectionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.mTabLayout = null;
    target.viewPager = null;

    view2131298446.setOnClickListener(null);
    view2131298446 = null;
  }
}
