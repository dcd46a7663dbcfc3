/*
 * Connects ConstructMainWorkTaskFragment to its layout. The constructor fills the two tab
 * indicators, the list and the refresh layout from the view tree by id, and hooks both type tabs
 * to onViewClicked. unbind clears those fields and listeners again and may be called only once.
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

public class ConstructMainWorkTaskFragment_ViewBinding implements Unbinder {
  private ConstructMainWorkTaskFragment target;

  /**
   * The two tab views are kept only so unbind can detach their listeners.
   */
  private View viewTaskType1;

  private View viewTaskType2;

  @UiThread
  public ConstructMainWorkTaskFragment_ViewBinding(final ConstructMainWorkTaskFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field or method when the id is missing from the
    // layout, so all these views must exist in it.
    target.v_work_task_tab_1 = Utils.findRequiredView(source, R.id.v_work_task_tab_1, "field 'v_work_task_tab_1'");
    target.v_work_task_tab_2 = Utils.findRequiredView(source, R.id.v_work_task_tab_2, "field 'v_work_task_tab_2'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.z_task_type_1, "method 'onViewClicked'");
    viewTaskType1 = view;
    // The debouncing listener ignores a further click that comes before the previous one has been
    // handled, so a quick double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_task_type_2, "method 'onViewClicked'");
    viewTaskType2 = view;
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
    ConstructMainWorkTaskFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its swipeLayout check in bindAdapter
    // handles.
    target.v_work_task_tab_1 = null;
    target.v_work_task_tab_2 = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    viewTaskType1.setOnClickListener(null);
    viewTaskType1 = null;
    viewTaskType2.setOnClickListener(null);
    viewTaskType2 = null;
  }
}
