/*
 * Binds RoadLongWorkNoticeDetailActivity's view fields to views found under a source view, and
 * sends clicks on three other views to the activity's single onViewClicked(View). The constructor
 * looks up each required view, assigns it to the target and installs debouncing click listeners.
 * The three clicked views are kept in private fields. unbind() may run once after construction: it
 * nulls the target's view fields and detaches the three listeners, so neither side keeps the other
 * reachable.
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

public class RoadLongWorkNoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). Its being null afterwards is how unbind() detects a
   * second call.
   */
  private RoadLongWorkNoticeDetailActivity target;

  /**
   * Views that received click listeners are kept only so unbind() can remove those listeners; the
   * target has no field for them.
   */
  private View backView;

  private View voicePlayView;

  private View annexView;

  @UiThread
  public RoadLongWorkNoticeDetailActivity_ViewBinding(
      final RoadLongWorkNoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // not of the given class. A layout that loses one of these views therefore fails at bind time.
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
    target.tv_unread_num = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tv_unread_num'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.z_back, "method 'onViewClicked'");
    backView = view;
    // All three listeners call the same target method, which has to tell the views apart by
    // v.getId(). The debouncing base class drops a click that arrives before clicks are re-enabled
    // on the main thread, so a fast double tap makes one call.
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
    view = Utils.findRequiredView(source, 2131297730, "method 'onViewClicked'");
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
    RoadLongWorkNoticeDetailActivity target = this.target;
    // A second unbind() throws here because the first call already set this.target to null.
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
    target.tv_unread_num = null;
    target.recyclerview = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view.
    backView.setOnClickListener(null);
    backView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    annexView.setOnClickListener(null);
    annexView = null;
  }
}
