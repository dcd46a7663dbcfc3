/*
 * Connects AnytimePhotoMeDetailEditActivity to its inflated layout. The constructor finds fourteen
 * views and stores them in the activity's fields, then wires six clickable views to the activity's
 * onViewClicked: the type label, the voice record and play areas, the back text, and the delete
 * and save buttons. Back, delete and save have no field on the activity and are held here only so
 * that unbind can remove their listeners. unbind reverses all of this, clearing the fields and
 * then detaching each listener.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui;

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

public class AnytimePhotoMeDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AnytimePhotoMeDetailEditActivity target;

  private View wtTypeView;

  private View voiceRecordView;

  private View voicePlayView;

  private View backButtonView;

  private View firstActionView;

  private View secondActionView;

  @UiThread
  public AnytimePhotoMeDetailEditActivity_ViewBinding(
      final AnytimePhotoMeDetailEditActivity target, View source) {
    this.target = target;

    View view;
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.z_zhwz = Utils.findRequiredViewAsType(source, R.id.z_zhwz, "field 'z_zhwz'", RelativeLayout.class);
    target.et_stake_num = Utils.findRequiredViewAsType(source, R.id.et_stake_num, "field 'et_stake_num'", EditText.class);
    target.et_stake_num_small = Utils.findRequiredViewAsType(source, R.id.et_stake_num_small, "field 'et_stake_num_small'", EditText.class);
    // findRequiredView then castView: the same view becomes both the activity field and the
    // listener holder, and castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_wt_type, "field 'tv_wt_type' and method 'onViewClicked'");
    target.tv_wt_type = Utils.castView(view, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
    wtTypeView = view;
    // All six listeners call one method with the clicked view, so the view ID is what
    // distinguishes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // z_remark is resolved as a LinearLayout and z_zhwz as a RelativeLayout; a layout that uses
    // another class for either makes its lookup throw.
    target.z_remark = Utils.findRequiredViewAsType(source, R.id.z_remark, "field 'z_remark'", LinearLayout.class);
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
    // From here on, the lookups serve listeners only; tv_back, bt_delete and bt_save are not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "method 'onViewClicked'");
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    secondActionView = view;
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
    AnytimePhotoMeDetailEditActivity target = this.target;
    // Throws on a second call, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fourteen fields first, then removes the six listeners; the constructor set all
    // the listener holders, so none is null on a first unbind.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.z_zhwz = null;
    target.et_stake_num = null;
    target.et_stake_num_small = null;
    target.tv_wt_type = null;
    target.et_content = null;
    target.z_remark = null;
    target.et_remark = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;
    target.recyclerview_img = null;

    // Removing each listener drops the view's reference back to the activity, which the listener
    // holds as its captured target.
    wtTypeView.setOnClickListener(null);
    wtTypeView = null;
    voiceRecordView.setOnClickListener(null);
    voiceRecordView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
  }
}
