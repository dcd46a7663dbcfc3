/*
 * ButterKnife binding that looks up tv_time in the given source view when it is constructed and
 * clears the field again in unbind.
 */
package onemap.guojiao.com.gjonemap.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class WelcomeActicity_ViewBinding implements Unbinder {
  private WelcomeActicity target;

  @UiThread
  public WelcomeActicity_ViewBinding(WelcomeActicity target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActicity target = this.target;
    // Unbinding works only once, because target is set to null here and a second call then reaches
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}
