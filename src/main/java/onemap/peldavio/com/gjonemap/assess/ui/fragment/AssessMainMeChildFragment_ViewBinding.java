/*
 * Binds the list fragment's recycler view, swipe layout and filter card to its fields. Clicks on
 * the filter text view are sent through a debouncing listener to the fragment's no-argument
 * onClick. unbind clears those fields and detaches the listener, and it throws if called a second
 * time because the first call clears the target reference.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class AssessMainMeChildFragment_ViewBinding implements Unbinder {
  private AssessMainMeChildFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment has no field for this
   * view.
   */
  private View viewFilter;

  @UiThread
  public AssessMainMeChildFragment_ViewBinding(final AssessMainMeChildFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the inflated layout, so all three fields are
    // non-null once construction finishes.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.cd_filter = Utils.findRequiredViewAsType(source, R.id.cd_filter, "field 'cd_filter'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_fitler, "method 'onClick'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessMainMeChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipeLayout = null;
    target.cd_filter = null;

    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
