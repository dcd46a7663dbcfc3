/*
 * Binds the task fragment's layout in ButterKnife style. The constructor looks up each required
 * view by id, assigns it to the fragment's fields, and wires both tab text views to onViewClicked
 * through debouncing click listeners. unbind reverses this by clearing the fields and listeners.
 * It may be called once per binding.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeMainWorkTaskFragment_ViewBinding implements Unbinder {
  private MaintainSafeMainWorkTaskFragment target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View tab1ClickView;

  private View tab2ClickView;

  @UiThread
  public MaintainSafeMainWorkTaskFragment_ViewBinding(final MaintainSafeMainWorkTaskFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error.
    target.v_work_task_tab_1 = Utils.findRequiredView(source, R.id.v_work_task_tab_1, "field 'v_work_task_tab_1'");
    target.v_work_task_tab_2 = Utils.findRequiredView(source, R.id.v_work_task_tab_2, "field 'v_work_task_tab_2'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_work_task_tab_1, "method 'onViewClicked'");
    tab1ClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_task_tab_2, "method 'onViewClicked'");
    tab2ClickView = view;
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
    MaintainSafeMainWorkTaskFragment target = this.target;
    // Nulling target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_work_task_tab_1 = null;
    target.v_work_task_tab_2 = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous listeners.
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
  }
}
