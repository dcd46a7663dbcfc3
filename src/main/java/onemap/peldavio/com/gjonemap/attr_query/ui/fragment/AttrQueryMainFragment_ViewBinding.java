/*
 * Binds an AttrQueryMainFragment to the views of its layout and later releases them. The
 * constructor looks up each view by resource id inside the source view, casts it to the type of
 * the matching fragment field and assigns it. Ten of those views also get a debounced click
 * listener that passes the clicked view to the fragment's single onClick(View) method, and those
 * ten are kept in this object's own fields. unbind() reverses this once: it nulls the fragment's
 * view fields, removes the listeners, and throws IllegalStateException on any later call.
 */
package onemap.peldavio.com.gjonemap.attr_query.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class AttrQueryMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Setting it to null there is what marks the bindings
   * as cleared and makes a second unbind fail.
   */
  private AttrQueryMainFragment target;

  /**
   * Only the ten views given click listeners are kept here, as plain Views. unbind needs them to
   * remove the listeners, because by then it has already nulled the fragment's own references.
   */
  private View ivMapControlBigView;
  private View ivMapControlSmallView;
  private View ivMapControlLocationView;
  private View ivMapControlTucengView;
  private View ivMapControlDaohangView;
  private View zMainView;
  private View ivSearchView;
  private View btnFindZhView;
  private View btnFindOperationView;
  private View btnFindRecordView;

  /**
   * Meant for the UI thread, as annotated, since it reads views and sets listeners. ButterKnife's
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is missing
   * from source, and castView throws it when the view has another type; each uses the quoted
   * description to name the field. So the layout must contain every id below with a compatible
   * view class, or construction fails part way.
   */
  @UiThread
  public AttrQueryMainFragment_ViewBinding(final AttrQueryMainFragment target, View source) {
    this.target = target;

    // Reused for each id that needs both a typed fragment field and a click listener.
    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // Looked up as a plain View first and cast afterwards, because the same object is stored typed
    // in the fragment and untyped here for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_map_control_big, "field 'ivMapControlBig' and method 'onClick'");
    target.ivMapControlBig = Utils.castView(view, R.id.iv_map_control_big, "field 'ivMapControlBig'", ImageView.class);
    ivMapControlBigView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread message. So of two taps landing before then, on this
    // or any other bound view, only the first reaches onClick. Every listener here forwards to the
    // same onClick, which must tell the views apart from v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_small, "field 'ivMapControlSmall' and method 'onClick'");
    target.ivMapControlSmall = Utils.castView(view, R.id.iv_map_control_small, "field 'ivMapControlSmall'", ImageView.class);
    ivMapControlSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_control_location, "field 'ivMapControlLocation' and method 'onClick'");
    target.ivMapControlLocation = Utils.castView(view, R.id.iv_map_control_location, "field 'ivMapControlLocation'", ImageView.class);
    ivMapControlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment field is named iv_map_control_tuceng while this class keeps
    // ivMapControlTucengView, so a rename on the fragment side must be matched here and in unbind.
    view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onClick'");
    target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
    ivMapControlTucengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only: no listener is set here, so this binding does not route its clicks to
    // onClick.
    target.ivMapControlBiaoji = Utils.findRequiredViewAsType(source, R.id.iv_map_control_biaoji, "field 'ivMapControlBiaoji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_control_daohang, "field 'ivMapControlDaohang' and method 'onClick'");
    target.ivMapControlDaohang = Utils.castView(view, R.id.iv_map_control_daohang, "field 'ivMapControlDaohang'", ImageView.class);
    ivMapControlDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivMapControlGuiji, ivMapControlGps and both GPS text views are likewise bound without
    // listeners.
    target.ivMapControlGuiji = Utils.findRequiredViewAsType(source, R.id.iv_map_control_guiji, "field 'ivMapControlGuiji'", ImageView.class);
    target.ivMapControlGps = Utils.findRequiredViewAsType(source, R.id.iv_map_control_gps, "field 'ivMapControlGps'", ImageView.class);
    target.tvMapControlGpsBg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tvMapControlGpsBg'", TextView.class);
    target.tvMapControlGps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tvMapControlGps'", TextView.class);
    // zMain is a RelativeLayout container, yet setting a listener makes it clickable, and it
    // forwards to onClick like the buttons.
    view = Utils.findRequiredView(source, R.id.zMain, "field 'zMain' and method 'onClick'");
    target.zMain = Utils.castView(view, R.id.zMain, "field 'zMain'", RelativeLayout.class);
    zMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etFindLxbm = Utils.findRequiredViewAsType(source, R.id.et_find_lxbm, "field 'etFindLxbm'", AutoCompleteTextView.class);
    target.tvFindLxmc = Utils.findRequiredViewAsType(source, R.id.tv_find_lxmc, "field 'tvFindLxmc'", TextView.class);
    target.zSearch = Utils.findRequiredViewAsType(source, R.id.zSearch, "field 'zSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.edFindZh = Utils.findRequiredViewAsType(source, R.id.ed_find_zh, "field 'edFindZh'", EditText.class);
    target.tvNearZh = Utils.findRequiredViewAsType(source, R.id.tv_nearZh, "field 'tvNearZh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_find_zh, "field 'btnFindZh' and method 'onClick'");
    target.btnFindZh = Utils.castView(view, R.id.btn_find_zh, "field 'btnFindZh'", Button.class);
    btnFindZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAllFindZh = Utils.findRequiredViewAsType(source, R.id.ll_all_find_zh, "field 'llAllFindZh'", LinearLayout.class);
    target.spinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_area, "field 'spinnerArea'", Spinner.class);
    target.ivShowDropDown = Utils.findRequiredViewAsType(source, R.id.iv_show_drop_down, "field 'ivShowDropDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_find_operation, "field 'btnFindOperation' and method 'onClick'");
    target.btnFindOperation = Utils.castView(view, R.id.btn_find_operation, "field 'btnFindOperation'", Button.class);
    btnFindOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAllFind = Utils.findRequiredViewAsType(source, R.id.ll_all_find, "field 'llAllFind'", LinearLayout.class);
    target.spinnerRoad = Utils.findRequiredViewAsType(source, R.id.spinner_road, "field 'spinnerRoad'", Spinner.class);
    target.ivShowDropDown1 = Utils.findRequiredViewAsType(source, R.id.iv_show_drop_down1, "field 'ivShowDropDown1'", ImageView.class);
    target.rlSpinnerRoad = Utils.findRequiredViewAsType(source, R.id.rl_spinner_road, "field 'rlSpinnerRoad'", RelativeLayout.class);
    // btnStartFind is bound without a listener, unlike the other find buttons around it.
    target.btnStartFind = Utils.findRequiredViewAsType(source, R.id.btn_start_find, "field 'btnStartFind'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_find_record, "field 'btnFindRecord' and method 'onClick'");
    target.btnFindRecord = Utils.castView(view, R.id.btn_find_record, "field 'btnFindRecord'", Button.class);
    btnFindRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFindRoadSp = Utils.findRequiredViewAsType(source, R.id.ll_find_road_sp, "field 'llFindRoadSp'", LinearLayout.class);
    target.llNewFind = Utils.findRequiredViewAsType(source, R.id.ll_new_find, "field 'llNewFind'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvCloseFind = Utils.findRequiredViewAsType(source, R.id.tv_close_find, "field 'tvCloseFind'", TextView.class);
    target.mLlSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
    target.mSwitchFixation = Utils.findRequiredViewAsType(source, R.id.switch_fixation, "field 'mSwitchFixation'", CheckBox.class);
    target.spinnerPickUp = Utils.findRequiredViewAsType(source, R.id.spinner_pick_up, "field 'spinnerPickUp'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttrQueryMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field assigned in the constructor, so the fragment stops holding views.
    // Fragment code that runs after unbind must expect these nulls.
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
    target.etFindLxbm = null;
    target.tvFindLxmc = null;
    target.zSearch = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.edFindZh = null;
    target.tvNearZh = null;
    target.btnFindZh = null;
    target.llAllFindZh = null;
    target.spinnerArea = null;
    target.ivShowDropDown = null;
    target.btnFindOperation = null;
    target.llAllFind = null;
    target.spinnerRoad = null;
    target.ivShowDropDown1 = null;
    target.rlSpinnerRoad = null;
    target.btnStartFind = null;
    target.btnFindRecord = null;
    target.llFindRoadSp = null;
    target.llNewFind = null;
    target.cardView = null;
    target.tvCloseFind = null;
    target.mLlSwitch = null;
    target.mSwitchFixation = null;
    target.spinnerPickUp = null;

    // Each anonymous listener captured target, so clearing the listeners breaks the
    // view-to-fragment reference. This relies on the ten saved views, which are non-null only if
    // the constructor finished.
    ivMapControlBigView.setOnClickListener(null);
    ivMapControlBigView = null;
    ivMapControlSmallView.setOnClickListener(null);
    ivMapControlSmallView = null;
    ivMapControlLocationView.setOnClickListener(null);
    ivMapControlLocationView = null;
    ivMapControlTucengView.setOnClickListener(null);
    ivMapControlTucengView = null;
    ivMapControlDaohangView.setOnClickListener(null);
    ivMapControlDaohangView = null;
    zMainView.setOnClickListener(null);
    zMainView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btnFindZhView.setOnClickListener(null);
    btnFindZhView = null;
    btnFindOperationView.setOnClickListener(null);
    btnFindOperationView = null;
    btnFindRecordView.setOnClickListener(null);
    btnFindRecordView = null;
  }
}
