/*
 * Binds a read-only detail screen's text fields, containers and image list to their views in a
 * given layout, and routes taps on two views to the activity's single onViewClicked handler. The
 * constructor fills the activity's view fields and installs the click listeners. It keeps the
 * activity and the clicked views so that unbind() can later null those fields and detach the
 * listeners. Each instance binds once and can be unbound once.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.guojiao.com.gjonemap.maintain.ui.MaintainMeDetailActivity;
import onemap.peldavio.com.gjonemap.R;

/**
 * The activity receives this binder as an Unbinder and calls unbind() when its views are torn
 * down, so neither the activity nor its views stay reachable through listeners.
 */
public class MaintainMeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), so it doubles as the marker that tells unbind()
   * whether the bindings are still live.
   */
  private MaintainMeDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener. The view is not stored in any activity
   * field.
   */
  private View clickView2131298020;

  private View clickView2131298193;

  @UiThread
  public MaintainMeDetailActivity_ViewBinding(final MaintainMeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_collect_time = Utils.findRequiredViewAsType(source, 2131297452, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, 2131297931, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, 2131297684, "field 'tv_lxbm'", TextView.class);
    target.tv_ldbm = Utils.findRequiredViewAsType(source, 2131297658, "field 'tv_ldbm'", TextView.class);
    target.tv_zhwz = Utils.findRequiredViewAsType(source, 2131297940, "field 'tv_zhwz'", TextView.class);
    target.tv_bhtype = Utils.findRequiredViewAsType(source, 2131297437, "field 'tv_bhtype'", TextView.class);
    target.tv_bhname = Utils.findRequiredViewAsType(source, 2131297436, "field 'tv_bhname'", TextView.class);
    target.tv_wt_type = Utils.findRequiredViewAsType(source, 2131297907, "field 'tv_wt_type'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, 2131297615, "field 'tv_jbdw_name'", TextView.class);
    target.tv_level_type = Utils.findRequiredViewAsType(source, 2131297665, "field 'tv_level_type'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, 2131297515, "field 'tv_done_time'", TextView.class);
    target.z_done_time = Utils.findRequiredViewAsType(source, 2131298054, "field 'z_done_time'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, 2131297454, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, 2131298192, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, 2131297854, "field 'tv_voice_length'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, 2131297139, "field 'recyclerview_img'", RecyclerView.class);
    target.z_remark = Utils.findRequiredViewAsType(source, 2131298171, "field 'z_remark'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, 2131297789, "field 'tv_remark'", TextView.class);
    // The view is fetched without a cast because only its click listener is needed, not a typed
    // field.
    view = Utils.findRequiredView(source, 2131298020, "method 'onViewClicked'");
    clickView2131298020 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both tap targets call the same handler with the tapped view, so the activity must tell
        // them apart by the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298193, "method 'onViewClicked'");
    clickView2131298193 = view;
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
    MaintainMeDetailActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binder drops its link to the activity even if a
    // later step fails.
    this.target = null;

    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.tv_ldbm = null;
    target.tv_zhwz = null;
    target.tv_bhtype = null;
    target.tv_bhname = null;
    target.tv_wt_type = null;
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

    // Removing the listener releases the anonymous listener, which captured target, so the view no
    // longer holds the activity.
    clickView2131298020.setOnClickListener(null);
    clickView2131298020 = null;
    clickView2131298193.setOnClickListener(null);
    clickView2131298193 = null;
  }
}
