/*
 * ButterKnife binding for AgreementActicity. The constructor looks up the WebView and the cancel
 * button in the inflated layout and sends cancel clicks to onViewClicked through a debouncing
 * listener. unbind clears both, so the activity's views are not held.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class AgreementActicity_ViewBinding implements Unbinder {
  private AgreementActicity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View cancelView;

  @UiThread
  public AgreementActicity_ViewBinding(final AgreementActicity target, View source) {
    this.target = target;

    View view;
    target.wv_view = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wv_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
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
    AgreementActicity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_view = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
