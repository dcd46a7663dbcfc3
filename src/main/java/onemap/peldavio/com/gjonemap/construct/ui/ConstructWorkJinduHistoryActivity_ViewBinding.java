/*
 * Binds ConstructWorkJinduHistoryActivity's list and swipe layout into its fields and sends clicks
 * on the cancel row to onViewClicked, which the activity uses to close itself. Lookups throw if
 * either id is missing, so the activity's layout must contain both. unbind clears the fields and
 * the listener and can run only once.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ConstructWorkJinduHistoryActivity_ViewBinding implements Unbinder {
  private ConstructWorkJinduHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener; the cancel view has no activity field.
   */
  private View viewAssignedCancel;

  @UiThread
  public ConstructWorkJinduHistoryActivity_ViewBinding(final ConstructWorkJinduHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.z_assigned_cancel, "method 'onViewClicked'");
    viewAssignedCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null; nulling swipeLayout
   * here makes the activity's setupRecyclerView skip its work afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConstructWorkJinduHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_list = null;
    target.swipeLayout = null;

    viewAssignedCancel.setOnClickListener(null);
    viewAssignedCancel = null;
  }
}
