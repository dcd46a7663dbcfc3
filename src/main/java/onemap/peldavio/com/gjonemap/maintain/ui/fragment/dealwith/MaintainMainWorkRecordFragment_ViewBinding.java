/*
 * Connects the record fragment's three view fields and two click sources to its layout, and
 * detaches them in unbind. Both click sources are looked up by the same numeric ids the fragment's
 * @OnClick uses, and both call onViewClicked. viewSearch and viewHistory keep those views only so
 * unbind can clear their listeners.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment.dealwith;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainMainWorkRecordFragment_ViewBinding implements Unbinder {
  private MaintainMainWorkRecordFragment target;

  private View viewSearch;

  private View viewHistory;

  /**
   * Must run on the UI thread. Each lookup throws with the quoted description if the id is missing
   * from source.
   */
  @UiThread
  public MaintainMainWorkRecordFragment_ViewBinding(final MaintainMainWorkRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Bound by numeric id; a view with this id must exist in source, or findRequiredView throws.
    view = Utils.findRequiredView(source, 2131298060, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298355, "method 'onViewClicked'");
    viewHistory = view;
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
    MaintainMainWorkRecordFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so its response handlers must not use them.
    target.et_search_name = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    // Removing the listeners releases the fragment captured by the anonymous listener classes.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
