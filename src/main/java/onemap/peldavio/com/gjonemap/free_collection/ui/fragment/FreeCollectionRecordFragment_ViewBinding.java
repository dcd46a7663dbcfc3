/*
 * Binds FreeCollectionRecordFragment's tv_title, tv_right, mTabLayout and viewPager fields, and
 * forwards clicks on one more view, found by raw numeric id, to its onViewClicked. unbind nulls
 * the fields and detaches that listener, and throws if run twice.
 */
package onemap.peldavio.com.gjonemap.free_collection.ui.fragment;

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

public class FreeCollectionRecordFragment_ViewBinding implements Unbinder {
  private FreeCollectionRecordFragment target;

  private View viewEditToggle;

  @UiThread
  public FreeCollectionRecordFragment_ViewBinding(final FreeCollectionRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // This raw id is the same value the fragment's @OnClick and switch compare against, so all
    // three must stay equal.
    view = Utils.findRequiredView(source, 2131298446, "method 'onViewClicked'");
    viewEditToggle = view;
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
    FreeCollectionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails at the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.mTabLayout = null;
    target.viewPager = null;

    viewEditToggle.setOnClickListener(null);
    viewEditToggle = null;
  }
}
