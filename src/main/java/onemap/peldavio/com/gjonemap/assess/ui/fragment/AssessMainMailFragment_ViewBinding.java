/*
 * Connects AssessMainMailFragment's title, search box, list and swipe layout to its fields. It
 * forwards clicks on one view, found by a raw numeric id, to onViewClicked through a debouncing
 * listener. Construct it once with the inflated root. unbind may then run once: it nulls the four
 * view fields, a state showMailGroups detects through swipeLayout, and detaches the listener; a
 * second call throws IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class AssessMainMailFragment_ViewBinding implements Unbinder {
  private AssessMainMailFragment target;

  private View actionView;

  @UiThread
  public AssessMainMailFragment_ViewBinding(final AssessMainMailFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Method-only binding: the fragment has no field for this view, so it is kept here just to
    // detach its listener in unbind.
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessMainMailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_search_name = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
