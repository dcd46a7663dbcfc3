/*
 * Binds the edit activity's fields to views in its layout and sends clicks to its single handler,
 * using ButterKnife. The constructor looks up each required view in the source view and casts it
 * into the matching field of the target. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener that calls onViewClicked with that view. unbind
 * must come after construction and may run only once: it clears the target's view fields, detaches
 * every listener attached here and drops its own references.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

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

/**
 * Holds the target only from construction until unbind; a null target means the bindings are
 * already cleared.
 */
public class ConstructMeDetailEditActivity_ViewBinding implements Unbinder {
  private ConstructMeDetailEditActivity target;

  /**
   * Each View field below keeps a clicked view so unbind can remove its listener; the last three,
   * which have no target field, are reachable only through these references.
   */
  private View tvBhtypeView;

  private View tvBhnameView;

  private View tvJbdwNameView;

  private View tvLevelTypeView;

  private View zVoiceRecordView;

  private View zVoicePlayView;

  private View confirmView;

  private View saveView;

  private View backView;

  /**
   * Must run on the UI thread after the layout holding every listed id is in place, since each
   * required lookup throws when its id is missing or has the wrong type; the quoted text names the
   * field or method in that error message.
   */
  @UiThread
  public ConstructMeDetailEditActivity_ViewBinding(ConstructMeDetailEditActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so the same object is cast into the field, kept for unbind
    // and given its listener.
    View view;
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.z_zhwz = Utils.findRequiredViewAsType(source, R.id.z_zhwz, "field 'z_zhwz'", RelativeLayout.class);
    target.et_stake_num = Utils.findRequiredViewAsType(source, R.id.et_stake_num, "field 'et_stake_num'", EditText.class);
    target.et_stake_num_small = Utils.findRequiredViewAsType(source, R.id.et_stake_num_small, "field 'et_stake_num_small'", EditText.class);
    // Views that are both fields and click targets are fetched untyped first, then cast, so one
    // lookup serves the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_bhtype, "field 'tv_bhtype' and method 'onViewClicked'");
    target.tv_bhtype = Utils.castView(view, R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
    tvBhtypeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a fast double tap reaches onViewClicked once;
    // every listener here passes the view on, and the activity branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhname, "field 'tv_bhname' and method 'onViewClicked'");
    target.tv_bhname = Utils.castView(view, R.id.tv_bhname, "field 'tv_bhname'", TextView.class);
    tvBhnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
    target.tv_jbdw_name_desc = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name_desc, "field 'tv_jbdw_name_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name' and method 'onViewClicked'");
    target.tv_jbdw_name = Utils.castView(view, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    tvJbdwNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_type, "field 'tv_level_type' and method 'onViewClicked'");
    target.tv_level_type = Utils.castView(view, R.id.tv_level_type, "field 'tv_level_type'", TextView.class);
    tvLevelTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    target.z_done_time = Utils.findRequiredViewAsType(source, R.id.z_done_time, "field 'z_done_time'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.z_remark = Utils.findRequiredViewAsType(source, R.id.z_remark, "field 'z_remark'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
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
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // These last three views get only a listener and no target field, so the activity can tell
    // their clicks apart only by the id of the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads the target and nulls it before anything else, so a second call sees null and throws
   * instead of touching released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConstructMeDetailEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the activity from holding on to views of a layout that is
    // being torn down.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.z_zhwz = null;
    target.et_stake_num = null;
    target.et_stake_num_small = null;
    target.tv_bhtype = null;
    target.tv_bhname = null;
    target.tv_wt_type = null;
    target.tv_jbdw_name_desc = null;
    target.tv_jbdw_name = null;
    target.tv_level_type = null;
    target.tv_done_time = null;
    target.z_done_time = null;
    target.et_content = null;
    target.z_remark = null;
    target.et_remark = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;
    target.recyclerview_img = null;

    // Each listener is removed before its reference is dropped, which breaks the link from the
    // view back to the target through the anonymous listener.
    tvBhtypeView.setOnClickListener(null);
    tvBhtypeView = null;
    tvBhnameView.setOnClickListener(null);
    tvBhnameView = null;
    tvJbdwNameView.setOnClickListener(null);
    tvJbdwNameView = null;
    tvLevelTypeView.setOnClickListener(null);
    tvLevelTypeView = null;
    zVoiceRecordView.setOnClickListener(null);
    zVoiceRecordView = null;
    zVoicePlayView.setOnClickListener(null);
    zVoicePlayView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
