/*
 * Connects the activity's @BindView fields and @OnClick handler to the views under a given root.
 * The constructor finds each required view, casts it to the field's type and stores it on the
 * activity. Seven views get a DebouncingOnClickListener that forwards to onViewClicked, and those
 * views are also kept in private fields so that unbind can detach them. unbind nulls every field
 * and listener and may be called only once per instance.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeWorkTaskAuditRefuseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks this binding as already cleared.
   */
  private MaintainSafeWorkTaskAuditRefuseActivity target;

  private View view2131296873;

  private View view2131298298;

  private View view2131298467;

  private View view2131298327;

  private View view2131298326;

  private View view2131298149;

  private View view2131298150;

  @UiThread
  public MaintainSafeWorkTaskAuditRefuseActivity_ViewBinding(
      final MaintainSafeWorkTaskAuditRefuseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the string only names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_menu_arrow, "field 'iv_menu_arrow' and method 'onViewClicked'");
    // castView checks the view against ImageView, the declared type of the field.
    target.iv_menu_arrow = Utils.castView(view, R.id.iv_menu_arrow, "field 'iv_menu_arrow'", ImageView.class);
    // Kept so that unbind can remove this listener later.
    view2131296873 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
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
    target.et_work_task_refuse_reason = Utils.findRequiredViewAsType(source, R.id.et_work_task_refuse_reason, "field 'et_work_task_refuse_reason'", EditText.class);
    target.tv_done_refuse_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_done_refuse_voice_length, "field 'tv_done_refuse_voice_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_done_refuse_voice_record, "field 'z_done_refuse_voice_record' and method 'onViewClicked'");
    target.z_done_refuse_voice_record = Utils.castView(view, R.id.z_done_refuse_voice_record, "field 'z_done_refuse_voice_record'", LinearLayout.class);
    view2131298327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_done_refuse_voice_play, "field 'z_done_refuse_voice_play' and method 'onViewClicked'");
    target.z_done_refuse_voice_play = Utils.castView(view, R.id.z_done_refuse_voice_play, "field 'z_done_refuse_voice_play'", LinearLayout.class);
    view2131298326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // z_exit, z_voice_play, tv_work_task_cancel and tv_confirm have no field on the activity; only
    // their listeners are attached, and the views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.z_exit, "method 'onViewClicked'");
    view2131298298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
    view2131298467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_task_cancel, "method 'onViewClicked'");
    view2131298149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131298150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainSafeWorkTaskAuditRefuseActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call reaches the check above.
    this.target = null;

    // Nulling the activity's fields means a view access after unbind fails with a
    // NullPointerException instead of touching a released layout.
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
    target.et_work_task_refuse_reason = null;
    target.tv_done_refuse_voice_length = null;
    target.z_done_refuse_voice_record = null;
    target.z_done_refuse_voice_play = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131298327.setOnClickListener(null);
    view2131298327 = null;
    view2131298326.setOnClickListener(null);
    view2131298326 = null;
    view2131298298.setOnClickListener(null);
    view2131298298 = null;
    view2131298467.setOnClickListener(null);
    view2131298467 = null;
    view2131298149.setOnClickListener(null);
    view2131298149 = null;
    view2131298150.setOnClickListener(null);
    view2131298150 = null;
  }
}
