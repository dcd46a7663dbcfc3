/*
 * Connects RoadLongWorkRecordLogActivity to its layout for ButterKnife. The constructor finds each
 * required view by id, stores it in the matching activity field and routes back-button clicks to
 * onViewClicked; unbind reverses this. findRequiredViewAsType throws when an id is absent from the
 * layout or the view has another type.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongWorkRecordLogActivity_ViewBinding implements Unbinder {
  private RoadLongWorkRecordLogActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View backButView;

  @UiThread
  public RoadLongWorkRecordLogActivity_ViewBinding(final RoadLongWorkRecordLogActivity target,
      View source) {
    this.target = target;

    View view;
    target.z_new = Utils.findRequiredViewAsType(source, R.id.z_new, "field 'z_new'", LinearLayout.class);
    target.tv_jbdw_member = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_member, "field 'tv_jbdw_member'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.backBut, "method 'onViewClicked'");
    backButView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not call finish twice.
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
    RoadLongWorkRecordLogActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_new = null;
    target.tv_jbdw_member = null;
    target.tv_jbdw_name = null;
    target.tv_status = null;
    target.recyclerview_list = null;
    target.swipeLayout = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    backButView.setOnClickListener(null);
    backButView = null;
  }
}
