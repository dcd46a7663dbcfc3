/*
 * Connects RoadLongMainMeNewFragment to its inflated layout. The four labels are looked up by id
 * into the fragment's fields, and the settings, pending and uploaded views each get a debounced
 * click listener that calls onViewClicked. unbind clears those fields and listeners and may run
 * only once.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongMainMeNewFragment_ViewBinding implements Unbinder {
  private RoadLongMainMeNewFragment target;

  /**
   * Kept so unbind can remove the settings view's listener. The two fields below do the same for
   * the pending and uploaded rows.
   */
  private View view2131296868;

  private View view2131296967;

  private View view2131296865;

  @UiThread
  public RoadLongMainMeNewFragment_ViewBinding(final RoadLongMainMeNewFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout must contain all four labels as TextViews.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_account = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tv_user_account'", TextView.class);
    target.tv_wait_upload_count = Utils.findRequiredViewAsType(source, R.id.tv_wait_upload_count, "field 'tv_wait_upload_count'", TextView.class);
    target.tv_already_upload_count = Utils.findRequiredViewAsType(source, R.id.tv_already_upload_count, "field 'tv_already_upload_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'");
    view2131296868 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after a click. A fast double tap therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pending_upload, "method 'onViewClicked'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_uploaded, "method 'onViewClicked'");
    view2131296865 = view;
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
    RoadLongMainMeNewFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.tv_user_account = null;
    target.tv_wait_upload_count = null;
    target.tv_already_upload_count = null;

    // Clearing each listener stops these views from calling into the fragment once the bindings
    // are released.
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
  }
}
