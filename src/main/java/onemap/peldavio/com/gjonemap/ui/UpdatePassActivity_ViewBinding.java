/*
 * Fills the four view fields of UpdatePassActivity from source and routes taps on the submit view
 * and 2131298298 to onViewClicked; unbind clears those fields and listeners again.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdatePassActivity_ViewBinding implements Unbinder {
  private UpdatePassActivity target;

  private View submitView;

  private View closeView;

  @UiThread
  public UpdatePassActivity_ViewBinding(final UpdatePassActivity target, View source) {
    this.target = target;

    View view;
    target.et_old_pass = Utils.findRequiredViewAsType(source, 2131296702, "field 'et_old_pass'", EditText.class);
    target.et_new_pass = Utils.findRequiredViewAsType(source, 2131296699, "field 'et_new_pass'", EditText.class);
    target.et_new_pass_again = Utils.findRequiredViewAsType(source, 2131296700, "field 'et_new_pass_again'", EditText.class);
    // The submit view is looked up once and used twice: cast to TextView for tv_submit, and kept
    // as submitView so unbind can detach its listener.
    view = Utils.findRequiredView(source, 2131298082, "field 'tv_submit' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field from the description
    // string.
    target.tv_submit = Utils.castView(view, 2131298082, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    closeView = view;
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
    // target is copied to a local before the field is nulled, so the activity's view fields can
    // still be cleared after the guard.
    UpdatePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_old_pass = null;
    target.et_new_pass = null;
    target.et_new_pass_again = null;
    target.tv_submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
