/*
 * Connects RoadLongWorkRizhiDetailActivity to its layout for ButterKnife. The constructor fills
 * the six view fields by id and routes clicks on the back button and the voice row to
 * onViewClicked, which tells them apart by view id. unbind clears the fields and detaches both
 * listeners; calling it a second time throws.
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

public class RoadLongWorkRizhiDetailActivity_ViewBinding implements Unbinder {
  private RoadLongWorkRizhiDetailActivity target;

  private View backButView;

  /**
   * Held so unbind can detach the voice row's click listener.
   */
  private View voiceAllView;

  @UiThread
  public RoadLongWorkRizhiDetailActivity_ViewBinding(final RoadLongWorkRizhiDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backBut, "method 'onViewClicked'");
    backButView = view;
    // Clicks go through DebouncingOnClickListener, which drops a repeat click arriving before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The voice row is looked up a second time here: once for the z_voice_all field and once as a
    // click source, both with the same id.
    view = Utils.findRequiredView(source, R.id.z_voice_all, "method 'onViewClicked'");
    voiceAllView = view;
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
    RoadLongWorkRizhiDetailActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_create_time = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.z_img_all = null;
    target.recyclerview_img = null;

    backButView.setOnClickListener(null);
    backButView = null;
    // Detaching both listeners removes the views' references back to the activity held by the
    // anonymous listeners.
    voiceAllView.setOnClickListener(null);
    voiceAllView = null;
  }
}
