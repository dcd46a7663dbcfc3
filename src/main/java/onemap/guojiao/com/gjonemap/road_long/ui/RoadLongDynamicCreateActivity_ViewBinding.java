/*
 * Connects RoadLongDynamicCreateActivity to its inflated layout. The constructor looks up the
 * creation-time text view and the list by resource ID, checks their types and stores them in the
 * activity's fields. It then gives one more view a debounced click listener that forwards taps to
 * the activity's onViewClicked. unbind reverses all of this once.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongDynamicCreateActivity_ViewBinding implements Unbinder {
  private RoadLongDynamicCreateActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View clickView;

  @UiThread
  public RoadLongDynamicCreateActivity_ViewBinding(final RoadLongDynamicCreateActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    clickView = view;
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
    RoadLongDynamicCreateActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_create_time = null;
    target.recyclerview_list = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
