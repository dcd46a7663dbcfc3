/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields from the inflated layout by id
 * when constructed, and clears both on unbind. A second unbind throws IllegalStateException
 * because the first one sets target to null.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ConstructMainMeChildFragment_ViewBinding implements Unbinder {
  private ConstructMainMeChildFragment target;

  @UiThread
  public ConstructMainMeChildFragment_ViewBinding(ConstructMainMeChildFragment target,
      View source) {
    this.target = target;

    // A view that is missing or of another type fails here with the field name in the message,
    // instead of leaving the field null.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructMainMeChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipeLayout = null;
  }
}
