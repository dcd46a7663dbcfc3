/*
 * Connects the fields and click handling of MaintainSafeMeDetailEditActivity to the views in an
 * inflated layout, and later disconnects them. The constructor looks up each view by resource id
 * in the source view, assigns it to the matching field on the target activity, and attaches click
 * listeners that all forward to the activity's single onViewClicked method. It keeps its own
 * references to the clickable views so that unbind can remove those listeners. unbind must be
 * called at most once, after the constructor; a second call throws.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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

public class MaintainSafeMeDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound or unbound flag: it is non-null from construction until unbind clears it,
   * and unbind checks it before doing anything.
   */
  private MaintainSafeMeDetailEditActivity target;

  /**
   * Nine View members follow, one per clickable view, kept only so unbind can detach their
   * listeners.
   */
  private View viewTvBhtype;

  private View viewTvBhname;

  private View viewTvJbdwName;

  private View viewTvLevelType;

  private View viewZVoiceRecord;

  private View viewZVoicePlay;

  private View viewTvXqTypeName;

  private View viewTvHcJb;

  private View viewTvHcJbName;

  @UiThread
  public MaintainSafeMeDetailEditActivity_ViewBinding(final MaintainSafeMeDetailEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id inside source and casts it to the given class; a missing
    // id or a view of another type throws, with the quoted description naming the field in the
    // message.
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.z_zhwz = Utils.findRequiredViewAsType(source, R.id.z_zhwz, "field 'z_zhwz'", RelativeLayout.class);
    target.et_stake_num = Utils.findRequiredViewAsType(source, R.id.et_stake_num, "field 'et_stake_num'", EditText.class);
    target.et_stake_num_small = Utils.findRequiredViewAsType(source, R.id.et_stake_num_small, "field 'et_stake_num_small'", EditText.class);
    // For a view that needs both a field and a click handler, the lookup is done once with
    // findRequiredView and then cast, so the field and viewTvBhtype hold the same instance.
    view = Utils.findRequiredView(source, R.id.tv_bhtype, "field 'tv_bhtype' and method 'onViewClicked'");
    target.tv_bhtype = Utils.castView(view, R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
    viewTvBhtype = view;
    // Every listener calls the same onViewClicked, so that method has to tell the views apart
    // itself, for example by the clicked view's id. The debouncing listener keeps one rapid burst
    // of taps from running the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target here is the final constructor parameter, not this.target, so clicks still reach
        // the activity even after unbind has cleared the member.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhname, "field 'tv_bhname' and method 'onViewClicked'");
    target.tv_bhname = Utils.castView(view, R.id.tv_bhname, "field 'tv_bhname'", TextView.class);
    viewTvBhname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
    target.tv_jbdw_name_desc = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name_desc, "field 'tv_jbdw_name_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name' and method 'onViewClicked'");
    target.tv_jbdw_name = Utils.castView(view, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    viewTvJbdwName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_type, "field 'tv_level_type' and method 'onViewClicked'");
    target.tv_level_type = Utils.castView(view, R.id.tv_level_type, "field 'tv_level_type'", TextView.class);
    viewTvLevelType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    viewZVoiceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "field 'z_voice_play' and method 'onViewClicked'");
    target.z_voice_play = Utils.castView(view, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    viewZVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // ll_arrow_back, btn_done and tv_delete_record get a click listener but no field on the
    // activity. Their references are stored in viewTvXqTypeName, viewTvHcJb and viewTvHcJbName,
    // whose names do not match these ids.
    view = Utils.findRequiredView(source, R.id.ll_arrow_back, "method 'onViewClicked'");
    viewTvXqTypeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onViewClicked'");
    viewTvHcJb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_record, "method 'onViewClicked'");
    viewTvHcJbName = view;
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
    // The member is read into a local and then nulled before any other work, so a second call
    // fails fast with "Bindings already cleared." instead of clearing the activity twice.
    MaintainSafeMeDetailEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field back to null means the activity no longer holds the view tree
    // after unbinding. Any later use of these fields on the activity will therefore see null.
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

    // Setting each stored view's listener to null removes the only path from these views back to
    // the activity, since each anonymous listener captured target. The views are removed in the
    // same order they were bound.
    viewTvBhtype.setOnClickListener(null);
    viewTvBhtype = null;
    viewTvBhname.setOnClickListener(null);
    viewTvBhname = null;
    viewTvJbdwName.setOnClickListener(null);
    viewTvJbdwName = null;
    viewTvLevelType.setOnClickListener(null);
    viewTvLevelType = null;
    viewZVoiceRecord.setOnClickListener(null);
    viewZVoiceRecord = null;
    viewZVoicePlay.setOnClickListener(null);
    viewZVoicePlay = null;
    viewTvXqTypeName.setOnClickListener(null);
    viewTvXqTypeName = null;
    viewTvHcJb.setOnClickListener(null);
    viewTvHcJb = null;
    viewTvHcJbName.setOnClickListener(null);
    // All nine stored references are cleared here, matching the nine listeners set in the
    // constructor.
    viewTvHcJbName = null;
  }
}
