/*
 * Connects EngineeringSuperviseMainActivity's four layout fields to views under a given root view
 * and routes clicks on both tab headers to its onViewClicked. Each lookup goes through Utils,
 * which fails on a missing id or a view of the wrong type. The two clickable views are kept so
 * unbind can later detach their listeners. unbind clears the activity's fields and listeners and
 * can run only once.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class EngineeringSuperviseMainActivity_ViewBinding implements Unbinder {
  private EngineeringSuperviseMainActivity target;

  private View tabWorkView;

  private View tabMeView;

  @UiThread
  public EngineeringSuperviseMainActivity_ViewBinding(final EngineeringSuperviseMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.z_engineering_supervise_work = Utils.findRequiredViewAsType(source, R.id.z_engineering_supervise_work, "field 'z_engineering_supervise_work'", LinearLayout.class);
    target.z_engineering_supervise_me = Utils.findRequiredViewAsType(source, R.id.z_engineering_supervise_me, "field 'z_engineering_supervise_me'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
    target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
    tabWorkView = view;
    // DebouncingOnClickListener passes the click to doClick and suppresses rapid repeat clicks, so
    // a quick double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
    target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
    tabMeView = view;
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
    EngineeringSuperviseMainActivity target = this.target;
    // Copying target into a local before nulling the field lets the method finish clearing the
    // activity while making any later unbind call throw at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_engineering_supervise_work = null;
    target.z_engineering_supervise_me = null;
    target.z_tab_work = null;
    target.z_tab_me = null;

    tabWorkView.setOnClickListener(null);
    tabWorkView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
