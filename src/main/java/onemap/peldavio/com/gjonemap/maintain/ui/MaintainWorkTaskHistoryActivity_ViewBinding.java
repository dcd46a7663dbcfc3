/*
 * Binds MaintainWorkTaskHistoryActivity's annotated fields and click handler to views inside a
 * given root view, and undoes that binding. The constructor looks up each required view, failing
 * if one is absent or of the wrong type. Clicks on the back and search views go through debouncing
 * listeners to onViewClicked. It keeps those two views so unbind can detach their listeners;
 * unbind then nulls every bound field and may be called only once.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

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

public class MaintainWorkTaskHistoryActivity_ViewBinding implements Unbinder {
  private MaintainWorkTaskHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewIvBack;

  private View viewBtnSearch;

  @UiThread
  public MaintainWorkTaskHistoryActivity_ViewBinding(final MaintainWorkTaskHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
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
    MaintainWorkTaskHistoryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_name = null;
    target.recyclerview_list = null;
    target.swipeLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
