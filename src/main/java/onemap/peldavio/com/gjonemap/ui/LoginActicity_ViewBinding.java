/*
 * ButterKnife binding that connects LoginActicity to its layout. The constructor finds each
 * required view and assigns the two EditTexts by type. For tv_login, cb_pass and cb_xieyi it both
 * casts the view into the activity field and attaches a click listener, while five more views are
 * only click-wired. Every listener is a DebouncingOnClickListener forwarding to onViewClicked,
 * which sorts clicks by view id. unbind nulls the activity fields and detaches every listener, and
 * may run only once.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class LoginActicity_ViewBinding implements Unbinder {
  private LoginActicity target;

  /**
   * One reference per wired view, kept so unbind can remove exactly the listeners the constructor
   * attached; otherView holds the view bound by numeric id.
   */
  private View loginView;

  private View passCheckView;

  private View xieyiCheckView;

  private View otherView;

  private View registerView;

  private View smsLoginView;

  private View agreementView;

  private View privacyView;

  @UiThread
  public LoginActicity_ViewBinding(final LoginActicity target, View source) {
    this.target = target;

    View view;
    // These lookups fail with an error naming the description string when the id is missing or the
    // view has another type, so layout changes surface at bind time.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    // The same View serves as both field and click source, so a single lookup feeds castView and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    loginView = view;
    // The listener passes the clicked view itself, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pass, "field 'cb_pass' and method 'onViewClicked'");
    target.cb_pass = Utils.castView(view, R.id.cb_pass, "field 'cb_pass'", LinearLayout.class);
    passCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_xieyi, "field 'cb_xieyi' and method 'onViewClicked'");
    target.cb_xieyi = Utils.castView(view, R.id.cb_xieyi, "field 'cb_xieyi'", LinearLayout.class);
    xieyiCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with a raw numeric id and kept only in otherView; no activity field receives it.
    view = Utils.findRequiredView(source, 2131297827, "method 'onViewClicked'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verificationCode_login, "method 'onViewClicked'");
    smsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView = view;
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
    LoginActicity target = this.target;
    // target is nulled before clearing, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its view references; code that touches them
    // afterwards sees null.
    target.et_phone = null;
    target.et_pass = null;
    target.tv_login = null;
    target.cb_pass = null;
    target.cb_xieyi = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    passCheckView.setOnClickListener(null);
    passCheckView = null;
    xieyiCheckView.setOnClickListener(null);
    xieyiCheckView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    smsLoginView.setOnClickListener(null);
    smsLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
