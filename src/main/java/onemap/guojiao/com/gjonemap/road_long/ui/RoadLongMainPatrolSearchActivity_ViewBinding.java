/*
 * Binds the route search screen's views for Butter Knife. The constructor fills four view fields
 * of the activity by id and sends clicks on back, submit and history-clear to its onViewClick,
 * which tells them apart by view id. unbind undoes all of this once; a second call throws.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.road_long.tools.RoadLongLineBreakLayout;

public class RoadLongMainPatrolSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private RoadLongMainPatrolSearchActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewSearch;

  private View viewClearHistory;

  @UiThread
  public RoadLongMainPatrolSearchActivity_ViewBinding(final RoadLongMainPatrolSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has another type,
    // instead of leaving a null field.
    target.et_patrol_search_name = Utils.findRequiredViewAsType(source, R.id.et_patrol_search_name, "field 'et_patrol_search_name'", EditText.class);
    target.z_patrol_search_history = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_history, "field 'z_patrol_search_history'", LinearLayout.class);
    target.line_break_history = Utils.findRequiredViewAsType(source, R.id.line_break_history, "field 'line_break_history'", RoadLongLineBreakLayout.class);
    target.recyclerview_near = Utils.findRequiredViewAsType(source, R.id.recyclerview_near, "field 'recyclerview_near'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.z_patrol_search_back, "method 'onViewClick'");
    viewBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap on submit starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_patrol_search_submit, "method 'onViewClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_patrol_search_history_clear, "method 'onViewClick'");
    viewClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadLongMainPatrolSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_patrol_search_name = null;
    target.z_patrol_search_history = null;
    target.line_break_history = null;
    target.recyclerview_near = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
  }
}
