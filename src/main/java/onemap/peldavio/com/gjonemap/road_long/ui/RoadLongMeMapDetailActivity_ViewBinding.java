/*
 * Connects a map-detail screen's layout to its activity. The constructor finds views under a given
 * root, stores four of them in the activity's fields, and gives nine controls a debounced click
 * listener. Every one of those listeners forwards to the activity's single onViewClicked(View).
 * References to the nine clickable views are kept here so unbind() can detach their listeners. The
 * constructor runs first, on the UI thread, and unbind() runs at most once afterwards.
 */
package onemap.peldavio.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMeMapDetailActivity;

public class RoadLongMeMapDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null value is also how a repeated unbind() is detected.
   */
  private RoadLongMeMapDetailActivity target;

  /**
   * Held so unbind() can remove this view's click listener; the other View fields below serve the
   * same purpose.
   */
  private View mapControlGpsView;

  private View mapControlTucengView;

  private View mapControlBigView;

  private View mapControlSmallView;

  private View mapControlNorthView;

  private View mapControlAddView;

  private View mapControlHideView;

  private View mapControlOffsetView;

  private View mapControlHybridView;

  @UiThread
  public RoadLongMeMapDetailActivity_ViewBinding(final RoadLongMeMapDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'iv_map_control_gps' and method 'onViewClicked'");
    // Reuses the view just found instead of searching again, and fails if it is not an ImageView.
    target.iv_map_control_gps = Utils.castView(view, R.id.iv_map_control_gps, "field 'iv_map_control_gps'", ImageView.class);
    mapControlGpsView = view;
    // The listener captures target, so while it is attached the view keeps the activity reachable.
    // Debouncing drops a click that arrives before the previous one has been released on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and typed but get no listener.
    target.tv_map_control_gps_bg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tv_map_control_gps_bg'", TextView.class);
    target.tv_map_control_gps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tv_map_control_gps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onViewClicked'");
    target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
    mapControlTucengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on only click handling is bound. The activity has no field for these views, so
    // mapControlBigView and the fields after it are their only references.
    view = Utils.findRequiredView(source, R.id.iv_map_control_big, "method 'onViewClicked'");
    mapControlBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_small, "method 'onViewClicked'");
    mapControlSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_north, "method 'onViewClicked'");
    mapControlNorthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_add, "method 'onViewClicked'");
    mapControlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_hide, "method 'onViewClicked'");
    mapControlHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_offset, "method 'onViewClicked'");
    mapControlOffsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All nine controls share one handler, so onViewClicked must tell them apart by the View it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_map_control_hybrid, "method 'onViewClicked'");
    mapControlHybridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is copied and this.target cleared before anything else. A second call therefore fails
   * at the null check instead of calling methods on view fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoadLongMeMapDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_map_control_gps = null;
    target.tv_map_control_gps_bg = null;
    target.tv_map_control_gps = null;
    target.iv_map_control_tuceng = null;

    // Each listener is removed before its field is nulled; reversing the two steps would throw
    // NullPointerException.
    mapControlGpsView.setOnClickListener(null);
    mapControlGpsView = null;
    mapControlTucengView.setOnClickListener(null);
    mapControlTucengView = null;
    mapControlBigView.setOnClickListener(null);
    mapControlBigView = null;
    mapControlSmallView.setOnClickListener(null);
    mapControlSmallView = null;
    mapControlNorthView.setOnClickListener(null);
    mapControlNorthView = null;
    mapControlAddView.setOnClickListener(null);
    mapControlAddView = null;
    mapControlHideView.setOnClickListener(null);
    mapControlHideView = null;
    mapControlOffsetView.setOnClickListener(null);
    mapControlOffsetView = null;
    mapControlHybridView.setOnClickListener(null);
    mapControlHybridView = null;
  }
}
