/*
 * Connects EngineeringSuperviseMeJinduDetailActivity's thirteen view fields to views under a given
 * root, and sends clicks on the header back view and on the view with numeric id 2131298467 to the
 * activity's onViewClicked. Each lookup goes through Utils, which fails on a missing id or a view
 * of the wrong type, so the layout must contain all of these views. The two clickable views are
 * kept only so unbind can detach their listeners. unbind nulls every field and can run only once.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui;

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

public class EngineeringSuperviseMeJinduDetailActivity_ViewBinding implements Unbinder {
  private EngineeringSuperviseMeJinduDetailActivity target;

  /**
   * Held only for unbind; the activity has no field that refers to this view.
   */
  private View headLeftView;

  private View voicePlayView;

  @UiThread
  public EngineeringSuperviseMeJinduDetailActivity_ViewBinding(
      final EngineeringSuperviseMeJinduDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_gclx = Utils.findRequiredViewAsType(source, R.id.tv_gclx, "field 'tv_gclx'", TextView.class);
    target.tv_gcmc = Utils.findRequiredViewAsType(source, R.id.tv_gcmc, "field 'tv_gcmc'", TextView.class);
    target.tv_gcjd = Utils.findRequiredViewAsType(source, R.id.tv_gcjd, "field 'tv_gcjd'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_all_rate = Utils.findRequiredViewAsType(source, R.id.tv_all_rate, "field 'tv_all_rate'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // The back view gets a listener but no field, which is why only the method is named in the
    // lookup's description text.
    view = Utils.findRequiredView(source, R.id.view_head_left, "method 'onViewClicked'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by a raw numeric id instead of an R constant; the activity's switch matches the
    // same number.
    view = Utils.findRequiredView(source, 2131298467, "method 'onViewClicked'");
    voicePlayView = view;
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
    EngineeringSuperviseMeJinduDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, showDetail or any click handler that reads a bound field
    // would get null.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_gclx = null;
    target.tv_gcmc = null;
    target.tv_gcjd = null;
    target.tv_rate = null;
    target.tv_all_rate = null;
    target.tv_content = null;
    target.tv_remark = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.z_img_all = null;
    target.recyclerview_img = null;

    // Listeners are removed from the kept views so clicks no longer reach the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
  }
}
