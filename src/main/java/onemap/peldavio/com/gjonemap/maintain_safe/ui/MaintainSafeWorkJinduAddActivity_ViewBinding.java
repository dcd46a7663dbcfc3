/*
 * Binds the add-progress activity's layout views into the activity's fields and routes clicks on
 * eight of them to the activity's single onViewClicked method. The constructor looks up each
 * required view under source, assigns it to the matching target field, and, for clickable views,
 * keeps the view in a private field and attaches a DebouncingOnClickListener. unbind reverses this
 * once: it clears the target reference and every bound field, then removes each stored listener. A
 * second unbind call throws, so the binding must be released exactly once after construction.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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

public class MaintainSafeWorkJinduAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards, which is how unbind detects a repeated call.
   */
  private MaintainSafeWorkJinduAddActivity target;

  /**
   * Each of the eight stored view fields exists only so that unbind can remove the click listener
   * it was given here.
   */
  private View view2131296873;

  private View view2131298386;

  private View view2131298385;

  private View view2131298298;

  private View view2131298446;

  private View view2131298147;

  private View view2131298148;

  private View view2131298467;

  /**
   * Must run on the UI thread. source is the root view that every id below is searched under.
   */
  @UiThread
  public MaintainSafeWorkJinduAddActivity_ViewBinding(final MaintainSafeWorkJinduAddActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and its
    // message uses the description string to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_menu_arrow, "field 'iv_menu_arrow' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a mismatch with the field
    // description instead of failing later at first use.
    target.iv_menu_arrow = Utils.castView(view, R.id.iv_menu_arrow, "field 'iv_menu_arrow'", ImageView.class);
    view2131296873 = view;
    // Every listener in this constructor forwards to the same onViewClicked, so the activity must
    // tell the sources apart by v.getId(). The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field are found and type-checked in one call and get no listener.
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
    // Both the record and play views are kept on the activity and also forward clicks.
    view = Utils.findRequiredView(source, R.id.z_jindu_voice_record, "field 'z_jindu_voice_record' and method 'onViewClicked'");
    target.z_jindu_voice_record = Utils.castView(view, R.id.z_jindu_voice_record, "field 'z_jindu_voice_record'", LinearLayout.class);
    view2131298386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_jindu_voice_play, "field 'z_jindu_voice_play' and method 'onViewClicked'");
    target.z_jindu_voice_play = Utils.castView(view, R.id.z_jindu_voice_play, "field 'z_jindu_voice_play'", LinearLayout.class);
    view2131298385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview_img_edit = Utils.findRequiredViewAsType(source, R.id.recyclerview_img_edit, "field 'recyclerview_img_edit'", RecyclerView.class);
    // This view is click-only: the activity gets no field for it, only the listener.
    view = Utils.findRequiredView(source, R.id.z_back, "method 'onViewClicked'");
    view2131298298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found by a literal id rather than an R.id constant, so it resolves only while the layout's
    // resource has that id.
    view = Utils.findRequiredView(source, 2131298446, "method 'onViewClicked'");
    view2131298446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel and submit below go to the same handler as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_work_cancel, "method 'onViewClicked'");
    view2131298147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_submit, "method 'onViewClicked'");
    view2131298148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
    view2131298467 = view;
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
    // Works on a local copy so the field can be cleared before the activity's fields are touched.
    MaintainSafeWorkJinduAddActivity target = this.target;
    // Guards against a double unbind, where the views and listeners below would already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of a layout it no longer uses.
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

    // Each anonymous listener captures the activity, so removing it from the view drops that
    // reference. Nulling the stored view then releases the view itself.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131298386.setOnClickListener(null);
    view2131298386 = null;
    view2131298385.setOnClickListener(null);
    view2131298385 = null;
    view2131298298.setOnClickListener(null);
    view2131298298 = null;
    view2131298446.setOnClickListener(null);
    view2131298446 = null;
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131298148.setOnClickListener(null);
    view2131298148 = null;
    view2131298467.setOnClickListener(null);
    view2131298467 = null;
  }
}
