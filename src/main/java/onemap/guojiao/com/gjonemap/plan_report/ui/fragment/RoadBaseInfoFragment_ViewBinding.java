/*
 * Connects RoadBaseInfoFragment's btn_submit in source to its onViewClicked through a debouncing
 * click listener. unbind removes that listener and throws if bindings have already been cleared.
 * No view fields are assigned, because the fragment finds its views itself.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadBaseInfoFragment_ViewBinding implements Unbinder {
  private RoadBaseInfoFragment target;

  private View viewSubmit;

  @UiThread
  public RoadBaseInfoFragment_ViewBinding(final RoadBaseInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    // target is cleared here, so a second call to unbind throws instead of detaching the listener
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
