/*
 * Connects the work task fragment to its layout by id. Four fragment fields receive their views,
 * and both tab containers call onViewClicked through a debouncing listener. unbind reverses this
 * by nulling the fragment's fields and detaching both click listeners. It can run only once,
 * because a second call finds target already null and throws.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ConstructMainWorkTaskLzFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ConstructMainWorkTaskLzFragment target;

  /**
   * Kept only so unbind can remove the click listener from the tab container.
   */
  private View layWorkTaskTab1;

  private View layWorkTaskTab2;

  @UiThread
  public ConstructMainWorkTaskLzFragment_ViewBinding(final ConstructMainWorkTaskLzFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the member in the error raised when the id is missing from the
    // layout.
    target.v_work_task_tab_1 = Utils.findRequiredView(source, R.id.v_work_task_tab_1, "field 'v_work_task_tab_1'");
    target.v_work_task_tab_2 = Utils.findRequiredView(source, R.id.v_work_task_tab_2, "field 'v_work_task_tab_2'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_work_task_tab_1, "method 'onViewClicked'");
    layWorkTaskTab1 = view;
    // A debouncing listener drops a click that closely follows another, so one tap cannot start
    // several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_work_task_tab_2, "method 'onViewClicked'");
    layWorkTaskTab2 = view;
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
    ConstructMainWorkTaskLzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_work_task_tab_1 = null;
    target.v_work_task_tab_2 = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    // Detaching the listeners stops clicks from reaching a fragment whose fields are already null.
    layWorkTaskTab1.setOnClickListener(null);
    layWorkTaskTab1 = null;
    layWorkTaskTab2.setOnClickListener(null);
    layWorkTaskTab2 = null;
  }
}
