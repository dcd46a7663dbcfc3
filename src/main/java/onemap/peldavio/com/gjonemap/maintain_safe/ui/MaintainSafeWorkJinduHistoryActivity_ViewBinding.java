/*
 * Binds the history activity's list and swipe layout into its fields and routes clicks on one view
 * to its onViewClicked method. unbind clears these once and throws if called again.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeWorkJinduHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second call be detected.
   */
  private MaintainSafeWorkJinduHistoryActivity target;

  /**
   * Kept only so unbind can remove the listener set below.
   */
  private View view2131298298;

  @UiThread
  public MaintainSafeWorkJinduHistoryActivity_ViewBinding(final MaintainSafeWorkJinduHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Looked up by the same literal id that the activity's onViewClicked checks. Both must match
    // for the back action to run.
    view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
    view2131298298 = view;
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
    MaintainSafeWorkJinduHistoryActivity target = this.target;
    // A repeated unbind would otherwise dereference the cleared view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_list = null;
    target.swipeLayout = null;

    view2131298298.setOnClickListener(null);
    view2131298298 = null;
  }
}
