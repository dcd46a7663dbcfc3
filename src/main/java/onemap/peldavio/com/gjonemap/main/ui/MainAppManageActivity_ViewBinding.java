/*
 * Binds the two RecyclerViews of MainAppManageActivity from the inflated view and sends clicks on
 * the back and right title buttons to onViewClicked. Each lookup fails with an exception if the id
 * is absent. unbind undoes this once by clearing the fields and listeners; a second call throws
 * IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MainAppManageActivity_ViewBinding implements Unbinder {
  private MainAppManageActivity target;

  private View viewTitlebarBack;

  private View viewRightbtn;

  @UiThread
  public MainAppManageActivity_ViewBinding(final MainAppManageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview_app = Utils.findRequiredViewAsType(source, R.id.recyclerview_app, "field 'recyclerview_app'", RecyclerView.class);
    target.recyclerview_cate = Utils.findRequiredViewAsType(source, R.id.recyclerview_cate, "field 'recyclerview_cate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_titlebar_back, "method 'onViewClicked'");
    viewTitlebarBack = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rightbtn, "method 'onViewClicked'");
    viewRightbtn = view;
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
    MainAppManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check.
    this.target = null;

    target.recyclerview_app = null;
    target.recyclerview_cate = null;

    viewTitlebarBack.setOnClickListener(null);
    viewTitlebarBack = null;
    viewRightbtn.setOnClickListener(null);
    viewRightbtn = null;
  }
}
