/*
 * Links the activity's four LinearLayout fields to views found under a root view and sends clicks
 * on the two tab views to onViewClicked. The constructor looks up each view and fails if it is
 * missing or of the wrong type. unbind reverses this by clearing the fields and detaching the
 * listeners, and calling it a second time throws.
 */
package onemap.peldavio.com.gjonemap.inside_road.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class InsideRoadMainActivity_ViewBinding implements Unbinder {
  private InsideRoadMainActivity target;

  private View workTabView;
  private View meTabView;

  @UiThread
  public InsideRoadMainActivity_ViewBinding(final InsideRoadMainActivity target, View source) {
    this.target = target;

    View view;
    target.z_inside_road_work = Utils.findRequiredViewAsType(source, R.id.z_inside_road_work, "field 'z_inside_road_work'", LinearLayout.class);
    target.z_inside_road_me = Utils.findRequiredViewAsType(source, R.id.z_inside_road_me, "field 'z_inside_road_me'", LinearLayout.class);
    // The tab views are taken as plain Views first so the same instance can be kept for attaching
    // and later removing its click listener.
    view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
    target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
    workTabView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
    target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
    meTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsideRoadMainActivity target = this.target;
    // A null target means unbind already ran, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_inside_road_work = null;
    target.z_inside_road_me = null;
    target.z_tab_work = null;
    target.z_tab_me = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    workTabView.setOnClickListener(null);
    workTabView = null;
    meTabView.setOnClickListener(null);
    meTabView = null;
  }
}
