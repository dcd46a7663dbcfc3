/*
 * Binds the editing activity's views by looking up each required id in the source view and
 * assigning it to the matching field. Clicks on six views go to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this by clearing the activity's fields and removing
 * those listeners, and it may run only once per binding.
 */
package onemap.guojiao.com.gjonemap.engineering_supervise.ui;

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

public class EngineeringSuperviseMeXjDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private EngineeringSuperviseMeXjDetailEditActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View isYesNoView;
  private View voiceRecordView;
  private View voicePlayView;

  private View deleteView;
  private View backView;
  private View saveView;


  @UiThread
  public EngineeringSuperviseMeXjDetailEditActivity_ViewBinding(
      final EngineeringSuperviseMeXjDetailEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another type, so a layout change shows up at bind time.
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_gclx = Utils.findRequiredViewAsType(source, R.id.tv_gclx, "field 'tv_gclx'", TextView.class);
    target.tv_gcmc = Utils.findRequiredViewAsType(source, R.id.tv_gcmc, "field 'tv_gcmc'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_isyesno, "field 'tv_isyesno' and method 'onViewClicked'");
    target.tv_isyesno = Utils.castView(view, R.id.tv_isyesno, "field 'tv_isyesno'", TextView.class);
    isYesNoView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking, so
    // a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.z_yes = Utils.findRequiredViewAsType(source, R.id.z_yes, "field 'z_yes'", LinearLayout.class);
    target.tv_qixian = Utils.findRequiredViewAsType(source, R.id.tv_qixian, "field 'tv_qixian'", TextView.class);
    target.et_wenti = Utils.findRequiredViewAsType(source, R.id.et_wenti, "field 'et_wenti'", EditText.class);
    target.et_fangan = Utils.findRequiredViewAsType(source, R.id.et_fangan, "field 'et_fangan'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);

    view = Utils.findRequiredView(source, R.id.z_voice_record, "field 'z_voice_record' and method 'onViewClicked'");
    target.z_voice_record = Utils.castView(view, R.id.z_voice_record, "field 'z_voice_record'", LinearLayout.class);
    voiceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.z_voice_play, "field 'z_voice_play' and method 'onViewClicked'");
    target.z_voice_play = Utils.castView(view, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    voicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);

    // The back, delete and save buttons have no field in the activity; only their click listener
    // is bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    saveView = view;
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
    EngineeringSuperviseMeXjDetailEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_gclx = null;
    target.tv_gcmc = null;
    target.tv_isyesno = null;
    target.z_yes = null;
    target.tv_qixian = null;
    target.et_wenti = null;
    target.et_fangan = null;
    target.et_remark = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;
    target.recyclerview_img = null;


    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    isYesNoView.setOnClickListener(null);
    isYesNoView = null;
    voiceRecordView.setOnClickListener(null);
    voiceRecordView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;


  }
}
