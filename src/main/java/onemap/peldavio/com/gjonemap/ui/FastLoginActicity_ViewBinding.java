/*
 * ButterKnife binding for FastLoginActicity that assigns no fields. It only finds two required
 * views, the login button and a view referenced by numeric id, and sends their clicks through
 * debouncing listeners to onViewClicked. unbind detaches both listeners and drops the references.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class FastLoginActicity_ViewBinding implements Unbinder {
  private FastLoginActicity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View loginView;

  private View accountLoginView;

  @UiThread
  public FastLoginActicity_ViewBinding(final FastLoginActicity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297951, "method 'onViewClicked'");
    accountLoginView = view;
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
    FastLoginActicity target = this.target;
    // Unbinding twice throws, because target is cleared first and every later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    loginView.setOnClickListener(null);
    loginView = null;
    accountLoginView.setOnClickListener(null);
    accountLoginView = null;
  }
}
