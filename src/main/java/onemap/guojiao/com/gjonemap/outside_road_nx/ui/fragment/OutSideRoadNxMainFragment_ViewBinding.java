/*
 * Connects the main fragment's layout to its view fields and sends clicks on fifteen of those
 * views to the fragment's onClickView. The constructor finds each view by id in source and casts
 * it into the target field. For each clickable view it also keeps the raw view in a private field
 * and installs a DebouncingOnClickListener. unbind undoes both steps: it nulls every target field,
 * then removes the listener from each kept view and drops that reference. A binding is created
 * after the layout exists and unbound once; a second unbind throws.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import onemap.peldavio.com.gjonemap.R;

public class OutSideRoadNxMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null on unbind, which marks this binding as cleared.
   */
  private OutSideRoadNxMainFragment target;

  /**
   * This field and the fourteen below hold the same view objects as the clickable target fields.
   * They are kept here because unbind nulls the target fields first and still needs these views to
   * remove their listeners.
   */
  private View viewIvMapControlBig;

  private View viewIvMapControlSmall;

  private View viewIvMapControlLocation;

  private View viewIvMapControlTuceng;

  private View viewIvMapControlDaohang;

  private View viewZMain;

  private View viewZSearch;

  private View viewZCaijiBtnNo;

  private View viewZPatrolJinxingPaizhao;

  private View viewZPatrolJinxingQiaoliang;

  private View viewZPatrolJinxingNext;

  private View viewZPatrolJinxingEnd;

  private View viewIvPause;

  private View viewBtnFindRecord;

  private View viewBtnStartFind;

  @UiThread
  public OutSideRoadNxMainFragment_ViewBinding(final OutSideRoadNxMainFragment target,
      View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view passes through it: it is found, cast into the
    // target, stored in its own field, and then given its listener.
    View view;
    // The AMap MapView is bound like any other view. No listener is attached here.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // Lookup and cast are split into two steps so the raw View can be kept for unbind. The
    // description names both the field and the click method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_map_control_big, "field 'ivMapControlBig' and method 'onClickView'");
    target.ivMapControlBig = Utils.castView(view, R.id.iv_map_control_big, "field 'ivMapControlBig'", ImageView.class);
    viewIvMapControlBig = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks on any view using it until a
    // re-enable step posted to the main thread has run. A fast double tap therefore reaches
    // onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClickView with the clicked view. The
        // fragment has to tell the views apart by id.
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_small, "field 'ivMapControlSmall' and method 'onClickView'");
    target.ivMapControlSmall = Utils.castView(view, R.id.iv_map_control_small, "field 'ivMapControlSmall'", ImageView.class);
    viewIvMapControlSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_location, "field 'ivMapControlLocation' and method 'onClickView'");
    target.ivMapControlLocation = Utils.castView(view, R.id.iv_map_control_location, "field 'ivMapControlLocation'", ImageView.class);
    viewIvMapControlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // This field name uses underscores unlike its neighbours. The kept view is still named
    // viewIvMapControlTuceng, and unbind relies on that name.
    view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onClickView'");
    target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
    viewIvMapControlTuceng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Found without a click listener, unlike the map controls around it, so taps on it never reach
    // onClickView through this binding.
    target.ivMapControlBiaoji = Utils.findRequiredViewAsType(source, R.id.iv_map_control_biaoji, "field 'ivMapControlBiaoji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_control_daohang, "field 'ivMapControlDaohang' and method 'onClickView'");
    target.ivMapControlDaohang = Utils.castView(view, R.id.iv_map_control_daohang, "field 'ivMapControlDaohang'", ImageView.class);
    viewIvMapControlDaohang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Guiji and the two GPS views are display fields only. Nothing is attached to them, so unbind
    // just nulls them.
    target.ivMapControlGuiji = Utils.findRequiredViewAsType(source, R.id.iv_map_control_guiji, "field 'ivMapControlGuiji'", ImageView.class);
    target.ivMapControlGps = Utils.findRequiredViewAsType(source, R.id.iv_map_control_gps, "field 'ivMapControlGps'", ImageView.class);
    target.tvMapControlGpsBg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tvMapControlGpsBg'", TextView.class);
    target.tvMapControlGps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tvMapControlGps'", TextView.class);
    // A whole RelativeLayout is clickable here, so a tap anywhere inside it that no child consumes
    // goes to onClickView.
    view = Utils.findRequiredView(source, R.id.z_main, "field 'zMain' and method 'onClickView'");
    target.zMain = Utils.castView(view, R.id.z_main, "field 'zMain'", RelativeLayout.class);
    viewZMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_search, "field 'zSearch' and method 'onClickView'");
    target.zSearch = Utils.castView(view, R.id.z_search, "field 'zSearch'", LinearLayout.class);
    viewZSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // zCaijiBtnNo is clickable, while zCaijiBtn, bound just below, gets no listener.
    view = Utils.findRequiredView(source, R.id.z_caiji_btn_no, "field 'zCaijiBtnNo' and method 'onClickView'");
    target.zCaijiBtnNo = Utils.castView(view, R.id.z_caiji_btn_no, "field 'zCaijiBtnNo'", LinearLayout.class);
    viewZCaijiBtnNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.zCaijiBtn = Utils.findRequiredViewAsType(source, R.id.z_caiji_btn, "field 'zCaijiBtn'", LinearLayout.class);
    // This run of text views, down to tvCollectStatus, is bound without listeners. Each needs only
    // its field cleared on unbind.
    target.tvPatrolStartLdName = Utils.findRequiredViewAsType(source, R.id.tv_patrol_start_ld_name, "field 'tvPatrolStartLdName'", TextView.class);
    target.tvPatrolStartLddistance = Utils.findRequiredViewAsType(source, R.id.tv_patrol_start_lddistance, "field 'tvPatrolStartLddistance'", TextView.class);
    target.zPatrolStartStart = Utils.findRequiredViewAsType(source, R.id.z_patrol_start_start, "field 'zPatrolStartStart'", LinearLayout.class);
    target.tvLxmc = Utils.findRequiredViewAsType(source, R.id.tv_lxmc, "field 'tvLxmc'", TextView.class);
    target.tvLdbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tvLdbm'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvSpeedDesc = Utils.findRequiredViewAsType(source, R.id.tv_speed_desc, "field 'tvSpeedDesc'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDistanceDesc = Utils.findRequiredViewAsType(source, R.id.tv_distance_desc, "field 'tvDistanceDesc'", TextView.class);
    target.tvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'tvPointCount'", TextView.class);
    target.tvPointCountDesc = Utils.findRequiredViewAsType(source, R.id.tv_point_count_desc, "field 'tvPointCountDesc'", TextView.class);
    target.tvLastDistance = Utils.findRequiredViewAsType(source, R.id.tv_last_distance, "field 'tvLastDistance'", TextView.class);
    target.tvLastDistanceDesc = Utils.findRequiredViewAsType(source, R.id.tv_last_distance_desc, "field 'tvLastDistanceDesc'", TextView.class);
    target.tvCollectStatus = Utils.findRequiredViewAsType(source, R.id.tv_collect_status, "field 'tvCollectStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_patrol_jinxing_paizhao, "field 'zPatrolJinxingPaizhao' and method 'onClickView'");
    target.zPatrolJinxingPaizhao = Utils.castView(view, R.id.z_patrol_jinxing_paizhao, "field 'zPatrolJinxingPaizhao'", LinearLayout.class);
    viewZPatrolJinxingPaizhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The Txt and Voice layouts sit among clickable siblings but get no listener, so their clicks
    // are not routed through onClickView.
    target.zPatrolJinxingTxt = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_txt, "field 'zPatrolJinxingTxt'", LinearLayout.class);
    target.zPatrolJinxingVoice = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_voice, "field 'zPatrolJinxingVoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.z_patrol_jinxing_qiaoliang, "field 'zPatrolJinxingQiaoliang' and method 'onClickView'");
    target.zPatrolJinxingQiaoliang = Utils.castView(view, R.id.z_patrol_jinxing_qiaoliang, "field 'zPatrolJinxingQiaoliang'", LinearLayout.class);
    viewZPatrolJinxingQiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Fushuwu, like Txt and Voice, is bound without a listener, while Qiaoliang before it and Next
    // after it are clickable.
    target.zPatrolJinxingFushuwu = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_fushuwu, "field 'zPatrolJinxingFushuwu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.z_patrol_jinxing_next, "field 'zPatrolJinxingNext' and method 'onClickView'");
    target.zPatrolJinxingNext = Utils.castView(view, R.id.z_patrol_jinxing_next, "field 'zPatrolJinxingNext'", LinearLayout.class);
    viewZPatrolJinxingNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.llPointList = Utils.findRequiredViewAsType(source, R.id.ll_point_list, "field 'llPointList'", LinearLayout.class);
    target.zPatrolJinxingDesc = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing_desc, "field 'zPatrolJinxingDesc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.z_patrol_jinxing_end, "field 'zPatrolJinxingEnd' and method 'onClickView'");
    target.zPatrolJinxingEnd = Utils.castView(view, R.id.z_patrol_jinxing_end, "field 'zPatrolJinxingEnd'", LinearLayout.class);
    viewZPatrolJinxingEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // ivPause is the only clickable view between the info panel and the search controls.
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onClickView'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    viewIvPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // These three patrol containers are bound as plain LinearLayout fields. Field names with
    // underscores are used as they stand.
    target.z_patrol_start = Utils.findRequiredViewAsType(source, R.id.z_patrol_start, "field 'z_patrol_start'", LinearLayout.class);
    target.z_patrol_travel = Utils.findRequiredViewAsType(source, R.id.z_patrol_travel, "field 'z_patrol_travel'", LinearLayout.class);
    target.z_patrol_jinxing = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing, "field 'z_patrol_jinxing'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The Spinner is bound without an item-selected listener. Any selection handling has to be
    // attached by the fragment itself.
    target.spinnerRoad = Utils.findRequiredViewAsType(source, R.id.spinner_road, "field 'spinnerRoad'", Spinner.class);
    target.ivShowDropDown = Utils.findRequiredViewAsType(source, R.id.iv_show_drop_down, "field 'ivShowDropDown'", ImageView.class);
    // Cast to Button. If the layout declares this id with a type that is not a Button, castView
    // throws while binding.
    view = Utils.findRequiredView(source, R.id.btn_find_record, "field 'btnFindRecord' and method 'onClickView'");
    target.btnFindRecord = Utils.castView(view, R.id.btn_find_record, "field 'btnFindRecord'", Button.class);
    viewBtnFindRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.llAllFind = Utils.findRequiredViewAsType(source, R.id.ll_all_find, "field 'llAllFind'", LinearLayout.class);
    // The last clickable view. With it, the fifteen kept view fields are all set, matching the
    // fifteen listener removals in unbind.
    view = Utils.findRequiredView(source, R.id.btn_start_find, "field 'btnStartFind' and method 'onClickView'");
    target.btnStartFind = Utils.castView(view, R.id.btn_start_find, "field 'btnStartFind'", Button.class);
    viewBtnStartFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.llFindRoadSp = Utils.findRequiredViewAsType(source, R.id.ll_find_road_sp, "field 'llFindRoadSp'", LinearLayout.class);
    // The id btn_card is bound to a CardView field named cardView, with no listener.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.btn_card, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be reached after this.target is nulled below.
    OutSideRoadNxMainFragment target = this.target;
    // A second call throws because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, in the same order. The fragment then keeps no
    // references to views of this layout.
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
    target.zCaijiBtnNo = null;
    target.zCaijiBtn = null;
    target.tvPatrolStartLdName = null;
    target.tvPatrolStartLddistance = null;
    target.zPatrolStartStart = null;
    target.tvLxmc = null;
    target.tvLdbm = null;
    target.tvSpeed = null;
    target.tvSpeedDesc = null;
    target.tvDistance = null;
    target.tvDistanceDesc = null;
    target.tvPointCount = null;
    target.tvPointCountDesc = null;
    target.tvLastDistance = null;
    target.tvLastDistanceDesc = null;
    target.tvCollectStatus = null;
    target.zPatrolJinxingPaizhao = null;
    target.zPatrolJinxingTxt = null;
    target.zPatrolJinxingVoice = null;
    target.zPatrolJinxingQiaoliang = null;
    target.zPatrolJinxingFushuwu = null;
    target.zPatrolJinxingNext = null;
    target.llPointList = null;
    target.zPatrolJinxingDesc = null;
    target.zPatrolJinxingEnd = null;
    target.llInfo = null;
    target.ivPause = null;
    target.z_patrol_start = null;
    target.z_patrol_travel = null;
    target.z_patrol_jinxing = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.spinnerRoad = null;
    target.ivShowDropDown = null;
    target.btnFindRecord = null;
    target.llAllFind = null;
    target.btnStartFind = null;
    target.llFindRoadSp = null;
    target.cardView = null;

    // Listeners are removed through the kept views, because the target fields are already null.
    // Each anonymous listener holds the final target, so a listener left in place would keep the
    // fragment reachable from its view.
    viewIvMapControlBig.setOnClickListener(null);
    viewIvMapControlBig = null;
    // In each pair the listener is removed before the reference is dropped. Once the field is
    // null, that view could no longer be reached to detach it.
    viewIvMapControlSmall.setOnClickListener(null);
    viewIvMapControlSmall = null;
    viewIvMapControlLocation.setOnClickListener(null);
    viewIvMapControlLocation = null;
    viewIvMapControlTuceng.setOnClickListener(null);
    viewIvMapControlTuceng = null;
    viewIvMapControlDaohang.setOnClickListener(null);
    viewIvMapControlDaohang = null;
    viewZMain.setOnClickListener(null);
    viewZMain = null;
    viewZSearch.setOnClickListener(null);
    viewZSearch = null;
    viewZCaijiBtnNo.setOnClickListener(null);
    viewZCaijiBtnNo = null;
    viewZPatrolJinxingPaizhao.setOnClickListener(null);
    viewZPatrolJinxingPaizhao = null;
    viewZPatrolJinxingQiaoliang.setOnClickListener(null);
    viewZPatrolJinxingQiaoliang = null;
    viewZPatrolJinxingNext.setOnClickListener(null);
    viewZPatrolJinxingNext = null;
    viewZPatrolJinxingEnd.setOnClickListener(null);
    viewZPatrolJinxingEnd = null;
    viewIvPause.setOnClickListener(null);
    viewIvPause = null;
    viewBtnFindRecord.setOnClickListener(null);
    viewBtnFindRecord = null;
    // After this last pair the binding holds no view or fragment references. Any further unbind
    // fails at the target check.
    viewBtnStartFind.setOnClickListener(null);
    viewBtnStartFind = null;
  }
}
