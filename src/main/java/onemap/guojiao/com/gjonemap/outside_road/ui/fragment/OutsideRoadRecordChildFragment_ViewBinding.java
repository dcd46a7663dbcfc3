/*
 * Connects the record child fragment to its layout by looking up the list, refresh layout, bottom
 * bar and check-all views by id and storing them in the fragment's fields. Clicks on check-all,
 * delete and upload are routed to the fragment's onViewClicked through debouncing listeners.
 * unbind reverses this by clearing the fields and listeners, and a second unbind throws.
 */
package onemap.guojiao.com.gjonemap.outside_road.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class OutsideRoadRecordChildFragment_ViewBinding implements Unbinder {
  private OutsideRoadRecordChildFragment target;

  private View checkAllView;

  private View deleteView;

  private View uploadView;

  @UiThread
  public OutsideRoadRecordChildFragment_ViewBinding(final OutsideRoadRecordChildFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the view tree or the view has another type,
    // so a layout without these views fails at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.z_bottom_action = Utils.findRequiredViewAsType(source, R.id.z_bottom_action, "field 'z_bottom_action'", RelativeLayout.class);
    // z_checkall is both a field and a click target, so it is found once, cast into the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.z_checkall, "field 'z_checkall' and method 'onViewClicked'");
    target.z_checkall = Utils.castView(view, R.id.z_checkall, "field 'z_checkall'", LinearLayout.class);
    // Kept only so unbind can remove the listener.
    checkAllView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Delete and upload are bound only for clicks; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.z_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_upload, "method 'onViewClicked'");
    uploadView = view;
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
    OutsideRoadRecordChildFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeLayout = null;
    target.z_bottom_action = null;
    target.z_checkall = null;

    // Removing the listeners stops the views holding a reference to the fragment after unbinding.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
