/*
 * Connects the activity's annotated fields and click handler to the views of a layout, and
 * disconnects them again. The constructor looks up each required view, stores the eight field
 * views in the target, and gives the six clickable views a debouncing listener that forwards to
 * onViewClicked. Those six views are also kept in private fields so unbind can remove their
 * listeners. unbind clears everything and may run only once.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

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

public class ConstructWorkTaskAssignedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private ConstructWorkTaskAssignedActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View viewJbdwName;

  private View viewJbTime;

  private View viewDoneTime;

  private View viewBack;

  private View viewCancel;

  private View viewSubmit;

  /**
   * findRequiredView throws with the given description text when an id is missing from source, and
   * the cast helpers throw when a view has another type, so a layout without these ids fails here.
   */
  @UiThread
  public ConstructWorkTaskAssignedActivity_ViewBinding(final ConstructWorkTaskAssignedActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name' and method 'onViewClicked'");
    target.tv_jbdw_name = Utils.castView(view, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    viewJbdwName = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after a handled click, so a quick double tap calls onViewClicked once.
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
    // These views take no clicks, so they are only looked up and cast into the activity's fields.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // Back, cancel and submit have no field in the activity, so only their listeners are set and
    // the views kept here.
    view = Utils.findRequiredView(source, R.id.ivb_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls target before clearing anything, so a second call throws. It then clears the eight view
   * fields and detaches and drops the six listeners, after which the activity's view fields are
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConstructWorkTaskAssignedActivity target = this.target;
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

    viewJbdwName.setOnClickListener(null);
    viewJbdwName = null;
    viewJbTime.setOnClickListener(null);
    viewJbTime = null;
    viewDoneTime.setOnClickListener(null);
    viewDoneTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
