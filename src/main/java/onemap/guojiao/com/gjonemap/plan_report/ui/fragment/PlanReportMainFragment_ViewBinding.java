/*
 * Wires the views of the plan-report main fragment's layout to its fields and click handlers,
 * using ButterKnife's Utils lookups. The constructor finds each view in source by id, casts it to
 * the field's type and stores it on target. Nine views (the eight map control icons and zMain)
 * send clicks to target.onClick, while llGl, llQl and llAf send them to target.onViewClicked.
 * Every view that gets a listener is also kept in a private field here so unbind can detach it.
 * unbind may run only once: it nulls each bound field on the fragment and then removes the
 * listeners.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_report.ui.fragment.PlanReportMainFragment;

public class PlanReportMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is null after unbind, which is how a second unbind
   * is detected.
   */
  private PlanReportMainFragment target;

  /**
   * Each view with a click listener is kept in its own field so unbind can still reach it after
   * the fragment's own references have been set to null.
   */
  private View bigView;

  private View smallView;

  private View locationView;

  private View tucengView;

  private View biaojiView;

  private View daohangView;

  private View guijiView;

  private View gpsView;

  private View zMainView;

  private View llGlView;

  private View llQlView;

  private View llAfView;

  /**
   * Must run on the UI thread with source already inflated; each lookup fails with an exception
   * that carries the quoted description if the id is absent or the view has another type, so the
   * layout must contain every id used here.
   */
  @UiThread
  public PlanReportMainFragment_ViewBinding(final PlanReportMainFragment target, View source) {
    this.target = target;

    // The map view is only assigned and gets no listener.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    View view;
    // The local view is reused for every clickable view in turn: find it untyped, cast it for the
    // fragment field, remember it here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_map_control_big, "field 'ivMapControlBig' and method 'onClick'");
    target.ivMapControlBig = Utils.castView(view, R.id.iv_map_control_big, "field 'ivMapControlBig'", ImageView.class);
    bigView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives while the previous one is
    // still being dispatched, and passes the clicked view to target.onClick, the one handler
    // shared by all nine such views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_small, "field 'ivMapControlSmall' and method 'onClick'");
    target.ivMapControlSmall = Utils.castView(view, R.id.iv_map_control_small, "field 'ivMapControlSmall'", ImageView.class);
    smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_location, "field 'ivMapControlLocation' and method 'onClick'");
    target.ivMapControlLocation = Utils.castView(view, R.id.iv_map_control_location, "field 'ivMapControlLocation'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onClick'");
    target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
    tucengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_biaoji, "field 'ivMapControlBiaoji' and method 'onClick'");
    target.ivMapControlBiaoji = Utils.castView(view, R.id.iv_map_control_biaoji, "field 'ivMapControlBiaoji'", ImageView.class);
    biaojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_daohang, "field 'ivMapControlDaohang' and method 'onClick'");
    target.ivMapControlDaohang = Utils.castView(view, R.id.iv_map_control_daohang, "field 'ivMapControlDaohang'", ImageView.class);
    daohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_guiji, "field 'ivMapControlGuiji' and method 'onClick'");
    target.ivMapControlGuiji = Utils.castView(view, R.id.iv_map_control_guiji, "field 'ivMapControlGuiji'", ImageView.class);
    guijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'ivMapControlGps' and method 'onClick'");
    target.ivMapControlGps = Utils.castView(view, R.id.iv_map_control_gps, "field 'ivMapControlGps'", ImageView.class);
    gpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two GPS text views are bound for display only and get no listener.
    target.tvMapControlGpsBg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tvMapControlGpsBg'", TextView.class);
    target.tvMapControlGps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tvMapControlGps'", TextView.class);
    // zMain is a RelativeLayout but is clickable too, and goes to the same onClick as the map
    // icons.
    view = Utils.findRequiredView(source, R.id.z_main, "field 'zMain' and method 'onClick'");
    target.zMain = Utils.castView(view, R.id.z_main, "field 'zMain'", RelativeLayout.class);
    zMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.zSearch = Utils.findRequiredViewAsType(source, R.id.z_search, "field 'zSearch'", LinearLayout.class);
    target.zTitle = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'zTitle'", LinearLayout.class);
    // The three LinearLayouts from here on go to onViewClicked instead of onClick.
    view = Utils.findRequiredView(source, R.id.ll_gl, "field 'llGl' and method 'onViewClicked'");
    target.llGl = Utils.castView(view, R.id.ll_gl, "field 'llGl'", LinearLayout.class);
    llGlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ql, "field 'llQl' and method 'onViewClicked'");
    target.llQl = Utils.castView(view, R.id.ll_ql, "field 'llQl'", LinearLayout.class);
    llQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_af, "field 'llAf' and method 'onViewClicked'");
    target.llAf = Utils.castView(view, R.id.ll_af, "field 'llAf'", LinearLayout.class);
    llAfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views are plain field bindings with no listener, so unbind only nulls them.
    target.zCaijiBtn = Utils.findRequiredViewAsType(source, R.id.z_caiji_btn, "field 'zCaijiBtn'", LinearLayout.class);
    target.mRvProjectReport = Utils.findRequiredViewAsType(source, R.id.rv_project_report, "field 'mRvProjectReport'", RecyclerView.class);
    target.mCvProjectReport = Utils.findRequiredViewAsType(source, R.id.cv_project_report, "field 'mCvProjectReport'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets this.target be cleared before the fragment's fields are
    // nulled; a second call then finds null and throws.
    PlanReportMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it referring to views of a hierarchy that is being torn
    // down.
    target.map = null;
    target.ivMapControlBig = null;
    target.ivMapControlSmall = null;
    target.ivMapControlLocation = null;
    target.iv_map_control_tuceng = null;
    target.ivMapControlBiaoji = null;
    target.ivMapControlDaohang = null;
    target.ivMapControlGuiji = null;
    target.ivMapControlGps = null;
    target.tvMapControlGpsBg = null;
    target.tvMapControlGps = null;
    target.zMain = null;
    target.tvTitle = null;
    target.zSearch = null;
    target.zTitle = null;
    target.llGl = null;
    target.llQl = null;
    target.llAf = null;
    target.zCaijiBtn = null;
    target.mRvProjectReport = null;
    target.mCvProjectReport = null;

    // Listeners are removed through this class's own references, because the fragment's fields
    // were just nulled; each listener held the fragment, so removing it drops the views' hold on
    // it.
    bigView.setOnClickListener(null);
    bigView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    tucengView.setOnClickListener(null);
    tucengView = null;
    biaojiView.setOnClickListener(null);
    biaojiView = null;
    daohangView.setOnClickListener(null);
    daohangView = null;
    guijiView.setOnClickListener(null);
    guijiView = null;
    gpsView.setOnClickListener(null);
    gpsView = null;
    zMainView.setOnClickListener(null);
    zMainView = null;
    llGlView.setOnClickListener(null);
    llGlView = null;
    llQlView.setOnClickListener(null);
    llQlView = null;
    llAfView.setOnClickListener(null);
    llAfView = null;
  }
}
