/*
 * Connects ConstructMainMailFragment's view fields to the views with matching ids under the given
 * root, and routes iv_back clicks to onViewClicked through a debouncing listener. unbind clears
 * those fields and detaches the click listener, and can run only once, since a second call throws
 * IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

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

public class ConstructMainMailFragment_ViewBinding implements Unbinder {
  private ConstructMainMailFragment target;

  private View backView;

  @UiThread
  public ConstructMainMailFragment_ViewBinding(final ConstructMainMailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener later.
    backView = view;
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
    ConstructMainMailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails the check above.
    this.target = null;

    target.tv_title = null;
    target.et_search_name = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
