/*
 * Connects RoadLongDynamicDetailActivity to its inflated layout. Six views are looked up by ID,
 * type-checked and written into the activity's fields. One more view gets a debounced listener
 * that calls onViewClicked. unbind clears those fields and the listener and marks the binding as
 * used, so a later unbind throws.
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

public class RoadLongDynamicDetailActivity_ViewBinding implements Unbinder {
  private RoadLongDynamicDetailActivity target;

  /**
   * The only view given a click listener; it is held so that unbind removes exactly that listener.
   */
  private View clickView;

  @UiThread
  public RoadLongDynamicDetailActivity_ViewBinding(final RoadLongDynamicDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_user_name = Utils.findRequiredViewAsType(source, R.id.z_user_name, "field 'z_user_name'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // The view is required, so a layout without this ID fails at bind time rather than on the
    // first click.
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
    RoadLongDynamicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any further unbind call hits the check above.
    this.target = null;

    target.tv_create_time = null;
    target.tv_content = null;
    target.z_user_name = null;
    target.tv_user_name = null;
    target.z_img_all = null;
    target.recyclerview_img = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
