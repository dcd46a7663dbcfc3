/*
 * Wires RoadLongMainWorkTaskFragment to its layout: the constructor looks up three required views
 * and stores them in the fragment's fields, then attaches click listeners to three buttons, each
 * forwarding to onViewClicked. The viewSearch, viewAction and viewHistory fields keep those
 * buttons so unbind can detach their listeners. unbind clears every field it set and may run only
 * once per binding.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment.dealwith;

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

public class RoadLongMainWorkTaskFragment_ViewBinding implements Unbinder {
  private RoadLongMainWorkTaskFragment target;

  private View viewSearch;

  private View viewAction;

  private View viewHistory;

  @UiThread
  public RoadLongMainWorkTaskFragment_ViewBinding(final RoadLongMainWorkTaskFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field from the description string when the id is
    // missing or the view has another type.
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap triggers at most one
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    viewHistory = view;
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
    RoadLongMainWorkTaskFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_name = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, and releases the
    // button references.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
