/*
 * Wires the views of ConstructWorkJinduAddActivity's layout into the activity's fields and sends
 * clicks on eight views to its single onViewClicked(View) method. unbind undoes all of this. The
 * constructor finds every view under the given source view, so the activity's content must already
 * be set. A required id that is missing, or a view of the wrong type, makes the Butter Knife
 * lookup throw instead of leaving a null field. The eight private View fields exist only so unbind
 * can remove their listeners later, and each instance allows exactly one unbind call.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ConstructWorkJinduAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private ConstructWorkJinduAddActivity target;

  /**
   * Each of these eight fields keeps one clickable view so unbind can remove its listener; which
   * id each one holds is decided by the constructor assignments, not by its name, e.g.
   * viewRateMinus receives R.id.z_back.
   */
  private View viewMenuArrow;

  private View viewRateMinus;

  private View viewRatePlus;

  private View viewAssignedCancel;

  private View viewVoiceDelete;

  private View viewVoicePlay;

  private View viewVoiceRecord;

  private View viewSelectPhoto;

  @UiThread
  public ConstructWorkJinduAddActivity_ViewBinding(final ConstructWorkJinduAddActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only shapes the error message thrown when the id is missing; this
    // view is both stored on the activity and given a click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_menu_arrow, "field 'iv_menu_arrow' and method 'onViewClicked'");
    target.iv_menu_arrow = Utils.castView(view, R.id.iv_menu_arrow, "field 'iv_menu_arrow'", ImageView.class);
    viewMenuArrow = view;
    // Every click handler in this class forwards the clicked view to the same onViewClicked, so
    // the activity must tell them apart by view id; the debouncing base class ignores clicks that
    // arrive before the main thread has run again after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings: each finds the view by id and casts it to the declared type in one
    // step, failing with an exception on a mismatch rather than storing null.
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
    target.seekbar_rate = Utils.findRequiredViewAsType(source, R.id.seekbar_rate, "field 'seekbar_rate'", SeekBar.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.et_work_task_jindu_content = Utils.findRequiredViewAsType(source, R.id.et_work_task_jindu_content, "field 'et_work_task_jindu_content'", EditText.class);
    target.tv_jindu_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_jindu_voice_length, "field 'tv_jindu_voice_length'", TextView.class);
    // The recording and playback rows are both activity fields and click targets, so they follow
    // the same find, cast and listen steps as the menu arrow.
    view = Utils.findRequiredView(source, R.id.z_jindu_voice_record, "field 'z_jindu_voice_record' and method 'onViewClicked'");
    target.z_jindu_voice_record = Utils.castView(view, R.id.z_jindu_voice_record, "field 'z_jindu_voice_record'", LinearLayout.class);
    viewVoiceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_jindu_voice_play, "field 'z_jindu_voice_play' and method 'onViewClicked'");
    target.z_jindu_voice_play = Utils.castView(view, R.id.z_jindu_voice_play, "field 'z_jindu_voice_play'", LinearLayout.class);
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview_img_edit = Utils.findRequiredViewAsType(source, R.id.recyclerview_img_edit, "field 'recyclerview_img_edit'", RecyclerView.class);
    // These five views are bound only for clicks; the activity gets no field for them, so the
    // reference kept in this class is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.tv_work_task_jindu_cancel, "method 'onViewClicked'");
    viewAssignedCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_task_jindu_submit, "method 'onViewClicked'");
    // The submit button's view goes into viewSelectPhoto, and the next ones into viewRateMinus,
    // viewRatePlus and viewVoiceDelete; edit unbind by these assignments, not by the field names.
    viewSelectPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_back, "method 'onViewClicked'");
    viewRateMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_more, "method 'onViewClicked'");
    viewRatePlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
    viewVoiceDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Meant to run once, on the UI thread like the constructor; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConstructWorkJinduAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any repeat call fails at the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so later code that
    // uses them gets a NullPointerException instead of reaching detached views.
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
    target.seekbar_rate = null;
    target.tv_rate = null;
    target.et_work_task_jindu_content = null;
    target.tv_jindu_voice_length = null;
    target.z_jindu_voice_record = null;
    target.z_jindu_voice_play = null;
    target.recyclerview_img_edit = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous handler; each field is nulled right after, so this binding holds no views either.
    viewMenuArrow.setOnClickListener(null);
    viewMenuArrow = null;
    viewVoiceRecord.setOnClickListener(null);
    viewVoiceRecord = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    viewAssignedCancel.setOnClickListener(null);
    viewAssignedCancel = null;
    viewSelectPhoto.setOnClickListener(null);
    viewSelectPhoto = null;
    viewRateMinus.setOnClickListener(null);
    viewRateMinus = null;
    viewRatePlus.setOnClickListener(null);
    viewRatePlus = null;
    viewVoiceDelete.setOnClickListener(null);
    viewVoiceDelete = null;
  }
}
