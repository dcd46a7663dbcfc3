/*
 * Connects the activity's fields to views found under source and routes clicks on five views to
 * the single onViewClicked, which switches on the view id. The clickable views are kept in fields
 * so unbind can detach their listeners later. unbind clears target first, so a second call throws
 * IllegalStateException.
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

public class RoadLongWorkRecordJieBanActivity_ViewBinding implements Unbinder {
  private RoadLongWorkRecordJieBanActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners; finish, ll_back and
   * tv_submit have no matching activity field.
   */
  private View voiceRecordView;

  private View voicePlayView;

  private View finishView;

  private View backView;

  private View submitView;

  @UiThread
  public RoadLongWorkRecordJieBanActivity_ViewBinding(final RoadLongWorkRecordJieBanActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message that is thrown if the required view
    // is missing from the layout.
    target.et_work_record_jieban_content = Utils.findRequiredViewAsType(source, R.id.et_work_record_jieban_content, "field 'et_work_record_jieban_content'", EditText.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.z_voice_record, "field 'z_voice_record' and method 'onViewClicked'");
    target.z_voice_record = Utils.castView(view, R.id.z_voice_record, "field 'z_voice_record'", LinearLayout.class);
    voiceRecordView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished,
    // so a quick double tap on submit does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "field 'z_voice_play' and method 'onViewClicked'");
    target.z_voice_play = Utils.castView(view, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    voicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadLongWorkRecordJieBanActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_work_record_jieban_content = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;
    target.recyclerview_img = null;

    // Listeners hold target, so they are cleared to stop the views keeping the activity reachable
    // after unbinding.
    voiceRecordView.setOnClickListener(null);
    voiceRecordView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
