/*
 * Connects CollectItemListActivity's annotated fields to views found by id in the given source
 * view, and routes clicks on the back view to onViewClicked through a debouncing listener. The
 * back view is also kept here so that unbind can detach its listener. unbind nulls every bound
 * field and the stored references, and a second call throws because the activity reference is
 * already cleared.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class CollectItemListActivity_ViewBinding implements Unbinder {
  private CollectItemListActivity activity;

  private View backView;

  @UiThread
  public CollectItemListActivity_ViewBinding(final CollectItemListActivity target, View source) {
    this.activity = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The back view both fills mBack and carries the click handler, so it is looked up once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectItemListActivity target = this.activity;
    // Clearing the activity reference first makes unbind one-shot: any later call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mBack = null;

    backView.setOnClickListener(null);
    this.backView = null;
  }
}
