/*
 * Binds SeparateCollectionMainActivity's four LinearLayout fields to their layout views and routes
 * clicks on both tabs to onViewClicked; unbind reverses every assignment and listener. It keeps
 * the activity and the two tab views so unbind can clear them, and a cleared activity reference
 * marks the binding as used up.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class SeparateCollectionMainActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private SeparateCollectionMainActivity activity;
  /**
   * Kept because unbind must remove the click listeners from these exact views.
   */
  private View tabWorkView;
  private View tabMeView;

  @UiThread
  public SeparateCollectionMainActivity_ViewBinding(final SeparateCollectionMainActivity activity,
      View source) {
    this.activity = activity;
    // Throws if the layout lacks the id or the view is not a LinearLayout, so a layout mismatch
    // fails at bind time and not on the first use.
    activity.z_separate_collection_work = Utils.findRequiredViewAsType(source, R.id.z_separate_collection_work, "field 'z_separate_collection_work'", LinearLayout.class);
    activity.z_separate_collection_me = Utils.findRequiredViewAsType(source, R.id.z_separate_collection_me, "field 'z_separate_collection_me'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
    activity.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
    tabWorkView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the tab
    // switch twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The same view is both stored in the field and given the listener, matching the combined
    // field-and-method binding for z_tab_me.
    view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
    activity.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
    tabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the reference into a local first, so the field can be cleared before the activity's
    // views are released.
    SeparateCollectionMainActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.z_separate_collection_work = null;
    activity.z_separate_collection_me = null;
    activity.z_tab_work = null;
    activity.z_tab_me = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    tabWorkView.setOnClickListener(null);
    tabWorkView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
