/*
 * Connects MaintainWorkNoticeDetailActivity's annotated fields and its onViewClicked handler to
 * the views under a given root. The constructor looks up each field by id and attaches debounced
 * click listeners to the back, voice-play and attachment-view views. It keeps those three views so
 * that unbind can detach their listeners later. unbind clears every field and listener, and it may
 * be called only once per binding.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainWorkNoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MaintainWorkNoticeDetailActivity target;

  /**
   * The three click views are held only so that unbind can remove their listeners.
   */
  private View backView;

  private View voicePlayView;

  private View annexView;

  @UiThread
  public MaintainWorkNoticeDetailActivity_ViewBinding(final MaintainWorkNoticeDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has a different class, so the layout must contain all of these ids.
    View view;
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_souce = Utils.findRequiredViewAsType(source, R.id.tv_souce, "field 'tv_souce'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    target.z_annex_all = Utils.findRequiredViewAsType(source, R.id.z_annex_all, "field 'z_annex_all'", LinearLayout.class);
    target.tv_annex_name = Utils.findRequiredViewAsType(source, R.id.tv_annex_name, "field 'tv_annex_name'", TextView.class);
    target.z_unread = Utils.findRequiredViewAsType(source, R.id.z_unread, "field 'z_unread'", LinearLayout.class);
    target.z_unread_user = Utils.findRequiredViewAsType(source, R.id.z_unread_user, "field 'z_unread_user'", RelativeLayout.class);
    target.tv_unread_num = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tv_unread_num'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Click-only views are looked up without a cast because no activity field stores them; each
    // one routes to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.z_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores clicks on any bound view until a runnable posted to the
    // main thread re-enables them, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
    voicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_annex_view, "method 'onViewClicked'");
    annexView = view;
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
    MaintainWorkNoticeDetailActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_create_time = null;
    target.tv_content = null;
    target.tv_souce = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.z_img_all = null;
    target.recyclerview_img = null;
    target.z_annex_all = null;
    target.tv_annex_name = null;
    target.z_unread = null;
    target.z_unread_user = null;
    target.tv_unread_num = null;
    target.recyclerview = null;

    // Removing the listeners stops these views from holding references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    annexView.setOnClickListener(null);
    annexView = null;
  }
}
