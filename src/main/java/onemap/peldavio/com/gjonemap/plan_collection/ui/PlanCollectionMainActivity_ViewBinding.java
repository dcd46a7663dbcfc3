/*
 * Does the view binding for PlanCollectionMainActivity. ButterKnife.bind(activity) finds this
 * class by name. The constructor assigns the activity's four LinearLayout fields from the source
 * view and gives both tabs debounced click listeners that call onViewClicked. It keeps its own
 * references to the tab views so that unbind can detach those listeners after clearing the
 * activity's fields.
 */
package onemap.peldavio.com.gjonemap.plan_collection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class PlanCollectionMainActivity_ViewBinding implements Unbinder {
  private PlanCollectionMainActivity target;

  /**
   * This stays separate from target.z_tab_work because unbind nulls the target fields but still
   * needs the view to remove its listener.
   */
  private View tabWorkView;

  private View tabMeView;

  @UiThread
  public PlanCollectionMainActivity_ViewBinding(final PlanCollectionMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // string names the field in that error.
    target.z_plan_collection_work = Utils.findRequiredViewAsType(source, R.id.z_plan_collection_work, "field 'z_plan_collection_work'", LinearLayout.class);
    target.z_plan_collection_me = Utils.findRequiredViewAsType(source, R.id.z_plan_collection_me, "field 'z_plan_collection_me'", LinearLayout.class);
    // The tab view is found once, then cast for the field and reused for the listener and the
    // saved reference.
    view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
    target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
    tabWorkView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so rapid taps don't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
    target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
    tabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanCollectionMainActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_plan_collection_work = null;
    target.z_plan_collection_me = null;
    target.z_tab_work = null;
    target.z_tab_me = null;

    // Removing the listeners stops the tab views from calling back into an activity whose fields
    // are now null.
    tabWorkView.setOnClickListener(null);
    tabWorkView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
