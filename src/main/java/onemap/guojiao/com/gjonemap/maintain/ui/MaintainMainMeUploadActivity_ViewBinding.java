/*
 * Binds an upload-list screen's title, two tab labels, two tab markers and list to its fields. It
 * also sends clicks on three views to the screen's onClickView through debounced listeners. The
 * constructor fills every field and keeps each clickable view so that unbind can detach its
 * listener. unbind clears the fields and those views, and it may run only once, because a second
 * call finds the target already nulled and throws.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainMainMeUploadActivity_ViewBinding implements Unbinder {
  private MaintainMainMeUploadActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view; the two fields below are
   * kept for the same reason.
   */
  private View view2131298020;

  private View view2131298113;

  private View view2131298114;

  @UiThread
  public MaintainMainMeUploadActivity_ViewBinding(final MaintainMainMeUploadActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
    target.v_me_tab_2 = Utils.findRequiredView(source, R.id.v_me_tab_2, "field 'v_me_tab_2'");
    target.v_me_tab_3 = Utils.findRequiredView(source, R.id.v_me_tab_3, "field 'v_me_tab_3'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // findRequiredView throws if the layout lacks the view, so a missing click target fails when
    // the screen is bound rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.z_back, "method 'onClickView'");
    view2131298020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298113, "method 'onClickView'");
    view2131298113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298114, "method 'onClickView'");
    view2131298114 = view;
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
    MaintainMainMeUploadActivity target = this.target;
    // Nulling target here makes any later unbind throw at this check instead of detaching the
    // listeners a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_tab_2 = null;
    target.tv_tab_3 = null;
    target.v_me_tab_2 = null;
    target.v_me_tab_3 = null;
    target.recyclerview = null;

    view2131298020.setOnClickListener(null);
    view2131298020 = null;
    view2131298113.setOnClickListener(null);
    view2131298113 = null;
    view2131298114.setOnClickListener(null);
    view2131298114 = null;
  }
}
