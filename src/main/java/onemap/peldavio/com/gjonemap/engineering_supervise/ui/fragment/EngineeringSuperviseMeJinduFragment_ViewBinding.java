/*
 * Binds the fragment's annotated fields and click handler to the inflated layout. The constructor
 * looks up the two tab indicators, the RecyclerView and the SwipeRefreshLayout by id and writes
 * them into the fragment. It also routes clicks on tab_1 and tab_2 to onViewClicked. unbind nulls
 * those fields and detaches the listeners, and it can run only once.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class EngineeringSuperviseMeJinduFragment_ViewBinding implements Unbinder {
  private EngineeringSuperviseMeJinduFragment target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  private View tab1View;

  private View tab2View;

  @UiThread
  public EngineeringSuperviseMeJinduFragment_ViewBinding(
      final EngineeringSuperviseMeJinduFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, so a missing view shows up
    // here instead of as a later null.
    target.v_jd_tab_1 = Utils.findRequiredView(source, R.id.v_jd_tab_1, "field 'v_jd_tab_1'");
    target.v_jd_tab_2 = Utils.findRequiredView(source, R.id.v_jd_tab_2, "field 'v_jd_tab_2'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Both tabs share the one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tab_1, "method 'onViewClicked'");
    tab1View = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not reload the list
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "method 'onViewClicked'");
    tab2View = view;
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
    EngineeringSuperviseMeJinduFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_jd_tab_1 = null;
    target.v_jd_tab_2 = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    // Clearing the listeners stops the tab views from holding references back to the fragment.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
  }
}
