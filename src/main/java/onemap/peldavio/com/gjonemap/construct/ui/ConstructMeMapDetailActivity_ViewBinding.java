/*
 * Binds the map detail activity's four map-control fields and sends clicks from nine views to its
 * onViewClicked, using ButterKnife. The constructor fetches each required view from the source and
 * casts the two image controls and two text views into the target's fields. It attaches a
 * debouncing listener to each clickable view and keeps that view in a private field. unbind may
 * run only once: it clears the four fields, detaches the nine listeners and drops the references.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;

public class ConstructMeMapDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as already cleared.
   */
  private ConstructMeMapDetailActivity target;

  private View ivMapControlGpsView;

  private View ivMapControlTucengView;

  private View zoomInView;

  private View zoomOutView;

  private View locateView;

  private View toolbarIconView;

  private View navigationView;

  private View compassView;

  private View backView;

  /**
   * Each required lookup throws when its id is missing or of another type, so the activity's
   * layout must contain every one of these views before this runs.
   */
  @UiThread
  public ConstructMeMapDetailActivity_ViewBinding(ConstructMeMapDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Both image controls are fields and click targets, so each is fetched once, cast into its
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'iv_map_control_gps' and method 'onViewClicked'");
    target.iv_map_control_gps = Utils.castView(view, R.id.iv_map_control_gps, "field 'iv_map_control_gps'", ImageView.class);
    ivMapControlGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two GPS text views are only fields; they are the views the activity passes to
    // updateGpsView.
    target.tv_map_control_gps_bg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tv_map_control_gps_bg'", TextView.class);
    target.tv_map_control_gps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tv_map_control_gps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onViewClicked'");
    target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
    ivMapControlTucengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining seven views are bound by raw id for clicks only, so the activity's switch must
    // use the same ids for a click to do anything.
    view = Utils.findRequiredView(source, 2131296865, "method 'onViewClicked'");
    zoomInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296870, "method 'onViewClicked'");
    zoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296869, "method 'onViewClicked'");
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296864, "method 'onViewClicked'");
    toolbarIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296866, "method 'onViewClicked'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296868, "method 'onViewClicked'");
    compassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    backView = view;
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
    ConstructMeMapDetailActivity target = this.target;
    // A second unbind throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_map_control_gps = null;
    target.tv_map_control_gps_bg = null;
    target.tv_map_control_gps = null;
    target.iv_map_control_tuceng = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    ivMapControlGpsView.setOnClickListener(null);
    ivMapControlGpsView = null;
    ivMapControlTucengView.setOnClickListener(null);
    ivMapControlTucengView = null;
    zoomInView.setOnClickListener(null);
    zoomInView = null;
    zoomOutView.setOnClickListener(null);
    zoomOutView = null;
    locateView.setOnClickListener(null);
    locateView = null;
    toolbarIconView.setOnClickListener(null);
    toolbarIconView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    compassView.setOnClickListener(null);
    compassView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
