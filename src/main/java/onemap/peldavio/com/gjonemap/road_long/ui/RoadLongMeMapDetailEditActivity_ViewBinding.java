/*
 * Connects the record-editing screen's layout to its activity. The constructor finds views under
 * the given root and stores twenty-three of them in the activity's fields. It also gives twelve
 * rows and buttons a debounced click listener that forwards to the activity's single
 * onViewClicked(View). Two of those twelve, the member row and the voice-play icon, are also
 * activity fields; the other ten are reachable only through this object's View fields. unbind()
 * reverses both steps and may run only once.
 */
package onemap.peldavio.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMeMapDetailEditActivity;

public class RoadLongMeMapDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); once it is null, any further unbind() throws IllegalStateException.
   */
  private RoadLongMeMapDetailEditActivity target;

  /**
   * Kept so unbind() can detach this view's listener; the other View fields here serve the same
   * purpose.
   */
  private View jbdwMemberView;

  private View voicePlayView;

  private View mapControlHybridView;

  private View reporterView;

  private View collectTimeView;

  private View xzNameView;

  private View recordContentView;

  private View serviceFileView;

  private View recordControlView;

  private View recordRankView;

  private View saveView;

  private View saveAndUploadView;

  @UiThread
  public RoadLongMeMapDetailEditActivity_ViewBinding(final RoadLongMeMapDetailEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing under source or the view has another type, so the
    // layout must contain every id bound in this constructor.
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.tv_record_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_record_ldbm, "field 'tv_record_ldbm'", TextView.class);
    target.et_stake_num = Utils.findRequiredViewAsType(source, R.id.et_stake_num, "field 'et_stake_num'", EditText.class);
    target.et_stake_num_small = Utils.findRequiredViewAsType(source, R.id.et_stake_num_small, "field 'et_stake_num_small'", EditText.class);
    target.ll_record_report_type = Utils.findRequiredViewAsType(source, R.id.ll_record_report_type, "field 'll_record_report_type'", LinearLayout.class);
    target.tv_label_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_label_record_report_type, "field 'tv_label_record_report_type'", TextView.class);
    target.tv_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_record_report_type, "field 'tv_record_report_type'", TextView.class);
    target.tv_jbdw_name_desc = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name_desc, "field 'tv_jbdw_name_desc'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    // One lookup serves both the field and the click binding. castView then fails if the view is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_jbdw_member, "field 'rl_jbdw_member' and method 'onViewClicked'");
    target.rl_jbdw_member = Utils.castView(view, R.id.rl_jbdw_member, "field 'rl_jbdw_member'", RelativeLayout.class);
    jbdwMemberView = view;
    // The anonymous listener holds target, so until unbind() removes it the view keeps the
    // activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound as fields only; no listener is attached to them here.
    target.tv_jbdw_member = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_member, "field 'tv_jbdw_member'", TextView.class);
    target.tv_level_type = Utils.findRequiredViewAsType(source, R.id.tv_level_type, "field 'tv_level_type'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.z_done_time = Utils.findRequiredViewAsType(source, R.id.z_done_time, "field 'z_done_time'", LinearLayout.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.ll_record_voice = Utils.findRequiredViewAsType(source, R.id.ll_record_voice, "field 'll_record_voice'", LinearLayout.class);
    // The voice-play icon is bound both as an ImageView field and as a click source, so it is
    // cleared in both halves of unbind().
    view = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'iv_voice_play' and method 'onViewClicked'");
    target.iv_voice_play = Utils.castView(view, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
    voicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_record_voice_start = Utils.findRequiredViewAsType(source, R.id.ll_record_voice_start, "field 'll_record_voice_start'", LinearLayout.class);
    target.ll_record_voice_finish = Utils.findRequiredViewAsType(source, R.id.ll_record_voice_finish, "field 'll_record_voice_finish'", LinearLayout.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set on it.
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // From here on only click handling is bound. None of these ten views is stored in the
    // activity, so mapControlHybridView and the fields after it are their only references.
    view = Utils.findRequiredView(source, R.id.tv_map_control_hybrid, "method 'onViewClicked'");
    mapControlHybridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reporter, "method 'onViewClicked'");
    reporterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect_time, "method 'onViewClicked'");
    collectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xz_name, "method 'onViewClicked'");
    xzNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_content, "method 'onViewClicked'");
    recordContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_file, "method 'onViewClicked'");
    serviceFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_control, "method 'onViewClicked'");
    recordControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_rank, "method 'onViewClicked'");
    recordRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Save and save-and-upload share the handler used by every other control. Which action runs
    // depends on how onViewClicked inspects the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    // Debouncing drops a click that arrives before the previous one has been released on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_and_upload, "method 'onViewClicked'");
    saveAndUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * this.target is cleared before any other step. A second call therefore fails at the null check
   * instead of calling setOnClickListener on fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoadLongMeMapDetailEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three fields the constructor set on the activity are nulled here. This includes
    // rl_jbdw_member and iv_voice_play, whose listeners are removed separately below through
    // jbdwMemberView and voicePlayView.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.tv_record_ldbm = null;
    target.et_stake_num = null;
    target.et_stake_num_small = null;
    target.ll_record_report_type = null;
    target.tv_label_record_report_type = null;
    target.tv_record_report_type = null;
    target.tv_jbdw_name_desc = null;
    target.tv_jbdw_name = null;
    target.rl_jbdw_member = null;
    target.tv_jbdw_member = null;
    target.tv_level_type = null;
    target.et_content = null;
    target.z_done_time = null;
    target.tv_done_time = null;
    target.et_remark = null;
    target.ll_record_voice = null;
    target.iv_voice_play = null;
    target.ll_record_voice_start = null;
    target.ll_record_voice_finish = null;
    target.recyclerview_img = null;

    // Each listener is detached before its field is nulled; reversing the two steps would throw
    // NullPointerException.
    jbdwMemberView.setOnClickListener(null);
    jbdwMemberView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    mapControlHybridView.setOnClickListener(null);
    mapControlHybridView = null;
    reporterView.setOnClickListener(null);
    reporterView = null;
    collectTimeView.setOnClickListener(null);
    collectTimeView = null;
    xzNameView.setOnClickListener(null);
    xzNameView = null;
    recordContentView.setOnClickListener(null);
    recordContentView = null;
    serviceFileView.setOnClickListener(null);
    serviceFileView = null;
    recordControlView.setOnClickListener(null);
    recordControlView = null;
    recordRankView.setOnClickListener(null);
    recordRankView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    saveAndUploadView.setOnClickListener(null);
    saveAndUploadView = null;
  }
}
