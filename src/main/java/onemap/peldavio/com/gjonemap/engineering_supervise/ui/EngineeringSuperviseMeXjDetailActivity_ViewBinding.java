/*
 * Binds the inspection-detail screen's views into the activity's fields and sends clicks on the
 * back view and the voice play view to its onViewClicked method through a debouncing listener.
 * Each lookup fails with an error naming the field or method if the layout lacks that id. unbind
 * clears the fields, detaches both listeners and nulls the target, so a second call throws.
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

public class EngineeringSuperviseMeXjDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private EngineeringSuperviseMeXjDetailActivity target;

  /**
   * This field and the next are kept only so that unbind can remove their click listeners.
   */
  private View viewClose;

  private View viewVoicePlay;

  @UiThread
  public EngineeringSuperviseMeXjDetailActivity_ViewBinding(
      final EngineeringSuperviseMeXjDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_gclx = Utils.findRequiredViewAsType(source, R.id.tv_gclx, "field 'tv_gclx'", TextView.class);
    target.tv_gcmc = Utils.findRequiredViewAsType(source, R.id.tv_gcmc, "field 'tv_gcmc'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.z_is_yes = Utils.findRequiredViewAsType(source, R.id.z_is_yes, "field 'z_is_yes'", LinearLayout.class);
    target.tv_wenti = Utils.findRequiredViewAsType(source, R.id.tv_wenti, "field 'tv_wenti'", TextView.class);
    target.tv_fangan = Utils.findRequiredViewAsType(source, R.id.tv_fangan, "field 'tv_fangan'", TextView.class);
    target.tv_qixian = Utils.findRequiredViewAsType(source, R.id.tv_qixian, "field 'tv_qixian'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // The numeric id must equal the one in the activity's @OnClick and switch, or clicks on this
    // view do nothing there.
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The play view has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
    viewVoicePlay = view;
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
    EngineeringSuperviseMeXjDetailActivity target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_gclx = null;
    target.tv_gcmc = null;
    target.tv_level = null;
    target.z_is_yes = null;
    target.tv_wenti = null;
    target.tv_fangan = null;
    target.tv_qixian = null;
    target.tv_remark = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.z_img_all = null;
    target.recyclerview_img = null;

    // Detaching the listeners drops their references to the activity through the anonymous
    // classes.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
  }
}
