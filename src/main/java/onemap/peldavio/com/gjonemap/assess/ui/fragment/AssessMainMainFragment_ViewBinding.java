/*
 * Wires the views of an AssessMainMainFragment to its fields and its click handler, and later
 * undoes that wiring. The constructor looks up each view by resource id in the given source view
 * and stores the typed ones in the fragment's fields. It also gives ten views a debouncing click
 * listener that forwards to the fragment's onViewClicked, passing the clicked view so the fragment
 * can tell the buttons apart. Those ten views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind may run only once per binding.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class AssessMainMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private AssessMainMainFragment target;

  /**
   * Clickable views kept only so unbind can clear their listeners. For the zoom, layer, location,
   * search, filter and mask views, the fragment has no field of its own.
   */
  private View viewGps;

  private View viewPatrolStart;

  private View viewTuceng;

  private View viewZoomIn;

  private View viewZoomOut;

  private View viewLayer;

  private View viewTargetLocation;

  private View viewSearch;

  private View viewFiltration;

  private View viewMapMask;

  @UiThread
  public AssessMainMainFragment_ViewBinding(final AssessMainMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used only in that error message. Because this view is both a field and a click source, it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_mapfragment_gps, "field 'iv_map_control_gps' and method 'onViewClicked'");
    target.iv_map_control_gps = Utils.castView(view, R.id.iv_mapfragment_gps, "field 'iv_map_control_gps'", ImageView.class);
    viewGps = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields get a type-checked lookup and no listener, so none of the
    // retained view fields refers to them.
    target.tv_map_control_gps_bg = Utils.findRequiredViewAsType(source, R.id.tv_mapfragment_gps_bg, "field 'tv_map_control_gps_bg'", TextView.class);
    target.tv_map_control_gps = Utils.findRequiredViewAsType(source, R.id.tv_mapfragment_gps, "field 'tv_map_control_gps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tuceng, "field 'iv_map_control_tuceng' and method 'onViewClicked'");
    target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
    viewTuceng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.z_title = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'z_title'", LinearLayout.class);
    target.z_map_control = Utils.findRequiredViewAsType(source, R.id.z_map_control, "field 'z_map_control'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_patrol_start, "field 'tv_patrol_start' and method 'onViewClicked'");
    target.tv_patrol_start = Utils.castView(view, R.id.tv_patrol_start, "field 'tv_patrol_start'", TextView.class);
    viewPatrolStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are bound only for clicks, so nothing is stored on the fragment for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_zoom_in, "method 'onViewClicked'");
    viewZoomIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_out, "method 'onViewClicked'");
    viewZoomOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_layer, "method 'onViewClicked'");
    viewLayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_target_location, "method 'onViewClicked'");
    viewTargetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filtration, "method 'onViewClicked'");
    viewFiltration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Taps on the map mask go through the same onViewClicked as the buttons.
    view = Utils.findRequiredView(source, R.id.map_mask, "method 'onViewClicked'");
    viewMapMask = view;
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
    // The local copy lets this.target be cleared first, so a repeated call fails at the null check
    // instead of nulling fields twice.
    AssessMainMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its view hierarchy is gone.
    target.iv_map_control_gps = null;
    target.tv_map_control_gps_bg = null;
    target.tv_map_control_gps = null;
    target.iv_map_control_tuceng = null;
    target.z_title = null;
    target.z_map_control = null;
    target.tv_patrol_start = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // keeps the fragment reachable from the view.
    viewGps.setOnClickListener(null);
    viewGps = null;
    viewTuceng.setOnClickListener(null);
    viewTuceng = null;
    viewPatrolStart.setOnClickListener(null);
    viewPatrolStart = null;
    viewZoomIn.setOnClickListener(null);
    viewZoomIn = null;
    viewZoomOut.setOnClickListener(null);
    viewZoomOut = null;
    viewLayer.setOnClickListener(null);
    viewLayer = null;
    viewTargetLocation.setOnClickListener(null);
    viewTargetLocation = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFiltration.setOnClickListener(null);
    viewFiltration = null;
    viewMapMask.setOnClickListener(null);
    viewMapMask = null;
  }
}
