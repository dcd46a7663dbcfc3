/*
 * Links DisasterRiskMainActivity's four LinearLayout fields to their views by ID and sends clicks
 * on both tab views to onViewClicked. Each view is looked up as required, so a layout lacking any
 * of these IDs fails while binding instead of later at first use. unbind clears the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class DisasterRiskMainActivity_ViewBinding implements Unbinder {
  private DisasterRiskMainActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View workTabView;
  private View meTabView;

  @UiThread
  public DisasterRiskMainActivity_ViewBinding(final DisasterRiskMainActivity target, View view) {
    this.target = target;

    View work, me;
    target.z_disaster_risk_work = Utils.findRequiredViewAsType(view, R.id.z_disaster_risk_work, "field 'z_disaster_risk_work'", LinearLayout.class);
    target.z_disaster_risk_me = Utils.findRequiredViewAsType(view, R.id.z_disaster_risk_me, "field 'z_disaster_risk_me'", LinearLayout.class);
    // The tab views are found as plain Views first and then cast, so the same reference can carry
    // both the field and the listener.
    work = Utils.findRequiredView(view, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
    target.z_tab_work = Utils.castView(work, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
    workTabView = work;
    // DebouncingOnClickListener ignores clicks that come in before the current click has finished,
    // so a quick double tap does not run onViewClicked twice in a row.
    work.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    me = Utils.findRequiredView(view, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
    target.z_tab_me = Utils.castView(me, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
    meTabView = me;
    me.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisasterRiskMainActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails loudly
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_disaster_risk_work = null;
    target.z_disaster_risk_me = null;
    target.z_tab_work = null;
    target.z_tab_me = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    workTabView.setOnClickListener(null);
    workTabView = null;
    meTabView.setOnClickListener(null);
    meTabView = null;
  }
}
