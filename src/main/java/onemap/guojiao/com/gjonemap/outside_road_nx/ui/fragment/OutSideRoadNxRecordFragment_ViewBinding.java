/*
 * Binds the record fragment's title, right text, tab layout and pager by id from the root view,
 * and throws on a missing or mistyped view. On unbind it nulls all four fields and drops the
 * target.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class OutSideRoadNxRecordFragment_ViewBinding implements Unbinder {
  private OutSideRoadNxRecordFragment target;

  @UiThread
  public OutSideRoadNxRecordFragment_ViewBinding(OutSideRoadNxRecordFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSideRoadNxRecordFragment target = this.target;
    // A second unbind throws, because the first unbind already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are cleared; the views themselves are left as they are.
    target.tv_title = null;
    target.tv_right = null;
    target.mTabLayout = null;
    target.viewPager = null;
  }
}
