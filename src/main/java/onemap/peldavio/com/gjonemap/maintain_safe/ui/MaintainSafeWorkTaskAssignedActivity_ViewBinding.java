/*
 * Wires MaintainSafeWorkTaskAssignedActivity's view fields and click handlers to the views inside
 * a given source view. The constructor finds each view by id and casts it into the matching target
 * field. For the six clickable views it also keeps a reference and installs a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind undoes all of
 * this: it clears the target's fields, detaches each stored listener and drops the references, and
 * it can succeed only once.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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

public class MaintainSafeWorkTaskAssignedActivity_ViewBinding implements Unbinder {
  private MaintainSafeWorkTaskAssignedActivity target;

  /**
   * Kept so unbind can detach the listener; the same view is also stored in target.tv_jbdw_name.
   */
  private View viewJbdwName;

  private View viewJbTime;

  private View viewDoneTime;

  /**
   * iv_close, tv_cancel and tv_submit have no target field, so these references are unbind's only
   * handles on them.
   */
  private View viewClose;

  private View viewCancel;

  private View viewSubmit;

  @UiThread
  public MaintainSafeWorkTaskAssignedActivity_ViewBinding(MaintainSafeWorkTaskAssignedActivity target,
      View source) {
    this.target = target;

    View view;
    // Found once and used twice, as the field value and as the click source; the description
    // string names both uses for ButterKnife's lookup error.
    view = Utils.findRequiredView(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name' and method 'onViewClicked'");
    target.tv_jbdw_name = Utils.castView(view, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    viewJbdwName = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jb_time, "field 'tv_jb_time' and method 'onViewClicked'");
    target.tv_jb_time = Utils.castView(view, R.id.tv_jb_time, "field 'tv_jb_time'", TextView.class);
    viewJbTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done_time, "field 'tv_done_time' and method 'onViewClicked'");
    target.tv_done_time = Utils.castView(view, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    viewDoneTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are located and cast, with no listener.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    MaintainSafeWorkTaskAssignedActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jbdw_name = null;
    target.tv_jb_time = null;
    target.tv_done_time = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.et_remark = null;
    target.recyclerview_img = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewJbdwName.setOnClickListener(null);
    viewJbdwName = null;
    viewJbTime.setOnClickListener(null);
    viewJbTime = null;
    viewDoneTime.setOnClickListener(null);
    viewDoneTime = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
