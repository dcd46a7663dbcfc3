/*
 * Binds the record list fragment's views with ButterKnife and routes clicks on z_checkall,
 * z_delete and z_upload_btn to target.onViewClicked. The constructor fills the four fields the
 * fragment declares with @BindView. It also keeps the three clickable views here so that unbind
 * can detach their listeners after the fragment's fields are nulled. unbind can run only once.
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

public class PlanReportRecordAfFragment_ViewBinding implements Unbinder {
  private PlanReportRecordAfFragment target;

  private View z_checkallView;

  private View z_deleteView;

  private View z_upload_btnView;

  @UiThread
  public PlanReportRecordAfFragment_ViewBinding(final PlanReportRecordAfFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.z_bottom_action = Utils.findRequiredViewAsType(source, R.id.z_bottom_action, "field 'z_bottom_action'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.z_checkall, "field 'z_checkall' and method 'onViewClicked'");
    target.z_checkall = Utils.castView(view, R.id.z_checkall, "field 'z_checkall'", LinearLayout.class);
    z_checkallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // z_delete and z_upload_btn are looked up only for their listener: the fragment has no field
    // for them, and this class keeps its own reference so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.z_delete, "method 'onViewClicked'");
    z_deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_upload_btn, "method 'onViewClicked'");
    z_upload_btnView = view;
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
    PlanReportRecordAfFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeLayout = null;
    target.z_bottom_action = null;
    target.z_checkall = null;

    z_checkallView.setOnClickListener(null);
    z_checkallView = null;
    z_deleteView.setOnClickListener(null);
    z_deleteView = null;
    z_upload_btnView.setOnClickListener(null);
    z_upload_btnView = null;
  }
}
