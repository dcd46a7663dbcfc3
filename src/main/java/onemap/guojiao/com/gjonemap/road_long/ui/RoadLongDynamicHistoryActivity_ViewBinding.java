/*
 * Connects RoadLongDynamicHistoryActivity to its layout. The list and the refresh container are
 * found by ID and stored in the activity's fields, and one more view forwards debounced clicks to
 * onViewClicked. unbind undoes this once and throws if it is called again.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongDynamicHistoryActivity_ViewBinding implements Unbinder {
  private RoadLongDynamicHistoryActivity target;

  /**
   * Held so that unbind can detach the listener from that same view.
   */
  private View clickView;

  @UiThread
  public RoadLongDynamicHistoryActivity_ViewBinding(final RoadLongDynamicHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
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
    RoadLongDynamicHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_list = null;
    // The fields are set to null so the activity keeps no view references after unbind.
    target.swipeLayout = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
