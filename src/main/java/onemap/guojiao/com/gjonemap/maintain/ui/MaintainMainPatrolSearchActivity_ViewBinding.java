/*
 * Binds the route search screen's input, search button, history section, clear button, label
 * layout and nearby-route list to its fields. It sends clicks on the search button, the clear
 * button and one more view to onClickView through debounced listeners. For each of the two
 * buttons, a single lookup serves both the field and the listener, and castView converts the view
 * to the declared type. unbind clears every field, detaches the three listeners, and throws if it
 * is called a second time.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.maintain.tools.MaintainLineBreakLayout;

public class MaintainMainPatrolSearchActivity_ViewBinding implements Unbinder {
  private MaintainMainPatrolSearchActivity target;

  /**
   * Held only so that unbind can remove this view's listener; the two fields below are held for
   * the same reason.
   */
  private View view2131298139;

  private View view2131298137;

  private View view2131298135;

  @UiThread
  public MaintainMainPatrolSearchActivity_ViewBinding(final MaintainMainPatrolSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_patrol_search_name = Utils.findRequiredViewAsType(source, R.id.et_patrol_search_name, "field 'et_patrol_search_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.z_patrol_search_search, "field 'z_patrol_search_search' and method 'onClickView'");
    // castView throws if the view found is not a RelativeLayout, so a change to the view's type in
    // the layout fails at bind time.
    target.z_patrol_search_search = Utils.castView(view, R.id.z_patrol_search_search, "field 'z_patrol_search_search'", RelativeLayout.class);
    view2131298139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.z_patrol_search_history = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_history, "field 'z_patrol_search_history'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.z_patrol_search_history_del, "field 'z_patrol_search_history_del' and method 'onClickView'");
    target.z_patrol_search_history_del = Utils.castView(view, R.id.z_patrol_search_history_del, "field 'z_patrol_search_history_del'", RelativeLayout.class);
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.line_break_history = Utils.findRequiredViewAsType(source, R.id.line_break_history, "field 'line_break_history'", MaintainLineBreakLayout.class);
    target.recyclerview_near = Utils.findRequiredViewAsType(source, R.id.recyclerview_near, "field 'recyclerview_near'", RecyclerView.class);
    // This view has no field; it is looked up only so that its tap reaches the close case in
    // onClickView.
    view = Utils.findRequiredView(source, 2131298135, "method 'onClickView'");
    view2131298135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainMainPatrolSearchActivity target = this.target;
    // target is nulled before the clearing starts, which is what makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_patrol_search_name = null;
    target.z_patrol_search_search = null;
    target.z_patrol_search_history = null;
    target.z_patrol_search_history_del = null;
    target.line_break_history = null;
    target.recyclerview_near = null;

    view2131298139.setOnClickListener(null);
    view2131298139 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
    view2131298135.setOnClickListener(null);
    view2131298135 = null;
  }
}
