/*
 * Binds `PlanReportActivity`'s annotated fields to views found under a source view, and routes
 * clicks on the two tab views to `onViewClicked`. The constructor sets the target's fields and
 * listeners, and `unbind` undoes both. `unbind` may be called only once per binding.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class PlanReportActivity_ViewBinding implements Unbinder {
  private PlanReportActivity target;

  /**
   * Kept so `unbind` can detach the click listener even after the target's field is cleared.
   */
  private View viewZTabWork;

  private View viewZTabMe;

  @UiThread
  public PlanReportActivity_ViewBinding(final PlanReportActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, naming the field
    // in the message.
    target.z_plan_work = Utils.findRequiredViewAsType(source, R.id.z_plan_work, "field 'z_plan_work'", LinearLayout.class);
    target.z_plan_me = Utils.findRequiredViewAsType(source, R.id.z_plan_me, "field 'z_plan_me'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
    target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
    viewZTabWork = view;
    // Debounced listener that forwards the clicked view to the activity, where a switch on its id
    // picks the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
    target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
    viewZTabMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for the activity's use; no listener is attached here.
    target.z_title = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'z_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanReportActivity target = this.target;
    // A second call finds `target` already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_plan_work = null;
    target.z_plan_me = null;
    target.z_tab_work = null;
    target.z_tab_me = null;
    target.z_title = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    viewZTabWork.setOnClickListener(null);
    viewZTabWork = null;
    viewZTabMe.setOnClickListener(null);
    viewZTabMe = null;
  }
}
