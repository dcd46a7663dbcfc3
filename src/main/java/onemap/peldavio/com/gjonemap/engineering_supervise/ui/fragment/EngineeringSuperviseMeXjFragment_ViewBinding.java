/*
 * Connects the fragment to its inflated layout. The constructor looks up the four bound views by
 * id, failing if a required one is missing, and sends clicks on both tab headers to onViewClicked.
 * unbind reverses all of this.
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

public class EngineeringSuperviseMeXjFragment_ViewBinding implements Unbinder {
  private EngineeringSuperviseMeXjFragment target;

  private View viewTab1;

  private View viewTab2;

  @UiThread
  public EngineeringSuperviseMeXjFragment_ViewBinding(final EngineeringSuperviseMeXjFragment target, View source) {
    this.target = target;

    View view;
    target.v_xj_tab_1 = Utils.findRequiredView(source, R.id.v_xj_tab_1, "field 'v_xj_tab_1'");
    target.v_xj_tab_2 = Utils.findRequiredView(source, R.id.v_xj_tab_2, "field 'v_xj_tab_2'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_1, "method 'onViewClicked'");
    viewTab1 = view;
    // DebouncingOnClickListener ignores a further click until the previous one has been
    // dispatched, so a double tap does not trigger two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "method 'onViewClicked'");
    viewTab2 = view;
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
    EngineeringSuperviseMeXjFragment target = this.target;
    // Clearing target first means a second unbind throws. Afterwards the fragment's view fields
    // are null, which setupList checks through swipeLayout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_xj_tab_1 = null;
    target.v_xj_tab_2 = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    // The header views are kept so their listeners can be detached here.
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
  }
}
