/*
 * Binds RoadLongWorkRecordHistoryActivity's search box, list and refresh layout to views under a
 * source view. It sends clicks on two views, found by numeric ids, to the activity's
 * onViewClicked(View), which tells them apart by id. unbind() runs once: it nulls those three
 * fields and removes both listeners, and a second call throws.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongWorkRecordHistoryActivity_ViewBinding implements Unbinder {
  private RoadLongWorkRecordHistoryActivity target;

  private View backView;

  private View searchView;

  @UiThread
  public RoadLongWorkRecordHistoryActivity_ViewBinding(
      final RoadLongWorkRecordHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // These ids must match the cases onViewClicked switches on; a click from any other id does
    // nothing there.
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298060, "method 'onViewClicked'");
    searchView = view;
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
    RoadLongWorkRecordHistoryActivity target = this.target;
    // this.target is nulled on the first call, so calling unbind() again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_name = null;
    target.recyclerview_list = null;
    target.swipeLayout = null;

    // Each listener captures the target activity, so it is removed along with the field
    // references.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
