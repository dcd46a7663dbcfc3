/*
 * Connects a PlanProjectMainFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's field, and on clickable views attaches a debouncing listener
 * that forwards to the fragment. The map controls and the z_msg layout go to onClick, and the
 * three ll_ layouts go to onViewClicked. Clickable views are also kept in this object's own
 * fields, so unbind can remove their listeners after the fragment's fields are nulled. Build one
 * binding per inflated view on the UI thread; unbind may run only once, since a second call
 * throws.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class PlanProjectMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the marker of whether unbind has
   * already run.
   */
  private PlanProjectMainFragment target;

  /**
   * Each view-prefixed field holds the same View as the matching fragment field, kept here so its
   * click listener can be cleared in unbind.
   */
  private View viewIvMapControlBig;

  private View viewIvMapControlSmall;

  private View viewIvMapControlLocation;

  private View viewIvMapControlTuceng;

  private View viewIvMapControlBiaoji;

  private View viewIvMapControlDaohang;

  private View viewIvMapControlGuiji;

  private View viewIvMapControlGps;

  private View viewZMain;

  private View viewLlGl;

  private View viewLlQl;

  private View viewLlAf;

  /**
   * Every lookup is required. Butter Knife's Utils throws an IllegalStateException naming the
   * quoted field or method if the id is absent from source, and castView throws if the view is not
   * of the given type. A layout change that drops or retypes any of these ids therefore fails here
   * at bind time.
   */
  @UiThread
  public PlanProjectMainFragment_ViewBinding(final PlanProjectMainFragment target, View source) {
    this.target = target;

    View view;
    // The MapView is bound only as a field; no click listener is set on it.
    target.map = Utils.findRequiredViewAsType(source, R.id.gj_plan_project_main_map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_control_big, "field 'ivMapControlBig' and method 'onClick'");
    target.ivMapControlBig = Utils.castView(view, R.id.iv_map_control_big, "field 'ivMapControlBig'", ImageView.class);
    viewIvMapControlBig = view;
    // Butter Knife's debouncing listener ignores a tap that follows another before the main thread
    // has re-enabled clicks. onClick receives the tapped view v and has to branch on its id, since
    // every control routes to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_small, "field 'ivMapControlSmall' and method 'onClick'");
    target.ivMapControlSmall = Utils.castView(view, R.id.iv_map_control_small, "field 'ivMapControlSmall'", ImageView.class);
    viewIvMapControlSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_location, "field 'ivMapControlLocation' and method 'onClick'");
    target.ivMapControlLocation = Utils.castView(view, R.id.iv_map_control_location, "field 'ivMapControlLocation'", ImageView.class);
    viewIvMapControlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment field here is iv_map_control_tuceng, while this object's holder is
    // viewIvMapControlTuceng; both names must be kept in step with unbind.
    view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onClick'");
    target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
    viewIvMapControlTuceng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_biaoji, "field 'ivMapControlBiaoji' and method 'onClick'");
    target.ivMapControlBiaoji = Utils.castView(view, R.id.iv_map_control_biaoji, "field 'ivMapControlBiaoji'", ImageView.class);
    viewIvMapControlBiaoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_daohang, "field 'ivMapControlDaohang' and method 'onClick'");
    target.ivMapControlDaohang = Utils.castView(view, R.id.iv_map_control_daohang, "field 'ivMapControlDaohang'", ImageView.class);
    viewIvMapControlDaohang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_guiji, "field 'ivMapControlGuiji' and method 'onClick'");
    target.ivMapControlGuiji = Utils.castView(view, R.id.iv_map_control_guiji, "field 'ivMapControlGuiji'", ImageView.class);
    viewIvMapControlGuiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'ivMapControlGps' and method 'onClick'");
    target.ivMapControlGps = Utils.castView(view, R.id.iv_map_control_gps, "field 'ivMapControlGps'", ImageView.class);
    viewIvMapControlGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two GPS text views get fields only, with no listeners, so unbind just nulls them.
    target.tvMapControlGpsBg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tvMapControlGpsBg'", TextView.class);
    target.tvMapControlGps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tvMapControlGps'", TextView.class);
    // The layout id is z_msg but the fragment field is zMain; the quoted string names the field
    // for the exception message.
    view = Utils.findRequiredView(source, R.id.z_msg, "field 'zMain' and method 'onClick'");
    target.zMain = Utils.castView(view, R.id.z_msg, "field 'zMain'", RelativeLayout.class);
    viewZMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.zSearch = Utils.findRequiredViewAsType(source, R.id.z_search, "field 'zSearch'", LinearLayout.class);
    target.zTitle = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'zTitle'", LinearLayout.class);
    // The ll_gl, ll_ql and ll_af layouts share onViewClicked rather than onClick, so that handler
    // must tell them apart by v's id.
    view = Utils.findRequiredView(source, R.id.ll_gl, "field 'llGl' and method 'onViewClicked'");
    target.llGl = Utils.castView(view, R.id.ll_gl, "field 'llGl'", LinearLayout.class);
    viewLlGl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ql, "field 'llQl' and method 'onViewClicked'");
    target.llQl = Utils.castView(view, R.id.ll_ql, "field 'llQl'", LinearLayout.class);
    viewLlQl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_af, "field 'llAf' and method 'onViewClicked'");
    target.llAf = Utils.castView(view, R.id.ll_af, "field 'llAf'", LinearLayout.class);
    viewLlAf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining layouts are bound as fields only; no click handling for them is set up in this
    // binding.
    target.zCaijiBtn = Utils.findRequiredViewAsType(source, R.id.z_caiji_btn, "field 'zCaijiBtn'", LinearLayout.class);
    target.zPatrolJinxingPaizhao = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_paizhao, "field 'zPatrolJinxingPaizhao'", LinearLayout.class);
    target.zPatrolJinxingTxt = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_txt, "field 'zPatrolJinxingTxt'", LinearLayout.class);
    target.zPatrolJinxingVoice = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_voice, "field 'zPatrolJinxingVoice'", LinearLayout.class);
    target.zPatrolJinxingQiaoliang = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_qiaoliang, "field 'zPatrolJinxingQiaoliang'", LinearLayout.class);
    target.zPatrolJinxingFushuwu = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_fushuwu, "field 'zPatrolJinxingFushuwu'", LinearLayout.class);
    target.zPatrolJinxingNext = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_next, "field 'zPatrolJinxingNext'", LinearLayout.class);
    target.zPatrolJinxingDesc = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_desc, "field 'zPatrolJinxingDesc'", LinearLayout.class);
    target.zPatrolJinxingEnd = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_end, "field 'zPatrolJinxingEnd'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.z_patrol_jinxing = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing, "field 'z_patrol_jinxing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated unbind fail fast with
    // IllegalStateException instead of touching the views twice.
    PlanProjectMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to this layout's views; the fragment
    // must not use them again until it is bound anew.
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
    target.zPatrolJinxingPaizhao = null;
    target.zPatrolJinxingTxt = null;
    target.zPatrolJinxingVoice = null;
    target.zPatrolJinxingQiaoliang = null;
    target.zPatrolJinxingFushuwu = null;
    target.zPatrolJinxingNext = null;
    target.zPatrolJinxingDesc = null;
    target.zPatrolJinxingEnd = null;
    target.llInfo = null;
    target.z_patrol_jinxing = null;

    // Listeners are removed through this object's own view fields, which are still set because
    // only the fragment's fields were cleared above. Each holder is then nulled so this binding
    // keeps no view either.
    viewIvMapControlBig.setOnClickListener(null);
    viewIvMapControlBig = null;
    viewIvMapControlSmall.setOnClickListener(null);
    viewIvMapControlSmall = null;
    viewIvMapControlLocation.setOnClickListener(null);
    viewIvMapControlLocation = null;
    viewIvMapControlTuceng.setOnClickListener(null);
    viewIvMapControlTuceng = null;
    viewIvMapControlBiaoji.setOnClickListener(null);
    viewIvMapControlBiaoji = null;
    viewIvMapControlDaohang.setOnClickListener(null);
    viewIvMapControlDaohang = null;
    viewIvMapControlGuiji.setOnClickListener(null);
    viewIvMapControlGuiji = null;
    viewIvMapControlGps.setOnClickListener(null);
    viewIvMapControlGps = null;
    viewZMain.setOnClickListener(null);
    viewZMain = null;
    viewLlGl.setOnClickListener(null);
    viewLlGl = null;
    viewLlQl.setOnClickListener(null);
    viewLlQl = null;
    viewLlAf.setOnClickListener(null);
    viewLlAf = null;
  }
}
