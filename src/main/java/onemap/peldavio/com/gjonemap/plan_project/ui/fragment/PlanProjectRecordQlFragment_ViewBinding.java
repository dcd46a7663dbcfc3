/*
 * Binder for PlanProjectRecordQlFragment: the constructor finds four views in the source layout
 * and stores them on the fragment. It also sends clicks on three views to the fragment's single
 * onViewClicked, which must tell them apart by the view it receives. The clicked views are kept
 * here only so unbind can detach their listeners. unbind may run at most once, after construction.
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
import onemap.guojiao.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordQlFragment;

public class PlanProjectRecordQlFragment_ViewBinding implements Unbinder {
  private PlanProjectRecordQlFragment target;

  private View checkAllView;

  private View deleteView;

  private View uploadView;

  @UiThread
  public PlanProjectRecordQlFragment_ViewBinding(final PlanProjectRecordQlFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.z_bottom_action = Utils.findRequiredViewAsType(source, R.id.z_bottom_action, "field 'z_bottom_action'", RelativeLayout.class);
    // One lookup serves both purposes for z_checkall: it is stored on the fragment and it gets a
    // click listener. z_delete and z_upload only get listeners.
    view = Utils.findRequiredView(source, R.id.z_checkall, "field 'z_checkall' and method 'onViewClicked'");
    target.z_checkall = Utils.castView(view, R.id.z_checkall, "field 'z_checkall'", LinearLayout.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    PlanProjectRecordQlFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeLayout = null;
    target.z_bottom_action = null;
    target.z_checkall = null;

    // Clearing the listeners removes the references that lead from these views back to the
    // fragment through the anonymous listeners.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
