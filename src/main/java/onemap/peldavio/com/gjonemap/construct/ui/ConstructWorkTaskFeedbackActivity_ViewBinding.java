/*
 * Connects ConstructWorkTaskFeedbackActivity to its inflated layout. The constructor looks up each
 * required view by id inside source and stores it, typed, in the matching field of the activity.
 * It also sends taps on ten views to the activity's single onViewClicked(View) handler, which
 * tells them apart by the view passed in. The views that carry listeners are also kept in this
 * object so that unbind can later detach them. The constructor runs on the UI thread after the
 * layout exists, and unbind may run only once, since a second call throws.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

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

public class ConstructWorkTaskFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind is detected.
   */
  private ConstructWorkTaskFeedbackActivity target;

  /**
   * These view fields are held only so unbind can remove their click listeners.
   * z_done_voice_record and z_done_voice_play are also activity fields; the clickableView ones are
   * not.
   */
  private View zDoneVoiceRecordView;

  private View zDoneVoicePlayView;

  /**
   * The numbered click targets have no field in the activity. The number only follows the order in
   * which they are wired, from iv_back at 1 to tv_done_submit at 8.
   */
  private View clickableView1;

  private View clickableView2;

  private View clickableView3;

  private View clickableView4;

  private View clickableView5;

  private View clickableView6;

  private View clickableView7;

  private View clickableView8;

  /**
   * Each findRequiredViewAsType call both finds the view and checks its class. A missing id or a
   * wrong widget type therefore fails here, with the quoted description naming the field, rather
   * than later as a null or a ClassCastException inside the activity.
   */
  @UiThread
  public ConstructWorkTaskFeedbackActivity_ViewBinding(ConstructWorkTaskFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain fields are looked up and typed, with no listener attached.
    target.z_assigned_detail = Utils.findRequiredViewAsType(source, R.id.z_assigned_detail, "field 'z_assigned_detail'", LinearLayout.class);
    target.tv_menu_assigned_name = Utils.findRequiredViewAsType(source, R.id.tv_menu_assigned_name, "field 'tv_menu_assigned_name'", TextView.class);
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
    // For a view that is both a field and a click target, the untyped view is found first. That
    // one object is then cast into the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.z_done_voice_record, "field 'z_done_voice_record' and method 'onViewClicked'");
    target.z_done_voice_record = Utils.castView(view, R.id.z_done_voice_record, "field 'z_done_voice_record'", LinearLayout.class);
    zDoneVoiceRecordView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view to the same handler, so the activity has to
        // branch on v.getId() to tell the ten targets apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_done_voice_play, "field 'z_done_voice_play' and method 'onViewClicked'");
    target.z_done_voice_play = Utils.castView(view, R.id.z_done_voice_play, "field 'z_done_voice_play'", LinearLayout.class);
    zDoneVoicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recyclerview_img_edit sits among the click wiring but is a plain field. Each lookup is
    // independent, so the order of the lookups does not change the result.
    target.recyclerview_img_edit = Utils.findRequiredViewAsType(source, R.id.recyclerview_img_edit, "field 'recyclerview_img_edit'", RecyclerView.class);
    // From here on the views have no activity field. Only the local view variable and the
    // clickableView field refer to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    clickableView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_assigned, "method 'onViewClicked'");
    clickableView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
    clickableView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_feedback, "method 'onViewClicked'");
    clickableView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_yi_done_voice_play, "method 'onViewClicked'");
    clickableView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_failed, "method 'onViewClicked'");
    clickableView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    clickableView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_done_submit is the eighth and last click target, so clickableView8 is also the last
    // listener that unbind clears.
    view = Utils.findRequiredView(source, R.id.tv_done_submit, "method 'onViewClicked'");
    clickableView8 = view;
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
    ConstructWorkTaskFeedbackActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a second call from reaching the
    // view fields below, which are already null and would fail with a NullPointerException
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object counts as unbound at once, while the rest of the
    // method works on the local copy.
    this.target = null;

    // Nulling the activity's fields lets the views, and the layout they belong to, be released
    // even while the activity object itself stays reachable.
    target.z_assigned_detail = null;
    target.tv_menu_assigned_name = null;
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

    // Each anonymous listener captured target, so removing it drops that reference from the view.
    // The listener must be removed before the field is nulled, because only the field leads back
    // to the view.
    zDoneVoiceRecordView.setOnClickListener(null);
    zDoneVoiceRecordView = null;
    zDoneVoicePlayView.setOnClickListener(null);
    zDoneVoicePlayView = null;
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
  }
}
