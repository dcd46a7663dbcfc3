/*
 * Binds the history layout's search field, list and swipe layout into
 * RoadLongWorkTaskHistoryActivity, and sends clicks on the back and search buttons to its
 * onViewClicked(View). The two buttons are held only in this object's fields, because the activity
 * has no field for them and unbind() still has to remove their listeners. unbind() nulls the three
 * activity fields, detaches both listeners, and throws IllegalStateException on a second call.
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

public class RoadLongWorkTaskHistoryActivity_ViewBinding implements Unbinder {
  private RoadLongWorkTaskHistoryActivity target;

  private View viewBack;

  private View viewSearch;

  @UiThread
  public RoadLongWorkTaskHistoryActivity_ViewBinding(final RoadLongWorkTaskHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    // Debounced, so a double tap on back or search reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewSearch = view;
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
    RoadLongWorkTaskHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_name = null;
    target.recyclerview_list = null;
    target.swipeLayout = null;

    // Removing the listeners drops the last links from the buttons back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
