/*
 * Connects ConstructWorkTaskRefuseActivity to its layout. The constructor finds the four bound
 * views, types them and stores them in the activity, then sends taps on five views to
 * onViewClicked. unbind reverses both steps and may run only once. The three click targets given
 * by numeric id have no activity field and are held here only so their listeners can be removed.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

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

public class ConstructWorkTaskRefuseActivity_ViewBinding implements Unbinder {
  private ConstructWorkTaskRefuseActivity target;

  private View zVoiceRecordView;

  private View zVoicePlayView;

  private View clickableView1;

  private View clickableView2;

  private View clickableView3;

  /**
   * Must run on the UI thread. Any id missing from source, or a view of another class, makes the
   * lookup fail at once, with the quoted description in the message.
   */
  @UiThread
  public ConstructWorkTaskRefuseActivity_ViewBinding(ConstructWorkTaskRefuseActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_work_task_refuse_reason = Utils.findRequiredViewAsType(source, R.id.et_work_task_refuse_reason, "field 'et_work_task_refuse_reason'", EditText.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    // z_voice_record and z_voice_play are both activity fields and click targets, so the found
    // view is cast, stored and given a listener in one pass.
    view = Utils.findRequiredView(source, R.id.z_voice_record, "field 'z_voice_record' and method 'onViewClicked'");
    target.z_voice_record = Utils.castView(view, R.id.z_voice_record, "field 'z_voice_record'", LinearLayout.class);
    zVoiceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "field 'z_voice_play' and method 'onViewClicked'");
    target.z_voice_play = Utils.castView(view, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    zVoicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ids equal the ones in onViewClicked's switch, which is what lets each tap reach its
    // case there.
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    clickableView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298149, "method 'onViewClicked'");
    clickableView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298150, "method 'onViewClicked'");
    clickableView3 = view;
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
    ConstructWorkTaskRefuseActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_work_task_refuse_reason = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;

    // Removing each listener drops its captured reference to the activity. This has to happen
    // before the field is nulled, since only the field still reaches the view.
    zVoiceRecordView.setOnClickListener(null);
    zVoiceRecordView = null;
    zVoicePlayView.setOnClickListener(null);
    zVoicePlayView = null;
    clickableView1.setOnClickListener(null);
    clickableView1 = null;
    clickableView2.setOnClickListener(null);
    clickableView2 = null;
    clickableView3.setOnClickListener(null);
    clickableView3 = null;
  }
}
