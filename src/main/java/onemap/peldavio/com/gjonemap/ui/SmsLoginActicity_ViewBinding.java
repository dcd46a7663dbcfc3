/*
 * Binds six ids in a SmsLoginActicity layout to its onViewClicked, matching the ids listed in that
 * method's @OnClick, and undoes the binding on unbind. Each view is found in source, kept in a
 * field for later cleanup and given a debouncing listener that forwards the clicked view to the
 * activity.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmsLoginActicity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; if it is already null, a second unbind
   * throws.
   */
  private SmsLoginActicity target;

  private View closeView;

  private View actionButtonView;

  private View guestLoginView;

  private View registerView;

  private View passwordLoginView;

  private View agreementView;

  @UiThread
  public SmsLoginActicity_ViewBinding(final SmsLoginActicity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout without any of these
    // views fails at bind time; the message string only names the binding in that error.
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap opens one screen
    // rather than two.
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
    view = Utils.findRequiredView(source, 2131297950, "method 'onViewClicked'");
    guestLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298050, "method 'onViewClicked'");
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
    view = Utils.findRequiredView(source, 2131298152, "method 'onViewClicked'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener removes the last path from these views back to the activity once
    // target is gone.
    closeView.setOnClickListener(null);
    closeView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    guestLoginView.setOnClickListener(null);
    guestLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
