/*
 * Wires six click targets in a RegisterActicity layout to its onViewClicked handler, and undoes
 * that wiring on unbind. The constructor looks up each view by id in source, keeps it in a field
 * and attaches a debouncing listener that forwards the clicked view. unbind then detaches every
 * listener and drops every reference. Construct it once per bind and call unbind at most once.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;

public class RegisterActicity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private RegisterActicity target;

  private View closeView;

  private View actionButtonView;

  private View registerView;

  private View passwordLoginView;

  private View secondaryLinkView;

  private View agreementView;

  @UiThread
  public RegisterActicity_ViewBinding(final RegisterActicity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // six views fails at bind time rather than on the first click; the string only describes the
    // binding in that error.
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    closeView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
    // onViewClicked once; every listener passes the view itself, leaving the handler to switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297831, "method 'onViewClicked'");
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297952, "method 'onViewClicked'");
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verificationCode_login, "method 'onViewClicked'");
    secondaryLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agreement, "method 'onViewClicked'");
    agreementView = view;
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
    // Because target is cleared before the views, a second call hits this check and throws instead
    // of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener means these views no longer reference the activity through the
    // anonymous listener classes.
    closeView.setOnClickListener(null);
    closeView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    secondaryLinkView.setOnClickListener(null);
    secondaryLinkView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
