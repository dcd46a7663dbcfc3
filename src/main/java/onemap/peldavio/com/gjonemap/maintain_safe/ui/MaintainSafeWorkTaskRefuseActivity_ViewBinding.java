/*
 * Connects MaintainSafeWorkTaskRefuseActivity to its layout. It fills the four view fields and
 * attaches a debouncing click listener to five views, all of which call onViewClicked. It keeps
 * those five views so that unbind can detach them.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeWorkTaskRefuseActivity_ViewBinding implements Unbinder {
  private MaintainSafeWorkTaskRefuseActivity target;

  /**
   * Holds z_voice_record, which is both an activity field and a click target. voicePlayView does
   * the same for z_voice_play.
   */
  private View voiceRecordView;

  private View voicePlayView;

  private View backView;

  private View cancelView;

  private View submitView;

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field or method, when
   * source lacks the id or the view has the wrong class.
   */
  @UiThread
  public MaintainSafeWorkTaskRefuseActivity_ViewBinding(
      final MaintainSafeWorkTaskRefuseActivity target, View source) {
    this.target = target;

    View view;
    target.et_work_task_refuse_reason = Utils.findRequiredViewAsType(source, R.id.et_work_task_refuse_reason, "field 'et_work_task_refuse_reason'", EditText.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_voice_record, "field 'z_voice_record' and method 'onViewClicked'");
    target.z_voice_record = Utils.castView(view, R.id.z_voice_record, "field 'z_voice_record'", LinearLayout.class);
    voiceRecordView = view;
    // Further taps are dropped until the re-enable step posted by the accepted tap runs. The
    // tapped view is passed on so onViewClicked can switch on its id.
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
    // These three ids appear as literals and must stay equal to the literals in the activity's
    // @OnClick list and switch cases, or those taps reach no case.
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298149, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298150, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws because target was already nulled. Otherwise it clears the fields and
   * removes the listeners, so the views stop referring to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaintainSafeWorkTaskRefuseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_work_task_refuse_reason = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;

    voiceRecordView.setOnClickListener(null);
    voiceRecordView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
