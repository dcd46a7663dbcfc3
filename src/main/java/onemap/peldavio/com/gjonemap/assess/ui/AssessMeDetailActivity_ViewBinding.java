/*
 * Connects AssessMeDetailActivity's fields to the inflated layout and routes its two clickable
 * views. The constructor finds seventeen views by id and type and assigns them to the activity's
 * fields. It then attaches click listeners to the back view and the voice row, and both call
 * onViewClicked, which tells them apart by id. Those two views are held only here, not in the
 * activity, so that unbind can detach their listeners. unbind clears every field and listener, and
 * throws if called a second time.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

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

public class AssessMeDetailActivity_ViewBinding implements Unbinder {
  private AssessMeDetailActivity target;

  /**
   * The activity has no field for the back view; this reference exists only for unbind.
   */
  private View viewBack;

  private View viewVoice;

  @UiThread
  public AssessMeDetailActivity_ViewBinding(final AssessMeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is absent or the view is of
    // another class, so layout edits must keep these ids and types.
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
    target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
    target.tv_khmb = Utils.findRequiredViewAsType(source, R.id.tv_khmb, "field 'tv_khmb'", TextView.class);
    target.tv_khzq = Utils.findRequiredViewAsType(source, R.id.tv_khzq, "field 'tv_khzq'", TextView.class);
    target.tv_khxm = Utils.findRequiredViewAsType(source, R.id.tv_khxm, "field 'tv_khxm'", TextView.class);
    target.tv_khnr = Utils.findRequiredViewAsType(source, R.id.tv_khnr, "field 'tv_khnr'", TextView.class);
    target.tv_lksp = Utils.findRequiredViewAsType(source, R.id.tv_lksp, "field 'tv_lksp'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    target.z_remark = Utils.findRequiredViewAsType(source, R.id.z_remark, "field 'z_remark'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // The error label names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    viewBack = view;
    // A rapid second tap is dropped, so a double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice, "method 'onViewClicked'");
    viewVoice = view;
    // Debouncing also keeps a quick double tap on the voice row from opening two play dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessMeDetailActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, so the activity no longer points at these views after unbinding.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.tv_ldbm = null;
    target.tv_zhwz = null;
    target.tv_khmb = null;
    target.tv_khzq = null;
    target.tv_khxm = null;
    target.tv_khnr = null;
    target.tv_lksp = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.z_img_all = null;
    target.recyclerview_img = null;
    target.z_remark = null;
    target.tv_remark = null;

    // Removing the listeners drops the references from the views back to the activity through
    // target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
  }
}
