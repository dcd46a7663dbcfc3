/*
 * Connects a MaintainSafeWorkTaskFeedbackActivity to its layout with ButterKnife. The constructor
 * looks up each required view by id and stores it in the activity's matching field. It also
 * attaches a debouncing click listener to ten views, and all of them forward to the activity's
 * single onViewClicked. Each clickable view is also kept in its own field here, so that unbind can
 * later detach those listeners and clear every activity field it set. The constructor needs the
 * activity's layout to exist already, and unbind may run only once.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeWorkTaskFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MaintainSafeWorkTaskFeedbackActivity target;

  /**
   * Holds the z_done_voice_record view so that unbind can remove its click listener. Each View
   * field below does the same for the id it is assigned from.
   */
  private View doneVoiceRecordView;

  /**
   * Holds the z_done_voice_play view.
   */
  private View doneVoicePlayView;

  /**
   * Holds the z_back view.
   */
  private View backView;

  /**
   * Holds the z_menu_assigned view.
   */
  private View showYiDoneView;

  /**
   * Holds the z_voice_play view.
   */
  private View voicePlayView;

  /**
   * Holds the z_menu_feedback view.
   */
  private View showDoneFailedDetailView;

  /**
   * Holds the z_yi_done_voice_play view.
   */
  private View yiDoneVoicePlayView;

  /**
   * Holds the z_menu_failed view.
   */
  private View showDoneFailedView;

  /**
   * Holds the tv_work_task_cancel view.
   */
  private View doneTaskView;

  /**
   * Holds the tv_work_task_submit view.
   */
  private View doneFailedView;

  /**
   * Runs on the UI thread and searches source for every id. If an id is missing, each lookup
   * throws IllegalStateException naming the quoted field or method, so a layout that drops one of
   * these ids fails here instead of later.
   */
  @UiThread
  public MaintainSafeWorkTaskFeedbackActivity_ViewBinding(
      final MaintainSafeWorkTaskFeedbackActivity target, View source) {
    this.target = target;

    // Reused for each click target, so the same object can be cast into an activity field and also
    // kept in a View field for unbind.
    View view;
    // Plain fields are found and cast in one step. The quoted text is used only in the error
    // message when the view is missing or has the wrong class.
    target.z_assigned_detail = Utils.findRequiredViewAsType(source, R.id.z_assigned_detail, "field 'z_assigned_detail'", LinearLayout.class);
    target.tv_menu_assigned_name = Utils.findRequiredViewAsType(source, R.id.tv_menu_assigned_name, "field 'tv_menu_assigned_name'", TextView.class);
    target.tv_bhtype = Utils.findRequiredViewAsType(source, R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
    target.tv_bhname = Utils.findRequiredViewAsType(source, R.id.tv_bhname, "field 'tv_bhname'", TextView.class);
    target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    target.tv_jb_time = Utils.findRequiredViewAsType(source, R.id.tv_jb_time, "field 'tv_jb_time'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.z_done_feedback_all = Utils.findRequiredViewAsType(source, R.id.z_done_feedback_all, "field 'z_done_feedback_all'", LinearLayout.class);
    target.tv_menu_feedback_name = Utils.findRequiredViewAsType(source, R.id.tv_menu_feedback_name, "field 'tv_menu_feedback_name'", TextView.class);
    target.z_done_feedback_detail = Utils.findRequiredViewAsType(source, R.id.z_done_feedback_detail, "field 'z_done_feedback_detail'", LinearLayout.class);
    target.tv_yi_done_content = Utils.findRequiredViewAsType(source, R.id.tv_yi_done_content, "field 'tv_yi_done_content'", TextView.class);
    target.z_yi_done_voice_all = Utils.findRequiredViewAsType(source, R.id.z_yi_done_voice_all, "field 'z_yi_done_voice_all'", LinearLayout.class);
    target.tv_yi_done_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_yi_done_voice_length, "field 'tv_yi_done_voice_length'", TextView.class);
    target.recyclerview_yi_done_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_yi_done_img, "field 'recyclerview_yi_done_img'", RecyclerView.class);
    target.z_done_filed_all = Utils.findRequiredViewAsType(source, R.id.z_done_filed_all, "field 'z_done_filed_all'", LinearLayout.class);
    target.tv_menu_failed_name = Utils.findRequiredViewAsType(source, R.id.tv_menu_failed_name, "field 'tv_menu_failed_name'", TextView.class);
    target.z_done_filed_detail = Utils.findRequiredViewAsType(source, R.id.z_done_filed_detail, "field 'z_done_filed_detail'", LinearLayout.class);
    target.tv_done_failed_content = Utils.findRequiredViewAsType(source, R.id.tv_done_failed_content, "field 'tv_done_failed_content'", TextView.class);
    target.z_done_failed_voice_all = Utils.findRequiredViewAsType(source, R.id.z_done_failed_voice_all, "field 'z_done_failed_voice_all'", LinearLayout.class);
    target.tv_done_failed_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_done_failed_voice_length, "field 'tv_done_failed_voice_length'", TextView.class);
    target.et_work_task_feedback_content = Utils.findRequiredViewAsType(source, R.id.et_work_task_feedback_content, "field 'et_work_task_feedback_content'", EditText.class);
    target.tv_done_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_done_voice_length, "field 'tv_done_voice_length'", TextView.class);
    // Views that are both a field and a click target are first found untyped, then cast. The one
    // object therefore receives the listener, goes into the activity field and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.z_done_voice_record, "field 'z_done_voice_record' and method 'onViewClicked'");
    target.z_done_voice_record = Utils.castView(view, R.id.z_done_voice_record, "field 'z_done_voice_record'", LinearLayout.class);
    doneVoiceRecordView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable step, posted by the
    // accepted click, runs on the main thread, so a fast double tap reaches onViewClicked once.
    // Every listener passes the tapped view so the activity can tell the ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_done_voice_play, "field 'z_done_voice_play' and method 'onViewClicked'");
    target.z_done_voice_play = Utils.castView(view, R.id.z_done_voice_play, "field 'z_done_voice_play'", LinearLayout.class);
    doneVoicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener. Each lookup is independent, so its place among the click bindings
    // has no effect.
    target.recyclerview_img_edit = Utils.findRequiredViewAsType(source, R.id.recyclerview_img_edit, "field 'recyclerview_img_edit'", RecyclerView.class);
    // From here on, views are click targets only. No activity field receives them, only the View
    // fields used by unbind.
    view = Utils.findRequiredView(source, R.id.z_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_menu_assigned, "method 'onViewClicked'");
    showYiDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
    voicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_menu_feedback, "method 'onViewClicked'");
    showDoneFailedDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_yi_done_voice_play, "method 'onViewClicked'");
    yiDoneVoicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_menu_failed, "method 'onViewClicked'");
    showDoneFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_task_cancel, "method 'onViewClicked'");
    doneTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_task_submit, "method 'onViewClicked'");
    doneFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first and throws on a second call. It then nulls every activity field the
   * constructor set and removes each listener, because each anonymous listener captured the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    MaintainSafeWorkTaskFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's assignments one for one. A field bound there and not cleared here
    // would keep a view referenced from the activity.
    target.z_assigned_detail = null;
    target.tv_menu_assigned_name = null;
    target.tv_bhtype = null;
    target.tv_bhname = null;
    target.tv_wt_type = null;
    target.tv_jbdw_name = null;
    target.tv_jb_time = null;
    target.tv_done_time = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.recyclerview_img = null;
    target.tv_remark = null;
    target.z_done_feedback_all = null;
    target.tv_menu_feedback_name = null;
    target.z_done_feedback_detail = null;
    target.tv_yi_done_content = null;
    target.z_yi_done_voice_all = null;
    target.tv_yi_done_voice_length = null;
    target.recyclerview_yi_done_img = null;
    target.z_done_filed_all = null;
    target.tv_menu_failed_name = null;
    target.z_done_filed_detail = null;
    target.tv_done_failed_content = null;
    target.z_done_failed_voice_all = null;
    target.tv_done_failed_voice_length = null;
    target.et_work_task_feedback_content = null;
    target.tv_done_voice_length = null;
    target.z_done_voice_record = null;
    target.z_done_voice_play = null;
    target.recyclerview_img_edit = null;

    // Each listener is detached before its reference is dropped, since the listener refers to the
    // activity through the captured target.
    doneVoiceRecordView.setOnClickListener(null);
    doneVoiceRecordView = null;
    doneVoicePlayView.setOnClickListener(null);
    doneVoicePlayView = null;
    backView.setOnClickListener(null);
    backView = null;
    showYiDoneView.setOnClickListener(null);
    showYiDoneView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    showDoneFailedDetailView.setOnClickListener(null);
    showDoneFailedDetailView = null;
    yiDoneVoicePlayView.setOnClickListener(null);
    yiDoneVoicePlayView = null;
    showDoneFailedView.setOnClickListener(null);
    showDoneFailedView = null;
    doneTaskView.setOnClickListener(null);
    doneTaskView = null;
    doneFailedView.setOnClickListener(null);
    doneFailedView = null;
  }
}
