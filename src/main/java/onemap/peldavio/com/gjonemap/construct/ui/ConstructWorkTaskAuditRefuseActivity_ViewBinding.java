/*
 * Connects the views of a work-task audit screen to ConstructWorkTaskAuditRefuseActivity. The
 * constructor finds each required view in source and writes it into the activity's fields. It
 * attaches debounced click listeners that all forward to the activity's single onViewClicked
 * method. Seven clicked views are also kept in this object's fields so that unbind can detach
 * their listeners. The constructor runs on the UI thread before the activity uses its fields, and
 * unbind may succeed only once.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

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

public class ConstructWorkTaskAuditRefuseActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound or unbound marker: unbind nulls it, and a null value makes any later
   * unbind call throw.
   */
  private ConstructWorkTaskAuditRefuseActivity target;

  /**
   * Kept only so that unbind can remove the listener; the same view is also stored in
   * target.iv_menu_arrow.
   */
  private View viewMenuArrow;

  /**
   * Holds the btn_close view, as assigned in the constructor; the activity has no field for that
   * view.
   */
  private View viewAssignedDetailClick;

  /**
   * Holds the z_voice_play view, which, like btn_close, exists on the activity side only through
   * its click listener.
   */
  private View viewVoiceAllClick;

  /**
   * Holds the btn_refuse_work_task button.
   */
  private View viewTextButtonFirst;

  /**
   * Holds the btn_agree_work_task button.
   */
  private View viewTextButtonSecond;

  private View viewDoneRefuseVoiceRecord;

  private View viewDoneRefuseVoicePlay;

  @UiThread
  public ConstructWorkTaskAuditRefuseActivity_ViewBinding(
      final ConstructWorkTaskAuditRefuseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description names both the field and the method,
    // so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_menu_arrow, "field 'iv_menu_arrow' and method 'onViewClicked'");
    // Checks that the found view is an ImageView and throws otherwise, so a layout change fails
    // here at bind time.
    target.iv_menu_arrow = Utils.castView(view, R.id.iv_menu_arrow, "field 'iv_menu_arrow'", ImageView.class);
    viewMenuArrow = view;
    // ButterKnife's debouncing listener drops a second click that arrives before its posted reset
    // runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method with the clicked view, so onViewClicked must
        // branch on v's id; a new clickable view needs a matching case there.
        target.onViewClicked(v);
      }
    });
    // The plain views are looked up and type-checked in one call each; a missing id or a wrong
    // type throws now rather than causing a NullPointerException later.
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
    target.et_work_task_refuse_reason = Utils.findRequiredViewAsType(source, R.id.et_work_task_refuse_reason, "field 'et_work_task_refuse_reason'", EditText.class);
    target.tv_done_refuse_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_done_refuse_voice_length, "field 'tv_done_refuse_voice_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_done_refuse_voice_record, "field 'z_done_refuse_voice_record' and method 'onViewClicked'");
    target.z_done_refuse_voice_record = Utils.castView(view, R.id.z_done_refuse_voice_record, "field 'z_done_refuse_voice_record'", LinearLayout.class);
    viewDoneRefuseVoiceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_done_refuse_voice_play, "field 'z_done_refuse_voice_play' and method 'onViewClicked'");
    target.z_done_refuse_voice_play = Utils.castView(view, R.id.z_done_refuse_voice_play, "field 'z_done_refuse_voice_play'", LinearLayout.class);
    viewDoneRefuseVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound for btn_close, and the view reference is kept so that unbind can
    // clear it.
    view = Utils.findRequiredView(source, onemap.peldavio.com.gjonemap.R.id.btn_close, "method 'onViewClicked'");
    viewAssignedDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
    viewVoiceAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse_work_task, "method 'onViewClicked'");
    viewTextButtonFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_work_task, "method 'onViewClicked'");
    viewTextButtonSecond = view;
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
    // The field is copied and cleared before any other work, so a second unbind call hits the null
    // check and throws instead of touching released views.
    ConstructWorkTaskAuditRefuseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads these fields gets null, so it must not
    // run after unbind.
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
    target.et_work_task_refuse_reason = null;
    target.tv_done_refuse_voice_length = null;
    target.z_done_refuse_voice_record = null;
    target.z_done_refuse_voice_play = null;

    // Removing each listener drops the view's reference to an anonymous class that captures
    // target, and nulling the fields leaves this object holding no views.
    viewMenuArrow.setOnClickListener(null);
    viewMenuArrow = null;
    viewAssignedDetailClick.setOnClickListener(null);
    viewAssignedDetailClick = null;
    viewVoiceAllClick.setOnClickListener(null);
    viewVoiceAllClick = null;
    viewTextButtonFirst.setOnClickListener(null);
    viewTextButtonFirst = null;
    viewTextButtonSecond.setOnClickListener(null);
    viewTextButtonSecond = null;
    viewDoneRefuseVoiceRecord.setOnClickListener(null);
    viewDoneRefuseVoiceRecord = null;
    viewDoneRefuseVoicePlay.setOnClickListener(null);
    viewDoneRefuseVoicePlay = null;
  }
}
