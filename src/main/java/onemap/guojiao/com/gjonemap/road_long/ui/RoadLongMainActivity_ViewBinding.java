/*
 * Binds the main screen's four content containers and four tab containers from the given root view
 * into the activity's fields, and sends clicks on each tab to the activity's onViewClicked. The
 * constructor needs the layout to be in place already, because each Utils lookup throws if a view
 * is missing or has the wrong type. unbind reverses the work: it clears the activity fields,
 * detaches the listeners and drops the held views. It can run only once, because a second call
 * throws IllegalStateException.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongMainActivity_ViewBinding implements Unbinder {
  private RoadLongMainActivity target;

  /**
   * The tab views are held here as well as in the activity, so unbind can still detach their
   * listeners after the activity fields have been set to null.
   */
  private View tabWorkView;

  private View tabDynamicView;

  private View tabMailView;

  private View tabMeView;

  @UiThread
  public RoadLongMainActivity_ViewBinding(final RoadLongMainActivity target, View source) {
    this.target = target;

    View view;
    target.z_fragment_main = Utils.findRequiredViewAsType(source, R.id.z_fragment_main, "field 'z_fragment_main'", LinearLayout.class);
    target.z_fragment_dynamic = Utils.findRequiredViewAsType(source, R.id.z_fragment_dynamic, "field 'z_fragment_dynamic'", LinearLayout.class);
    target.z_fragment_mail = Utils.findRequiredViewAsType(source, R.id.z_fragment_mail, "field 'z_fragment_mail'", LinearLayout.class);
    target.z_fragment_me = Utils.findRequiredViewAsType(source, R.id.z_fragment_me, "field 'z_fragment_me'", LinearLayout.class);
    // The description string is used only in the error message when the id is not found. The
    // lookup and the castView below each throw instead of returning null.
    view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
    target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
    tabWorkView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main looper
    // re-enables clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_tab_dynamic, "field 'z_tab_dynamic' and method 'onViewClicked'");
    target.z_tab_dynamic = Utils.castView(view, R.id.z_tab_dynamic, "field 'z_tab_dynamic'", LinearLayout.class);
    tabDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_tab_mail, "field 'z_tab_mail' and method 'onViewClicked'");
    target.z_tab_mail = Utils.castView(view, R.id.z_tab_mail, "field 'z_tab_mail'", LinearLayout.class);
    tabMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
    target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
    tabMeView = view;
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
    RoadLongMainActivity target = this.target;
    // this.target is set to null right after this check, so any repeat call to unbind fails here
    // and never touches fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_fragment_main = null;
    target.z_fragment_dynamic = null;
    target.z_fragment_mail = null;
    target.z_fragment_me = null;
    target.z_tab_work = null;
    target.z_tab_dynamic = null;
    target.z_tab_mail = null;
    target.z_tab_me = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and a
    // view that outlives the activity would otherwise keep it reachable.
    tabWorkView.setOnClickListener(null);
    tabWorkView = null;
    tabDynamicView.setOnClickListener(null);
    tabDynamicView = null;
    tabMailView.setOnClickListener(null);
    tabMailView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
