/*
 * Connects the activity's bound fields to views found in the source view and routes clicks on the
 * arrow and the back button to onViewClicked. The constructor looks up every view by id; a
 * required view that is missing makes the lookup throw. unbind nulls each field and detaches both
 * click listeners, and it may run only once.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ConstructWorkJinduHistoryZxActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  private ConstructWorkJinduHistoryZxActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View menuArrowView;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View leftButtonView;

  @UiThread
  public ConstructWorkJinduHistoryZxActivity_ViewBinding(final ConstructWorkJinduHistoryZxActivity target,
      View source) {
    this.target = target;

    View view;
    // This view serves both as a field and as a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.iv_menu_arrow, "field 'iv_menu_arrow' and method 'onViewClicked'");
    target.iv_menu_arrow = Utils.castView(view, R.id.iv_menu_arrow, "field 'iv_menu_arrow'", ImageView.class);
    menuArrowView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so a fast double tap toggles the section once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.z_assigned_detail = Utils.findRequiredViewAsType(source, R.id.z_assigned_detail, "field 'z_assigned_detail'", LinearLayout.class);
    target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
    target.tv_bhtype = Utils.findRequiredViewAsType(source, R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
    target.tv_bhname = Utils.findRequiredViewAsType(source, R.id.tv_bhname, "field 'tv_bhname'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    target.tv_jb_time = Utils.findRequiredViewAsType(source, R.id.tv_jb_time, "field 'tv_jb_time'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    // The back button has no field; only its click is routed.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    leftButtonView = view;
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
    ConstructWorkJinduHistoryZxActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_menu_arrow = null;
    target.z_assigned_detail = null;
    target.tv_wt_type = null;
    target.tv_bhtype = null;
    target.tv_bhname = null;
    target.tv_jbdw_name = null;
    target.tv_jb_time = null;
    target.tv_done_time = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.recyclerview_img = null;
    target.tv_remark = null;
    target.recyclerview_list = null;

    // Removing the listeners drops their references to the activity held by the anonymous click
    // handlers.
    menuArrowView.setOnClickListener(null);
    menuArrowView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
