/*
 * Connects the views of the edit screen's layout to fields of AssessMeDetailEditActivity and
 * routes their clicks into it. The constructor runs once with the inflated root. It looks up each
 * view by id, casts it to the declared type and assigns it to the activity's field. For ten views
 * it also installs a click listener that forwards to target.onViewClicked, so one method in the
 * activity handles every click and must tell the views apart by id. Those ten views are also kept
 * in this object's own fields so unbind can detach their listeners; unbind runs once and leaves
 * the activity's view fields null.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class AssessMeDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private AssessMeDetailEditActivity target;

  /**
   * Each private View field below holds one clickable view only so unbind can remove its listener;
   * the activity's own fields are cleared separately.
   */
  private View viewKhmb;

  private View viewKhzq;

  private View viewKhxm;

  private View viewKhnr;

  private View viewLksp;

  private View viewVoiceRecord;

  private View viewVoicePlay;

  /**
   * Clickable view found by a raw numeric id with no matching field on the activity; like the
   * delete and save views, it is bound only for its click.
   */
  private View actionView;

  private View firstOptionView;

  private View secondOptionView;

  /**
   * Must run on the main thread. If an id is missing from source or a view has another type, the
   * Utils lookups throw IllegalStateException carrying the quoted description, so the layout and
   * the activity's fields must stay in step.
   */
  @UiThread
  public AssessMeDetailEditActivity_ViewBinding(final AssessMeDetailEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain fields: findRequiredViewAsType does the lookup and the cast in one step, and no
    // listener is attached.
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.z_zhwz = Utils.findRequiredViewAsType(source, R.id.z_zhwz, "field 'z_zhwz'", RelativeLayout.class);
    target.et_stake_num = Utils.findRequiredViewAsType(source, R.id.et_stake_num, "field 'et_stake_num'", EditText.class);
    target.et_stake_num_small = Utils.findRequiredViewAsType(source, R.id.et_stake_num_small, "field 'et_stake_num_small'", EditText.class);
    // For clickable fields the lookup and the cast are split so the same View reference can be
    // both stored for unbind and given a listener; the same pattern repeats for the next four text
    // views and the two voice layouts.
    view = Utils.findRequiredView(source, R.id.tv_khmb, "field 'tv_khmb' and method 'onViewClicked'");
    target.tv_khmb = Utils.castView(view, R.id.tv_khmb, "field 'tv_khmb'", TextView.class);
    viewKhmb = view;
    // The debouncing listener drops a click that lands before the main thread has run again after
    // the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khzq, "field 'tv_khzq' and method 'onViewClicked'");
    target.tv_khzq = Utils.castView(view, R.id.tv_khzq, "field 'tv_khzq'", TextView.class);
    viewKhzq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khxm, "field 'tv_khxm' and method 'onViewClicked'");
    target.tv_khxm = Utils.castView(view, R.id.tv_khxm, "field 'tv_khxm'", TextView.class);
    viewKhxm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khnr, "field 'tv_khnr' and method 'onViewClicked'");
    target.tv_khnr = Utils.castView(view, R.id.tv_khnr, "field 'tv_khnr'", TextView.class);
    viewKhnr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lksp, "field 'tv_lksp' and method 'onViewClicked'");
    target.tv_lksp = Utils.castView(view, R.id.tv_lksp, "field 'tv_lksp'", TextView.class);
    viewLksp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.z_remark = Utils.findRequiredViewAsType(source, R.id.z_remark, "field 'z_remark'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_voice_record, "field 'z_voice_record' and method 'onViewClicked'");
    target.z_voice_record = Utils.castView(view, R.id.z_voice_record, "field 'z_voice_record'", LinearLayout.class);
    viewVoiceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "field 'z_voice_play' and method 'onViewClicked'");
    target.z_voice_play = Utils.castView(view, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete and save have no fields on the activity; their clicks go to the same onViewClicked as
    // every other clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    firstOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    secondOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Precondition: the constructor completed, so every stored view is non-null when it is
   * dereferenced below.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssessMeDetailEditActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so the guard above trips on any later call, while the
    // local copy is still used for the clearing below.
    this.target = null;

    // After this the activity must not touch these view fields; any code that runs later, such as
    // a network callback, sees null.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.z_zhwz = null;
    target.et_stake_num = null;
    target.et_stake_num_small = null;
    target.tv_khmb = null;
    target.tv_khzq = null;
    target.tv_khxm = null;
    target.tv_khnr = null;
    target.tv_lksp = null;
    target.et_content = null;
    target.z_remark = null;
    target.et_remark = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;
    target.recyclerview_img = null;

    // Clearing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer reference it.
    viewKhmb.setOnClickListener(null);
    viewKhmb = null;
    viewKhzq.setOnClickListener(null);
    viewKhzq = null;
    viewKhxm.setOnClickListener(null);
    viewKhxm = null;
    viewKhnr.setOnClickListener(null);
    viewKhnr = null;
    viewLksp.setOnClickListener(null);
    viewLksp = null;
    viewVoiceRecord.setOnClickListener(null);
    viewVoiceRecord = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    actionView.setOnClickListener(null);
    actionView = null;
    firstOptionView.setOnClickListener(null);
    firstOptionView = null;
    secondOptionView.setOnClickListener(null);
    secondOptionView = null;
  }
}
