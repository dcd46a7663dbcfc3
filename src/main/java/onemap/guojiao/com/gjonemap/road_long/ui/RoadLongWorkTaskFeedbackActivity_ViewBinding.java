/*
 * ButterKnife view binding for the feedback activity. The constructor looks up each required view
 * by id, stores it in the target's fields and attaches debounced click listeners to seven views,
 * each forwarding to `onViewClicked`. Those seven views are kept in fields only so `unbind` can
 * detach their listeners later. `unbind` clears the target's view fields and listeners and may be
 * called only once.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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

public class RoadLongWorkTaskFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`; a null value there means the bindings were already released.
   */
  private RoadLongWorkTaskFeedbackActivity target;

  /**
   * Each stored view lets `unbind` remove the listener set here.
   */
  private View doneVoiceRecordView;

  private View doneVoicePlayView;

  private View backView;

  private View toggleDetailView;

  private View cancelView;

  private View voicePlayView;

  private View submitView;

  @UiThread
  public RoadLongWorkTaskFeedbackActivity_ViewBinding(final RoadLongWorkTaskFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if a view id is missing or has the wrong type.
    target.z_assigned_detail = Utils.findRequiredViewAsType(source, 2131298019, "field 'z_assigned_detail'", LinearLayout.class);
    target.tv_menu_name = Utils.findRequiredViewAsType(source, 2131297695, "field 'tv_menu_name'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, 2131297615, "field 'tv_jbdw_name'", TextView.class);
    target.tv_jb_time = Utils.findRequiredViewAsType(source, 2131297612, "field 'tv_jb_time'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, 2131297515, "field 'tv_done_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, 2131297454, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, 2131298192, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, 2131297854, "field 'tv_voice_length'", TextView.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, 2131297139, "field 'recyclerview_img'", RecyclerView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, 2131297789, "field 'tv_remark'", TextView.class);
    target.et_work_task_feedback_content = Utils.findRequiredViewAsType(source, 2131296647, "field 'et_work_task_feedback_content'", EditText.class);
    target.tv_done_voice_length = Utils.findRequiredViewAsType(source, 2131297516, "field 'tv_done_voice_length'", TextView.class);
    // These two rows serve both as fields and as click targets, so the lookup message names both.
    view = Utils.findRequiredView(source, 2131298058, "field 'z_done_voice_record' and method 'onViewClicked'");
    target.z_done_voice_record = Utils.castView(view, 2131298058, "field 'z_done_voice_record'", LinearLayout.class);
    doneVoiceRecordView = view;
    // `DebouncingOnClickListener` filters quick repeat clicks before passing the view to
    // `onViewClicked`, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298056, "field 'z_done_voice_play' and method 'onViewClicked'");
    target.z_done_voice_play = Utils.castView(view, 2131298056, "field 'z_done_voice_play'", LinearLayout.class);
    doneVoicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview_img_edit = Utils.findRequiredViewAsType(source, R.id.recyclerview_img_edit, "field 'recyclerview_img_edit'", RecyclerView.class);
    // Views bound only for clicks have no field in the activity; the listener is the only binding.
    view = Utils.findRequiredView(source, 2131298020, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298115, "method 'onViewClicked'");
    toggleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297901, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298193, "method 'onViewClicked'");
    voicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297902, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's view references and click listeners, for example when the screen is
   * destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoadLongWorkTaskFeedbackActivity target = this.target;
    // A second call throws because the first already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_assigned_detail = null;
    target.tv_menu_name = null;
    target.tv_jbdw_name = null;
    target.tv_jb_time = null;
    target.tv_done_time = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.recyclerview_img = null;
    target.tv_remark = null;
    target.et_work_task_feedback_content = null;
    target.tv_done_voice_length = null;
    target.z_done_voice_record = null;
    target.z_done_voice_play = null;
    target.recyclerview_img_edit = null;

    // Listeners are detached before the references are dropped so the views no longer point back
    // at the activity.
    doneVoiceRecordView.setOnClickListener(null);
    doneVoiceRecordView = null;
    doneVoicePlayView.setOnClickListener(null);
    doneVoicePlayView = null;
    backView.setOnClickListener(null);
    backView = null;
    toggleDetailView.setOnClickListener(null);
    toggleDetailView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
