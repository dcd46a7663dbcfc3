/*
 * Binds the views of the progress-detail edit screen into the activity's fields and sends clicks
 * on five views to its onViewClicked method. The constructor looks up each view by id in the given
 * source view, casts it to the field's declared type, and keeps each clickable view so that unbind
 * can detach its listener later. Clicks go through a debouncing listener that hands on the clicked
 * view, so onViewClicked can tell the views apart by id. unbind clears the activity's fields and
 * the listeners, and it can run only once per binding.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class EngineeringSuperviseMeJinduDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as cleared and makes
   * any later unbind call throw.
   */
  private EngineeringSuperviseMeJinduDetailEditActivity target;

  /**
   * This and the other View fields below exist only so that unbind can remove the click listeners;
   * the record and play views are also stored in the activity, but those fields are cleared
   * separately.
   */
  private View viewVoiceRecord;

  private View viewVoicePlay;

  private View viewClose;

  private View viewPrimaryAction;

  private View viewSecondaryAction;

  @UiThread
  public EngineeringSuperviseMeJinduDetailEditActivity_ViewBinding(
      final EngineeringSuperviseMeJinduDetailEditActivity target, View source) {
    this.target = target;

    // Reused for each view that takes a click listener, so each one is stored in its own field
    // before the variable is reassigned.
    View view;
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_gclx = Utils.findRequiredViewAsType(source, R.id.tv_gclx, "field 'tv_gclx'", TextView.class);
    target.tv_gcmc = Utils.findRequiredViewAsType(source, R.id.tv_gcmc, "field 'tv_gcmc'", TextView.class);
    target.tv_gcjd = Utils.findRequiredViewAsType(source, R.id.tv_gcjd, "field 'tv_gcjd'", TextView.class);
    target.seekbar_patrol_submit_rate = Utils.findRequiredViewAsType(source, R.id.seekbar_patrol_submit_rate, "field 'seekbar_patrol_submit_rate'", SeekBar.class);
    target.et_patrol_submit_rate = Utils.findRequiredViewAsType(source, R.id.et_patrol_submit_rate, "field 'et_patrol_submit_rate'", TextView.class);
    target.seekbar_patrol_submit_all_rate = Utils.findRequiredViewAsType(source, R.id.seekbar_patrol_submit_all_rate, "field 'seekbar_patrol_submit_all_rate'", SeekBar.class);
    target.et_patrol_submit_all_rate = Utils.findRequiredViewAsType(source, R.id.et_patrol_submit_all_rate, "field 'et_patrol_submit_all_rate'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    // The description string goes into the error that ButterKnife raises when the layout lacks
    // this id, naming both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.z_voice_record, "field 'z_voice_record' and method 'onViewClicked'");
    target.z_voice_record = Utils.castView(view, R.id.z_voice_record, "field 'z_voice_record'", LinearLayout.class);
    viewVoiceRecord = view;
    // The debouncing listener drops repeated clicks in quick succession and passes the clicked
    // view on, so one handler can serve every view bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "field 'z_voice_play' and method 'onViewClicked'");
    target.z_voice_play = Utils.castView(view, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // The back view is bound for its click only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.z_back, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This id is given as a number rather than an R constant, but it is bound in the same way, and
    // the activity's click handler must use the same value.
    view = Utils.findRequiredView(source, 2131297961, "method 'onViewClicked'");
    viewPrimaryAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131297962, "method 'onViewClicked'");
    viewSecondaryAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineeringSuperviseMeJinduDetailEditActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partial failure below leaves the binding
    // marked as cleared.
    this.target = null;

    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_gclx = null;
    target.tv_gcmc = null;
    target.tv_gcjd = null;
    target.seekbar_patrol_submit_rate = null;
    target.et_patrol_submit_rate = null;
    target.seekbar_patrol_submit_all_rate = null;
    target.et_patrol_submit_all_rate = null;
    target.et_content = null;
    target.et_remark = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;
    target.recyclerview_img = null;

    // Removing each listener drops the anonymous class that refers to the activity, so the views
    // no longer keep it reachable.
    viewVoiceRecord.setOnClickListener(null);
    viewVoiceRecord = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewPrimaryAction.setOnClickListener(null);
    viewPrimaryAction = null;
    viewSecondaryAction.setOnClickListener(null);
    viewSecondaryAction = null;
  }
}
