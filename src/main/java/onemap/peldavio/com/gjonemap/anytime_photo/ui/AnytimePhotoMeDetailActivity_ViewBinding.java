/*
 * Connects AnytimePhotoMeDetailActivity to its inflated layout: the constructor finds twelve views
 * by ID and stores them in the activity's fields. It also attaches click listeners to the back
 * button and the voice play area, both forwarding to onViewClicked. Those two clickable views have
 * no field on the activity, so they are held here only so that unbind can remove their listeners.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui;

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

public class AnytimePhotoMeDetailActivity_ViewBinding implements Unbinder {
  private AnytimePhotoMeDetailActivity target;

  private View backButtonView;

  private View voicePlayView;

  @UiThread
  public AnytimePhotoMeDetailActivity_ViewBinding(final AnytimePhotoMeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the layout or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
    target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
    target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // This lookup only serves a listener: the view is kept in backButtonView and is not written to
    // the activity.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
    voicePlayView = view;
    // Both listeners call the same method, which tells the two buttons apart by view ID.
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
    AnytimePhotoMeDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve fields the constructor set, so any later use of them in the activity fails
    // with a NullPointerException.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.tv_ldbm = null;
    target.tv_zhwz = null;
    target.tv_wt_type = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.z_img_all = null;
    target.recyclerview_img = null;
    target.tv_remark = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
  }
}
