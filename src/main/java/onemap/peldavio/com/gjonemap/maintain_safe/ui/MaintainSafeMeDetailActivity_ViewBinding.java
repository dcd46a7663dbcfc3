/*
 * Binds the eighteen annotated view fields of MaintainSafeMeDetailActivity to views in the
 * inflated layout, and sends clicks on the back and voice buttons to onViewClicked. Every lookup
 * is required: a missing id or a view of the wrong class throws while the constructor runs. The
 * two clickable views are not fields on the activity, so they are held here only so that unbind
 * can detach their listeners. unbind nulls everything it set, and a second call throws
 * IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeMeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it and throws if it is already null.
   */
  private MaintainSafeMeDetailActivity target;

  /**
   * Neither button has a field on the activity, so these references are the only way unbind can
   * reach them.
   */
  private View backBtnView;
  private View voiceDetailView;

  @UiThread
  public MaintainSafeMeDetailActivity_ViewBinding(final MaintainSafeMeDetailActivity target,
          View source) {
    this.target = target;

    View view;
    // Finds the view and checks its class in one call; the quoted text names the field in the
    // error message if the lookup fails.
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
    target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
    target.tv_bhtype = Utils.findRequiredViewAsType(source, R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
    target.tv_bhname = Utils.findRequiredViewAsType(source, R.id.tv_bhname, "field 'tv_bhname'", TextView.class);
    target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    target.z_done_time = Utils.findRequiredViewAsType(source, R.id.z_done_time, "field 'z_done_time'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    target.z_remark = Utils.findRequiredViewAsType(source, R.id.z_remark, "field 'z_remark'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // Looked up without a cast, because the view is used only for its click; the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // The debouncing listener lets only one of several quick taps through, so the activity cannot
    // be finished twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice_detail, "method 'onViewClicked'");
    voiceDetailView = view;
    // Same debouncing applies, so one quick double tap opens only one voice dialog.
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
    // Reads and clears the target before anything else, so a repeated unbind hits the null check
    // instead of running twice.
    MaintainSafeMeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds the views, so they can be collected along with the
    // layout.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.tv_ldbm = null;
    target.tv_zhwz = null;
    target.tv_bhtype = null;
    target.tv_bhname = null;
    target.tv_wt_type = null;
    target.tv_jbdw_name = null;
    target.tv_done_time = null;
    target.z_done_time = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.z_img_all = null;
    target.recyclerview_img = null;
    target.z_remark = null;
    target.tv_remark = null;

    // Detaching the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    voiceDetailView.setOnClickListener(null);
    voiceDetailView = null;
  }
}
