/*
 * Binds the problem record detail screen for Butter Knife. The constructor looks up sixteen views
 * by id into the activity's fields and sends clicks on the back and voice-play views to
 * onViewClicked, which switches on the view id. unbind clears the fields and listeners once;
 * calling it again throws.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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

public class RoadLongMeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null to mark the binding as released.
   */
  private RoadLongMeDetailActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewVoicePlay;

  /**
   * Must run on the UI thread after the layout has been inflated, since every lookup searches the
   * given source view.
   */
  @UiThread
  public RoadLongMeDetailActivity_ViewBinding(final RoadLongMeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type fails here at once, instead
    // of leaving a null field for fillViews to hit later.
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
    target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    target.tv_level_type = Utils.findRequiredViewAsType(source, R.id.tv_level_type, "field 'tv_level_type'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    target.z_done_time = Utils.findRequiredViewAsType(source, R.id.z_done_time, "field 'z_done_time'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    target.z_remark = Utils.findRequiredViewAsType(source, R.id.z_remark, "field 'z_remark'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // Back and voice-play share one handler method; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.z_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap on voice-play opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding when the activity no longer needs its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoadLongMeDetailActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the layout's views.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.tv_ldbm = null;
    target.tv_zhwz = null;
    target.tv_jbdw_name = null;
    target.tv_level_type = null;
    target.tv_done_time = null;
    target.z_done_time = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.z_img_all = null;
    target.recyclerview_img = null;
    target.z_remark = null;
    target.tv_remark = null;

    // Removing the listeners stops the views from calling back into an activity that has been
    // unbound.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
  }
}
