/*
 * Connects the views of the assigned-task screen to fields of ConstructWorkTaskAssignedZxActivity
 * and routes their clicks through ButterKnife. The constructor finds each required view in the
 * source hierarchy and stores it on the activity. For each clickable view it also installs a
 * debounced listener that forwards to the activity's single onViewClicked handler, which tells
 * views apart by id. Each clickable view is also kept in a private field so that unbind can detach
 * its listener later. unbind may run only once, and after it the activity's bound fields are null.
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

/**
 * The activity holds this as its Unbinder. The target reference also serves as the "still bound"
 * flag that unbind checks.
 */
public class ConstructWorkTaskAssignedZxActivity_ViewBinding implements Unbinder {

  private ConstructWorkTaskAssignedZxActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners. The last four
   * have no matching field on the activity.
   */
  private View viewTvJbdwName;
  private View viewTvJbTime;
  private View viewTvBhtype;
  private View viewTvBhname;
  private View viewTvWtType;
  private View viewTvDoneTime;
  private View viewBtnClose;
  private View viewZVoicePlay;
  private View viewBtnAssignedWorkTask;
  private View viewBtnDeleteWorkTask;

  /**
   * Must run on the UI thread after the activity's layout is in place under source. A missing id
   * or a view of the wrong class makes the lookup throw rather than leave a null field. The text
   * argument describes the binding in that error.
   */
  @UiThread
  public ConstructWorkTaskAssignedZxActivity_ViewBinding(final ConstructWorkTaskAssignedZxActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the raw view is found first and then
    // cast to TextView. The same View object then serves as the field, the listener host and the
    // saved reference.
    view = Utils.findRequiredView(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name' and method 'onViewClicked'");
    target.tv_jbdw_name = Utils.castView(view, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    viewTvJbdwName = view;
    // Debounced so that a rapid double tap reaches onViewClicked once. The clicked view is passed
    // along so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jb_time, "field 'tv_jb_time' and method 'onViewClicked'");
    target.tv_jb_time = Utils.castView(view, R.id.tv_jb_time, "field 'tv_jb_time'", TextView.class);
    viewTvJbTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound directly to their type, with no listener and no saved
    // reference, so unbind only has to null the activity field.
    target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
    target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bhtype, "field 'tv_bhtype' and method 'onViewClicked'");
    target.tv_bhtype = Utils.castView(view, R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
    viewTvBhtype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhname, "field 'tv_bhname' and method 'onViewClicked'");
    target.tv_bhname = Utils.castView(view, R.id.tv_bhname, "field 'tv_bhname'", TextView.class);
    viewTvBhname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wt_type, "field 'tv_wt_type' and method 'onViewClicked'");
    target.tv_wt_type = Utils.castView(view, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
    viewTvWtType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done_time, "field 'tv_done_time' and method 'onViewClicked'");
    target.tv_done_time = Utils.castView(view, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    viewTvDoneTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // These four ids have no activity field. Only the click is wired, and the view is kept solely
    // so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_bottom, "method 'onViewClicked'");
    viewZVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_ok, "method 'onViewClicked'");
    viewBtnAssignedWorkTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_reset, "method 'onViewClicked'");
    viewBtnDeleteWorkTask = view;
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
    // target is cleared first. A second call to unbind then hits the null check and throws instead
    // of running again on fields that are already cleared.
    ConstructWorkTaskAssignedZxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any code that reads
    // them after unbind gets null.
    target.tv_jbdw_name = null;
    target.tv_jb_time = null;
    target.tv_ldbm = null;
    target.tv_zhwz = null;
    target.tv_bhtype = null;
    target.tv_bhname = null;
    target.tv_wt_type = null;
    target.tv_done_time = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.et_remark = null;
    target.recyclerview_img = null;

    // Listeners are detached before the references are dropped. The anonymous listeners capture
    // the activity, so the views stop holding the activity once they are detached.
    viewTvJbdwName.setOnClickListener(null);
    viewTvJbdwName = null;
    viewTvJbTime.setOnClickListener(null);
    viewTvJbTime = null;
    viewTvBhtype.setOnClickListener(null);
    viewTvBhtype = null;
    viewTvBhname.setOnClickListener(null);
    viewTvBhname = null;
    viewTvWtType.setOnClickListener(null);
    viewTvWtType = null;
    viewTvDoneTime.setOnClickListener(null);
    viewTvDoneTime = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewZVoicePlay.setOnClickListener(null);
    viewZVoicePlay = null;
    viewBtnAssignedWorkTask.setOnClickListener(null);
    viewBtnAssignedWorkTask = null;
    viewBtnDeleteWorkTask.setOnClickListener(null);
    viewBtnDeleteWorkTask = null;
  }
}
