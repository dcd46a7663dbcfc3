/*
 * Binds MaintainWorkTaskLogActivity's annotated header, list and refresh views from a root view,
 * and sends debounced back clicks to onViewClicked. Every lookup is required, so a layout that
 * lacks one of these ids, or holds a different view type, fails during construction. unbind nulls
 * all six fields, removes the back listener and throws if called a second time. The activity's
 * initRecyclerView guards against the cleared fields by checking swipeLayout for null.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainWorkTaskLogActivity_ViewBinding implements Unbinder {
  private MaintainWorkTaskLogActivity target;

  /**
   * Held only so unbind can clear its click listener.
   */
  private View viewIvBack;

  @UiThread
  public MaintainWorkTaskLogActivity_ViewBinding(final MaintainWorkTaskLogActivity target,
      View source) {
    this.target = target;

    View view;
    target.z_new = Utils.findRequiredViewAsType(source, R.id.z_new, "field 'z_new'", LinearLayout.class);
    target.tv_jbdw_member = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_member, "field 'tv_jbdw_member'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    MaintainWorkTaskLogActivity target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_new = null;
    target.tv_jbdw_member = null;
    target.tv_jbdw_name = null;
    target.tv_status = null;
    target.recyclerview_list = null;
    target.swipeLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
