/*
 * Connects a MaintainMainJiluActivity to the views of its layout. The constructor finds each view
 * under the given root by id, stores it in a field of the activity, and routes clicks on
 * twenty-two views to the activity's one onViewClick method through debouncing listeners. unbind
 * reverses this: it clears the activity's view fields and detaches every listener, and works only
 * once per binding. Every lookup is required, so a layout without one of these ids stops binding
 * with an IllegalStateException.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Holds the activity until unbind, plus one reference per view that got a click listener, because
 * some of those views are never stored in a field of the activity.
 */
public class MaintainMainJiluActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here means the bindings are already
   * gone.
   */
  private MaintainMainJiluActivity target;

  /**
   * Each clickableViewN keeps the Nth view given a listener, in constructor order, so unbind can
   * call setOnClickListener(null) on it; views bound only to a method are reachable from nowhere
   * else.
   */
  private View clickableView1;
  private View clickableView2;
  private View clickableView3;
  private View clickableView4;
  private View clickableView5;
  private View clickableView6;
  private View clickableView7;
  private View clickableView8;
  private View clickableView9;
  private View clickableView10;
  private View clickableView11;
  private View clickableView12;
  private View clickableView13;
  private View clickableView14;
  private View clickableView15;
  private View clickableView16;
  private View clickableView17;
  private View clickableView18;
  private View clickableView19;
  private View clickableView20;
  private View clickableView21;
  private View clickableView22;

  /**
   * Must run on the main thread once `source` holds the inflated layout; it writes straight into
   * the activity's fields, so the activity must not read them before this returns.
   */
  @UiThread
  public MaintainMainJiluActivity_ViewBinding(MaintainMainJiluActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while it is cast, stored and given
    // its listener.
    View view;
    // Butter Knife's findRequiredViewAsType finds the view by id and casts it to the class given;
    // a missing view or wrong type throws IllegalStateException, and the quoted text names the
    // field in that message.
    target.tv_label_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_label_xz_name, "field 'tv_label_xz_name'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_label_record_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_label_record_lxbm, "field 'tv_label_record_lxbm'", TextView.class);
    target.tv_record_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_record_lxbm, "field 'tv_record_lxbm'", TextView.class);
    target.tv_record_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_record_ldbm, "field 'tv_record_ldbm'", TextView.class);
    target.tv_label_zh = Utils.findRequiredViewAsType(source, R.id.tv_label_zh, "field 'tv_label_zh'", TextView.class);
    // The EditText fields get the same lookup; only the class passed for the cast differs.
    target.et_patrol_submit_stake_num = Utils.findRequiredViewAsType(source, R.id.et_patrol_submit_stake_num, "field 'et_patrol_submit_stake_num'", EditText.class);
    target.et_patrol_submit_stake_num_small = Utils.findRequiredViewAsType(source, R.id.et_patrol_submit_stake_num_small, "field 'et_patrol_submit_stake_num_small'", EditText.class);
    // Views that need both a field and a click handler are found untyped first, so the same View
    // object can be cast into the field and also given a listener. The quoted text names both
    // bindings for the error message.
    view = Utils.findRequiredView(source, R.id.tv_record_jisuan, "field 'tv_record_jisuan' and method 'onViewClick'");
    target.tv_record_jisuan = Utils.castView(view, R.id.tv_record_jisuan, "field 'tv_record_jisuan'", TextView.class);
    // Kept so unbind can detach this listener; the field copy in the activity is cleared
    // separately.
    clickableView1 = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and only turns it
    // back on after a post to the main thread, so a second tap in the same frame, even on another
    // bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same onViewClick with itself as the argument, so the activity
        // must tell views apart by their id; a new clickable view needs a matching branch there.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_ld_msg, "field 'tv_check_ld_msg' and method 'onViewClick'");
    target.tv_check_ld_msg = Utils.castView(view, R.id.tv_check_ld_msg, "field 'tv_check_ld_msg'", TextView.class);
    clickableView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Plain field bindings again, with no listener; these views are only read or changed by the
    // activity.
    target.ll_type_bm = Utils.findRequiredViewAsType(source, R.id.ll_type_bm, "field 'll_type_bm'", LinearLayout.class);
    target.tv_label_bm_name = Utils.findRequiredViewAsType(source, R.id.tv_label_bm_name, "field 'tv_label_bm_name'", TextView.class);
    target.tv_hint_bm_name = Utils.findRequiredViewAsType(source, R.id.tv_hint_bm_name, "field 'tv_hint_bm_name'", TextView.class);
    target.tv_label_record_bh_type = Utils.findRequiredViewAsType(source, R.id.tv_label_record_bh_type, "field 'tv_label_record_bh_type'", TextView.class);
    target.tv_record_bh_type = Utils.findRequiredViewAsType(source, R.id.tv_record_bh_type, "field 'tv_record_bh_type'", TextView.class);
    target.tv_label_record_bh_name = Utils.findRequiredViewAsType(source, R.id.tv_label_record_bh_name, "field 'tv_label_record_bh_name'", TextView.class);
    target.tv_record_bh_name = Utils.findRequiredViewAsType(source, R.id.tv_record_bh_name, "field 'tv_record_bh_name'", TextView.class);
    target.tv_label_record_content = Utils.findRequiredViewAsType(source, R.id.tv_label_record_content, "field 'tv_label_record_content'", TextView.class);
    target.et_record_content = Utils.findRequiredViewAsType(source, R.id.et_record_content, "field 'et_record_content'", EditText.class);
    target.ll_record_voice = Utils.findRequiredViewAsType(source, R.id.ll_record_voice, "field 'll_record_voice'", LinearLayout.class);
    target.ll_record_voice_start = Utils.findRequiredViewAsType(source, R.id.ll_record_voice_start, "field 'll_record_voice_start'", LinearLayout.class);
    // Same found-then-cast pattern as above, cast to ImageView this time.
    view = Utils.findRequiredView(source, R.id.iv_record_voice_ok, "field 'iv_record_voice_ok' and method 'onViewClick'");
    target.iv_record_voice_ok = Utils.castView(view, R.id.iv_record_voice_ok, "field 'iv_record_voice_ok'", ImageView.class);
    clickableView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_voice_cancel, "field 'iv_record_voice_cancel' and method 'onViewClick'");
    target.iv_record_voice_cancel = Utils.castView(view, R.id.iv_record_voice_cancel, "field 'iv_record_voice_cancel'", ImageView.class);
    clickableView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ll_record_voice_finish = Utils.findRequiredViewAsType(source, R.id.ll_record_voice_finish, "field 'll_record_voice_finish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'iv_voice_play' and method 'onViewClick'");
    target.iv_voice_play = Utils.castView(view, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
    clickableView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The RecyclerView is only found and stored here; any adapter or layout manager is the
    // activity's job.
    target.rv_record_img_list = Utils.findRequiredViewAsType(source, R.id.rv_record_img_list, "field 'rv_record_img_list'", RecyclerView.class);
    target.tv_label_record_task_level = Utils.findRequiredViewAsType(source, R.id.tv_label_record_task_level, "field 'tv_label_record_task_level'", TextView.class);
    target.tv_record_task_level = Utils.findRequiredViewAsType(source, R.id.tv_record_task_level, "field 'tv_record_task_level'", TextView.class);
    target.ll_record_report_type = Utils.findRequiredViewAsType(source, R.id.ll_record_report_type, "field 'll_record_report_type'", LinearLayout.class);
    target.tv_label_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_label_record_report_type, "field 'tv_label_record_report_type'", TextView.class);
    target.tv_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_record_report_type, "field 'tv_record_report_type'", TextView.class);
    target.tv_label_report_dw = Utils.findRequiredViewAsType(source, R.id.tv_label_report_dw, "field 'tv_label_report_dw'", TextView.class);
    target.tv_jbdw = Utils.findRequiredViewAsType(source, R.id.tv_jbdw, "field 'tv_jbdw'", TextView.class);
    target.ll_record_report_dw_name = Utils.findRequiredViewAsType(source, R.id.ll_record_report_dw_name, "field 'll_record_report_dw_name'", LinearLayout.class);
    target.tv_label_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_label_jbdw_name, "field 'tv_label_jbdw_name'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    target.z_done_time = Utils.findRequiredViewAsType(source, R.id.z_done_time, "field 'z_done_time'", LinearLayout.class);
    target.tv_label_record_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_label_record_finish_time, "field 'tv_label_record_finish_time'", TextView.class);
    target.tv_record_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_record_finish_time, "field 'tv_record_finish_time'", TextView.class);
    target.tv_label_record_remark = Utils.findRequiredViewAsType(source, R.id.tv_label_record_remark, "field 'tv_label_record_remark'", TextView.class);
    target.et_record_remark = Utils.findRequiredViewAsType(source, R.id.et_record_remark, "field 'et_record_remark'", EditText.class);
    // Method-only binding: no field is assigned, so clickableView6 is the one reference to this
    // view and the only route unbind has to its listener.
    view = Utils.findRequiredView(source, R.id.rl_record_report_type, "method 'onViewClick'");
    clickableView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This view is looked up by a literal integer id, not an R.id constant; it must still exist in
    // the layout, or binding fails like any other required view.
    view = Utils.findRequiredView(source, 2131297182, "method 'onViewClick'");
    clickableView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297181, "method 'onViewClick'");
    clickableView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // More method-only bindings follow; each stores its view in the next clickableView field, in
    // the order the fields are declared.
    view = Utils.findRequiredView(source, R.id.rl_record_jbdw_name, "method 'onViewClick'");
    clickableView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_type_bm, "method 'onViewClick'");
    clickableView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_lxbm, "method 'onViewClick'");
    clickableView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_bh_type, "method 'onViewClick'");
    clickableView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_bh_name, "method 'onViewClick'");
    clickableView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_voice, "method 'onViewClick'");
    clickableView14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_voice_delete, "method 'onViewClick'");
    clickableView15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Another literal integer id, handled the same way as the others.
    view = Utils.findRequiredView(source, 2131297177, "method 'onViewClick'");
    clickableView16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297180, "method 'onViewClick'");
    clickableView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297176, "method 'onViewClick'");
    clickableView18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_xz_name, "method 'onViewClick'");
    clickableView19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A literal integer id again; it also appears in the card activity's binding, so both layouts
    // must contain a view with this id.
    view = Utils.findRequiredView(source, 2131297622, "method 'onViewClick'");
    clickableView20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jl_cache, "method 'onViewClick'");
    clickableView21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The last listener; clickableView22 must be the last field set, or unbind would hit a null
    // when it detaches listeners.
    view = Utils.findRequiredView(source, R.id.tv_jl_submit, "method 'onViewClick'");
    clickableView22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Called when the activity's views are no longer needed. It clears every reference the
   * constructor made, so the activity can no longer reach its old views through these fields or
   * receive their clicks.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaintainMainJiluActivity target = this.target;
    // A second call throws instead of doing nothing, because the target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its hold on the activity even if
    // a later step throws.
    this.target = null;

    // Only the fields set in the constructor are cleared; after this, code in the activity that
    // still touches them gets a NullPointerException.
    target.tv_label_xz_name = null;
    target.tv_xz_name = null;
    target.tv_label_record_lxbm = null;
    target.tv_record_lxbm = null;
    target.tv_record_ldbm = null;
    target.tv_label_zh = null;
    target.et_patrol_submit_stake_num = null;
    target.et_patrol_submit_stake_num_small = null;
    target.tv_record_jisuan = null;
    target.tv_check_ld_msg = null;
    target.ll_type_bm = null;
    target.tv_label_bm_name = null;
    target.tv_hint_bm_name = null;
    target.tv_label_record_bh_type = null;
    target.tv_record_bh_type = null;
    target.tv_label_record_bh_name = null;
    target.tv_record_bh_name = null;
    target.tv_label_record_content = null;
    target.et_record_content = null;
    target.ll_record_voice = null;
    target.ll_record_voice_start = null;
    target.iv_record_voice_ok = null;
    target.iv_record_voice_cancel = null;
    target.ll_record_voice_finish = null;
    target.iv_voice_play = null;
    target.rv_record_img_list = null;
    target.tv_label_record_task_level = null;
    target.tv_record_task_level = null;
    target.ll_record_report_type = null;
    target.tv_label_record_report_type = null;
    target.tv_record_report_type = null;
    target.tv_label_report_dw = null;
    target.tv_jbdw = null;
    target.ll_record_report_dw_name = null;
    target.tv_label_jbdw_name = null;
    target.tv_jbdw_name = null;
    target.z_done_time = null;
    target.tv_label_record_finish_time = null;
    target.tv_record_finish_time = null;
    target.tv_label_record_remark = null;
    target.et_record_remark = null;

    // Each listener is removed before its reference is dropped; the clickable fields are not
    // null-checked, so this relies on the constructor having finished.
    clickableView1.setOnClickListener(null);
    clickableView1 = null;
    clickableView2.setOnClickListener(null);
    clickableView2 = null;
    clickableView3.setOnClickListener(null);
    clickableView3 = null;
    clickableView4.setOnClickListener(null);
    clickableView4 = null;
    clickableView5.setOnClickListener(null);
    clickableView5 = null;
    clickableView6.setOnClickListener(null);
    clickableView6 = null;
    clickableView7.setOnClickListener(null);
    clickableView7 = null;
    clickableView8.setOnClickListener(null);
    clickableView8 = null;
    clickableView9.setOnClickListener(null);
    clickableView9 = null;
    clickableView10.setOnClickListener(null);
    clickableView10 = null;
    clickableView11.setOnClickListener(null);
    clickableView11 = null;
    clickableView12.setOnClickListener(null);
    clickableView12 = null;
    clickableView13.setOnClickListener(null);
    clickableView13 = null;
    clickableView14.setOnClickListener(null);
    clickableView14 = null;
    clickableView15.setOnClickListener(null);
    clickableView15 = null;
    clickableView16.setOnClickListener(null);
    clickableView16 = null;
    clickableView17.setOnClickListener(null);
    clickableView17 = null;
    clickableView18.setOnClickListener(null);
    clickableView18 = null;
    clickableView19.setOnClickListener(null);
    clickableView19 = null;
    clickableView20.setOnClickListener(null);
    clickableView20 = null;
    clickableView21.setOnClickListener(null);
    clickableView21 = null;
    clickableView22.setOnClickListener(null);
    clickableView22 = null;
  }
}
