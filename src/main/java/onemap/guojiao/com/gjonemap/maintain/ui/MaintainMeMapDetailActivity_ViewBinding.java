/*
 * Connects the activity to its layout. The constructor looks up each view by id in the source view
 * and assigns the four view fields the activity reads. It routes nine buttons' clicks to
 * onViewClicked through debouncing listeners. unbind works once: it clears those fields, detaches
 * every listener and drops the activity reference.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainMeMapDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private MaintainMeMapDetailActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  private View gpsView;

  private View tucengView;

  private View zoomInView;

  private View zoomOutView;

  private View locateView;

  private View extrasView;

  private View navView;

  private View routeView;

  private View backView;

  /**
   * findRequiredView throws if an id is missing from the layout, with a message naming the field
   * or method. castView throws if the view is not of the expected class.
   */
  @UiThread
  public MaintainMeMapDetailActivity_ViewBinding(final MaintainMeMapDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'iv_map_control_gps' and method 'onViewClicked'");
    target.iv_map_control_gps = Utils.castView(view, R.id.iv_map_control_gps, "field 'iv_map_control_gps'", ImageView.class);
    gpsView = view;
    // The debouncing listener ignores a click that arrives before the previous one's re-enable
    // task has run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These text views get no click listener; the activity only updates them from location
    // callbacks.
    target.tv_map_control_gps_bg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tv_map_control_gps_bg'", TextView.class);
    target.tv_map_control_gps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tv_map_control_gps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onViewClicked'");
    target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
    tucengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that have no field on the activity are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_map_control_zoom_in, "method 'onViewClicked'");
    zoomInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_zoom_out, "method 'onViewClicked'");
    zoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_locate, "method 'onViewClicked'");
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_extras, "method 'onViewClicked'");
    extrasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_nav, "method 'onViewClicked'");
    navView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_route, "method 'onViewClicked'");
    routeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainMeMapDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a failure later in this method still leaves
    // the binding marked as cleared.
    this.target = null;

    target.iv_map_control_gps = null;
    target.tv_map_control_gps_bg = null;
    target.tv_map_control_gps = null;
    target.iv_map_control_tuceng = null;

    // Removing each listener also drops the anonymous class's reference to the activity.
    gpsView.setOnClickListener(null);
    gpsView = null;
    tucengView.setOnClickListener(null);
    tucengView = null;
    zoomInView.setOnClickListener(null);
    zoomInView = null;
    zoomOutView.setOnClickListener(null);
    zoomOutView = null;
    locateView.setOnClickListener(null);
    locateView = null;
    extrasView.setOnClickListener(null);
    extrasView = null;
    navView.setOnClickListener(null);
    navView = null;
    routeView.setOnClickListener(null);
    routeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
