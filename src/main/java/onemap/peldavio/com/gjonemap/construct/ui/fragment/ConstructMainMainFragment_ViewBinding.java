/*
 * Connects a fragment to the views of its inflated layout, assigning eighteen views to fields on
 * the fragment and sending clicks from eighteen views to the fragment's single onViewClicked
 * method. The constructor looks up every view under the given source root and attaches listeners,
 * and unbind later reverses both steps. The listener views are also kept in this object's own
 * fields so unbind can detach them. The constructor must run once, before the fragment reads its
 * view fields, and unbind must run once, after which this object holds nothing.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

/**
 * Implements the library's Unbinder so the fragment can hold this object and release all bindings
 * through one unbind call.
 */
public class ConstructMainMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and unbind uses a null here as its sign that
   * bindings were already cleared.
   */
  private ConstructMainMainFragment target;

  /**
   * Each view that got a click listener is held in a field of this class, whether or not the
   * fragment also has a field for it, because unbind needs the view again to remove the listener.
   */
  private View viewIvMapControlGps;

  private View viewIvMapControlTuceng;

  private View viewIvPatrolStart;

  private View viewTvPatrolStart;

  private View viewIvPatrolPauseJixu;

  private View viewBtnMapControlCx;

  private View viewIvMapControlZd;

  private View viewIvMapControlYd;

  private View viewBtnMapControlJc;

  private View viewBtnMapControlDt;

  private View viewBtnMapControlPc;

  private View viewZPatrolParam;

  private View viewZPatrolStartBegin;

  private View viewZPatrolSearchLoc;

  private View viewZPatrolJinxingYijing;

  private View viewZPatrolJinxingSbzg;

  private View viewZPatrolStartClose;

  private View viewZPatrolSearchClose;

  /**
   * Every id looked up here must exist under source, or construction stops with
   * IllegalStateException. Views bound before the failing one keep their listeners, and target
   * stays set.
   */
  @UiThread
  public ConstructMainMainFragment_ViewBinding(final ConstructMainMainFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string only fills the error message when the id is missing. The view has
    // both a fragment field and a listener, so it is found once and reused for both.
    view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'iv_map_control_gps' and method 'onViewClicked'");
    // Fails with IllegalStateException if the found view is not an ImageView, naming the field in
    // the message.
    target.iv_map_control_gps = Utils.castView(view, R.id.iv_map_control_gps, "field 'iv_map_control_gps'", ImageView.class);
    viewIvMapControlGps = view;
    // The debouncing base class drops further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap reaches onViewClicked once. Every listener here passes the
    // clicked view, so onViewClicked must tell the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views looked up this way get a fragment field but no listener, so nothing about them needs
    // undoing beyond clearing the field.
    target.tv_map_control_gps_bg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tv_map_control_gps_bg'", TextView.class);
    target.tv_map_control_gps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tv_map_control_gps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onViewClicked'");
    target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
    viewIvMapControlTuceng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.z_title = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'z_title'", LinearLayout.class);
    target.z_map_control = Utils.findRequiredViewAsType(source, R.id.z_map_control, "field 'z_map_control'", LinearLayout.class);
    target.z_patrol_search = Utils.findRequiredViewAsType(source, R.id.z_patrol_search, "field 'z_patrol_search'", LinearLayout.class);
    target.et_patrol_search_name = Utils.findRequiredViewAsType(source, R.id.et_patrol_search_name, "field 'et_patrol_search_name'", EditText.class);
    target.z_patrol_start = Utils.findRequiredViewAsType(source, R.id.z_patrol_start, "field 'z_patrol_start'", LinearLayout.class);
    target.tv_patrol_start_ld_name = Utils.findRequiredViewAsType(source, R.id.tv_patrol_start_ld_name, "field 'tv_patrol_start_ld_name'", TextView.class);
    target.tv_patrol_start_lddistance = Utils.findRequiredViewAsType(source, R.id.tv_patrol_start_lddistance, "field 'tv_patrol_start_lddistance'", TextView.class);
    target.tv_patrol_start_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_patrol_start_ldbm, "field 'tv_patrol_start_ldbm'", TextView.class);
    target.tv_patrol_start_lk = Utils.findRequiredViewAsType(source, R.id.tv_patrol_start_lk, "field 'tv_patrol_start_lk'", TextView.class);
    target.tv_patrol_start_ldtype = Utils.findRequiredViewAsType(source, R.id.tv_patrol_start_ldtype, "field 'tv_patrol_start_ldtype'", TextView.class);
    // Both tv_patrol_start and iv_patrol_start get a field and a listener, and each click reaches
    // the same onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.tv_patrol_start, "field 'tv_patrol_start' and method 'onViewClicked'");
    target.tv_patrol_start = Utils.castView(view, R.id.tv_patrol_start, "field 'tv_patrol_start'", TextView.class);
    viewTvPatrolStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_patrol_start, "field 'iv_patrol_start' and method 'onViewClicked'");
    target.iv_patrol_start = Utils.castView(view, R.id.iv_patrol_start, "field 'iv_patrol_start'", ImageView.class);
    viewIvPatrolStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.z_patrol_jinxing = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing, "field 'z_patrol_jinxing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_patrol_pause_jixu, "field 'iv_patrol_pause_jixu' and method 'onViewClicked'");
    target.iv_patrol_pause_jixu = Utils.castView(view, R.id.iv_patrol_pause_jixu, "field 'iv_patrol_pause_jixu'", ImageView.class);
    viewIvPatrolPauseJixu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound only for clicks; the fragment gets no field for them, and the
    // reference stored just below is the only one this class keeps.
    view = Utils.findRequiredView(source, R.id.iv_map_control_zoom_in, "method 'onViewClicked'");
    // The pairing of each holder field to its id is set only by these assignments, and unbind
    // clears by field. A new binding therefore needs its own field, an assignment here and a
    // matching clear in unbind.
    viewBtnMapControlCx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_zoom_out, "method 'onViewClicked'");
    viewIvMapControlZd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_locate, "method 'onViewClicked'");
    viewIvMapControlYd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_bg, "method 'onViewClicked'");
    viewBtnMapControlJc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_navigation, "method 'onViewClicked'");
    viewBtnMapControlDt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_gps_bg, "method 'onViewClicked'");
    viewBtnMapControlPc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id is distinct from z_map_control at the field lookup above, so one layout part is
    // bound as a field and another as a click target.
    view = Utils.findRequiredView(source, R.id.z_map_control_btn, "method 'onViewClicked'");
    viewZPatrolParam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_patrol_start_begin, "method 'onViewClicked'");
    viewZPatrolStartBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_patrol_search_loc, "method 'onViewClicked'");
    viewZPatrolSearchLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_patrol_jinxing_yijing, "method 'onViewClicked'");
    viewZPatrolJinxingYijing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_patrol_jinxing_sbzg, "method 'onViewClicked'");
    viewZPatrolJinxingSbzg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_patrol_start_close, "method 'onViewClicked'");
    viewZPatrolStartClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup; only once it succeeds has every listener been attached and every
    // field filled.
    view = Utils.findRequiredView(source, R.id.z_patrol_search_close, "method 'onViewClicked'");
    viewZPatrolSearchClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on a bound instance, and only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConstructMainMainFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than acting
    // again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means any later call hits the check above, even if a
    // step below throws.
    this.target = null;

    // After these assignments the fragment's view fields are null, so code in the fragment that
    // reads them after unbind gets a NullPointerException.
    target.iv_map_control_gps = null;
    target.tv_map_control_gps_bg = null;
    target.tv_map_control_gps = null;
    target.iv_map_control_tuceng = null;
    target.z_title = null;
    target.z_map_control = null;
    target.z_patrol_search = null;
    target.et_patrol_search_name = null;
    target.z_patrol_start = null;
    target.tv_patrol_start_ld_name = null;
    target.tv_patrol_start_lddistance = null;
    target.tv_patrol_start_ldbm = null;
    target.tv_patrol_start_lk = null;
    target.tv_patrol_start_ldtype = null;
    target.tv_patrol_start = null;
    target.iv_patrol_start = null;
    target.z_patrol_jinxing = null;
    target.iv_patrol_pause_jixu = null;

    // Each anonymous listener captured the fragment when the constructor ran. Removing it drops
    // that path from the view tree back to the fragment, and then the holder field is cleared as
    // well.
    viewIvMapControlGps.setOnClickListener(null);
    viewIvMapControlGps = null;
    viewIvMapControlTuceng.setOnClickListener(null);
    viewIvMapControlTuceng = null;
    viewIvPatrolStart.setOnClickListener(null);
    viewIvPatrolStart = null;
    viewTvPatrolStart.setOnClickListener(null);
    viewTvPatrolStart = null;
    viewIvPatrolPauseJixu.setOnClickListener(null);
    viewIvPatrolPauseJixu = null;
    // The clears here follow the holder fields, not the ids, so each must name the same field the
    // constructor assigned.
    viewBtnMapControlCx.setOnClickListener(null);
    viewBtnMapControlCx = null;
    viewIvMapControlZd.setOnClickListener(null);
    viewIvMapControlZd = null;
    viewIvMapControlYd.setOnClickListener(null);
    viewIvMapControlYd = null;
    viewBtnMapControlJc.setOnClickListener(null);
    viewBtnMapControlJc = null;
    viewBtnMapControlDt.setOnClickListener(null);
    viewBtnMapControlDt = null;
    viewBtnMapControlPc.setOnClickListener(null);
    viewBtnMapControlPc = null;
    // This clears the listener that the constructor set on the z_map_control_btn view.
    viewZPatrolParam.setOnClickListener(null);
    viewZPatrolParam = null;
    viewZPatrolStartBegin.setOnClickListener(null);
    viewZPatrolStartBegin = null;
    viewZPatrolSearchLoc.setOnClickListener(null);
    viewZPatrolSearchLoc = null;
    viewZPatrolJinxingYijing.setOnClickListener(null);
    viewZPatrolJinxingYijing = null;
    viewZPatrolJinxingSbzg.setOnClickListener(null);
    viewZPatrolJinxingSbzg = null;
    viewZPatrolStartClose.setOnClickListener(null);
    viewZPatrolStartClose = null;
    viewZPatrolSearchClose.setOnClickListener(null);
    // Once this runs, this object holds neither the fragment nor any views, and nothing else is
    // left to release.
    viewZPatrolSearchClose = null;
  }
}
