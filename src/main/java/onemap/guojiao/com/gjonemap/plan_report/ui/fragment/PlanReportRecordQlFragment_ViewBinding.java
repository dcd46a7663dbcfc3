/*
 * Binds PlanReportRecordQlFragment to its layout. The constructor looks up recyclerview,
 * mSwipeLayout, z_bottom_action and z_checkall in source and assigns them to the fragment's
 * fields. It also routes clicks on z_checkall, z_record_delete and z_uploadall to the fragment's
 * onViewClicked through debouncing listeners. unbind reverses all of this and throws if it is
 * called a second time.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.fragment;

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

public class PlanReportRecordQlFragment_ViewBinding implements Unbinder {
  private PlanReportRecordQlFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewCheckAll;

  private View viewRecordDelete;

  private View viewUploadAll;

  @UiThread
  public PlanReportRecordQlFragment_ViewBinding(final PlanReportRecordQlFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.z_bottom_action = Utils.findRequiredViewAsType(source, R.id.z_bottom_action, "field 'z_bottom_action'", RelativeLayout.class);
    // z_checkall is looked up once and serves both as the field value, cast to LinearLayout, and
    // as a click target.
    view = Utils.findRequiredView(source, R.id.z_checkall, "field 'z_checkall' and method 'onViewClicked'");
    target.z_checkall = Utils.castView(view, R.id.z_checkall, "field 'z_checkall'", LinearLayout.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // z_record_delete and z_uploadall have no fields in the fragment; they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.z_record_delete, "method 'onViewClicked'");
    viewRecordDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_uploadall, "method 'onViewClicked'");
    viewUploadAll = view;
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
    PlanReportRecordQlFragment target = this.target;
    // target is cleared before the rest of the teardown, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeLayout = null;
    target.z_bottom_action = null;
    target.z_checkall = null;

    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewRecordDelete.setOnClickListener(null);
    viewRecordDelete = null;
    viewUploadAll.setOnClickListener(null);
    viewUploadAll = null;
  }
}
