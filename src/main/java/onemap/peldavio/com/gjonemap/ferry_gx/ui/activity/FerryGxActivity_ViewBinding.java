/*
 * Assigns FerryGxActivity's annotated fields from views found under a source view and sends clicks
 * on both tabs to onViewClicked. unbind undoes this once.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class FerryGxActivity_ViewBinding implements Unbinder {
  private FerryGxActivity target;

  /**
   * The tab views are kept so unbind can remove their click listeners after the target's fields
   * are cleared.
   */
  private View tabWorkView;
  private View tabMeView;

  @UiThread
  public FerryGxActivity_ViewBinding(final FerryGxActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw IllegalStateException when the id is missing or the view has the wrong
    // type, and the error names the field from the description string.
    target.zOutsideRoadWork = Utils.findRequiredViewAsType(source, R.id.z_outside_road_work, "field 'zOutsideRoadWork'", FrameLayout.class);
    target.zOutsideRoadMe = Utils.findRequiredViewAsType(source, R.id.z_outside_road_me, "field 'zOutsideRoadMe'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'zTabWork' and method 'onViewClicked'");
    target.zTabWork = Utils.castView(view, R.id.z_tab_work, "field 'zTabWork'", LinearLayout.class);
    tabWorkView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'zTabMe' and method 'onViewClicked'");
    target.zTabMe = Utils.castView(view, R.id.z_tab_me, "field 'zTabMe'", LinearLayout.class);
    tabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zTitle = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'zTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FerryGxActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields and listeners are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zOutsideRoadWork = null;
    target.zOutsideRoadMe = null;
    target.zTabWork = null;
    target.zTabMe = null;
    target.zTitle = null;

    tabWorkView.setOnClickListener(null);
    tabWorkView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
