/*
 * Connects OutSideRoadNxMainActivity to its layout: the constructor finds the four LinearLayouts
 * in source, assigns them to the activity's fields and routes clicks on the two tab views to
 * onViewClicked, and unbind reverses all of it. The two tab views are also kept here so unbind can
 * detach their listeners.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class OutSideRoadNxMainActivity_ViewBinding implements Unbinder {
  private OutSideRoadNxMainActivity target;

  private View viewTabWork;

  private View viewTabMe;

  @UiThread
  public OutSideRoadNxMainActivity_ViewBinding(final OutSideRoadNxMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.zOutsideRoadWork = Utils.findRequiredViewAsType(source, R.id.zOutsideRoadWork, "field 'zOutsideRoadWork'", LinearLayout.class);
    target.zOutsideRoadMe = Utils.findRequiredViewAsType(source, R.id.zOutsideRoadMe, "field 'zOutsideRoadMe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zTabWork, "field 'zTabWork' and method 'onViewClicked'");
    target.zTabWork = Utils.castView(view, R.id.zTabWork, "field 'zTabWork'", LinearLayout.class);
    viewTabWork = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zTabMe, "field 'zTabMe' and method 'onViewClicked'");
    target.zTabMe = Utils.castView(view, R.id.zTabMe, "field 'zTabMe'", LinearLayout.class);
    viewTabMe = view;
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
    OutSideRoadNxMainActivity target = this.target;
    // Because target is cleared first, a second call throws; afterwards the activity fields are
    // null and the tabs no longer call back.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zOutsideRoadWork = null;
    target.zOutsideRoadMe = null;
    target.zTabWork = null;
    target.zTabMe = null;

    viewTabWork.setOnClickListener(null);
    viewTabWork = null;
    viewTabMe.setOnClickListener(null);
    viewTabMe = null;
  }
}
