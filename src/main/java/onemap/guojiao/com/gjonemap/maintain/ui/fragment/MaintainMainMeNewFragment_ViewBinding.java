/*
 * Connects MaintainMainMeNewFragment to its inflated layout. The constructor looks up the four
 * TextViews and assigns them into the fragment. It then gives the settings icon, both upload rows
 * and the responsible row click listeners that all forward to onViewClicked. unbind undoes this in
 * the same order and may be called only once.
 */
package onemap.guojiao.com.gjonemap.maintain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainMainMeNewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MaintainMainMeNewFragment target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296868;

  private View view2131296967;

  private View view2131296865;

  private View view2131296951;

  @UiThread
  public MaintainMainMeNewFragment_ViewBinding(final MaintainMainMeNewFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id or holds a different view type, so a
    // layout change shows up at bind time.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_account = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tv_user_account'", TextView.class);
    target.tv_wait_upload_count = Utils.findRequiredViewAsType(source, R.id.tv_wait_upload_count, "field 'tv_wait_upload_count'", TextView.class);
    target.tv_already_upload_count = Utils.findRequiredViewAsType(source, R.id.tv_already_upload_count, "field 'tv_already_upload_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view2131296868 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_upload, "method 'onViewClicked'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_already_upload, "method 'onViewClicked'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_responsable, "method 'onViewClicked'");
    view2131296951 = view;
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
    MaintainMainMeNewFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the layout from the fragment once its view is
    // gone.
    target.tv_user_name = null;
    target.tv_user_account = null;
    target.tv_wait_upload_count = null;
    target.tv_already_upload_count = null;

    // Removing each listener drops the reference from the view back to the fragment.
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
