/*
 * Fills the fragment's recyclerview and swipeLayout fields from its inflated layout and sets them
 * back to null on unbind.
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

public class ConstructMainMeChildXcFragment_ViewBinding implements Unbinder {
  private ConstructMainMeChildXcFragment target;

  @UiThread
  public ConstructMainMeChildXcFragment_ViewBinding(ConstructMainMeChildXcFragment target,
      View source) {
    this.target = target;

    // Each view must be present in the layout with the given type; the quoted field name
    // identifies it if a lookup fails.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructMainMeChildXcFragment target = this.target;
    // Unbinding works once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipeLayout = null;
  }
}
