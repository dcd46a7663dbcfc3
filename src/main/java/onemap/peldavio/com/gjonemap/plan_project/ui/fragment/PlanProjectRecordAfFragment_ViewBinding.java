/*
 * Binds a PlanProjectRecordAfFragment's list, swipe layout and bottom action bar to its inflated
 * layout, and routes taps on the check-all, delete and upload controls to its onViewClicked. Only
 * check-all also becomes a fragment field; delete and upload are held just here, for listener
 * removal. unbind clears fields and listeners once and throws on a second call.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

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
import onemap.guojiao.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordAfFragment;

public class PlanProjectRecordAfFragment_ViewBinding implements Unbinder {
  private PlanProjectRecordAfFragment target;

  private View viewCheckAll;

  private View viewDelete;

  private View viewUpload;

  @UiThread
  public PlanProjectRecordAfFragment_ViewBinding(final PlanProjectRecordAfFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.z_bottom_action = Utils.findRequiredViewAsType(source, R.id.z_bottom_action, "field 'z_bottom_action'", RelativeLayout.class);
    // All three clickable views share onViewClicked, which must branch on v's id; the debouncing
    // listener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.z_checkall, "field 'z_checkall' and method 'onViewClicked'");
    target.z_checkall = Utils.castView(view, R.id.z_checkall, "field 'z_checkall'", LinearLayout.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // z_delete has no fragment field, so viewDelete is its only reference and the only way unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.z_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_upload, "method 'onViewClicked'");
    viewUpload = view;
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
    PlanProjectRecordAfFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeLayout = null;
    target.z_bottom_action = null;
    target.z_checkall = null;

    // Listeners are detached through the binding's own references. This covers delete and upload,
    // which the fragment never held.
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
  }
}
