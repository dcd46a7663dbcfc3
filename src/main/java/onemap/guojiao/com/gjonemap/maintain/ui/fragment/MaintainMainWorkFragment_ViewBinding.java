/*
 * Connects MaintainMainWorkFragment to its inflated layout. The three tab headers and the help
 * icon are stored in the fragment and also get click listeners. The three panels and three
 * indicators are only stored, and the iv icon only gets a listener. Every listener forwards to
 * onViewClicked. unbind clears all ten fragment fields and all five listeners, and may be called
 * only once.
 */
package onemap.guojiao.com.gjonemap.maintain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainMainWorkFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MaintainMainWorkFragment target;

  /**
   * The five clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131298221;

  private View view2131298222;

  private View view2131298224;

  private View view2131298202;

  private View view2131298020;

  @UiThread
  public MaintainMainWorkFragment_ViewBinding(final MaintainMainWorkFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id or holds a different view type.
    target.z_fragment_work_task = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_task, "field 'z_fragment_work_task'", LinearLayout.class);
    target.z_fragment_work_record = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_record, "field 'z_fragment_work_record'", LinearLayout.class);
    target.z_fragment_work_notice = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_notice, "field 'z_fragment_work_notice'", LinearLayout.class);
    // The same view is stored in the fragment field and also registered for clicks, so a single
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.z_work_tab_1, "field 'z_work_tab_1' and method 'onViewClicked'");
    target.z_work_tab_1 = view;
    view2131298221 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_tab_2, "field 'z_work_tab_2' and method 'onViewClicked'");
    target.z_work_tab_2 = view;
    view2131298222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_tab_4, "field 'z_work_tab_4' and method 'onViewClicked'");
    target.z_work_tab_4 = view;
    view2131298224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicators are only stored, not made clickable; onViewClicked changes their visibility.
    target.v_work_tab_1 = Utils.findRequiredView(source, R.id.v_work_tab_1, "field 'v_work_tab_1'");
    target.v_work_tab_2 = Utils.findRequiredView(source, R.id.v_work_tab_2, "field 'v_work_tab_2'");
    target.v_work_tab_4 = Utils.findRequiredView(source, R.id.v_work_tab_4, "field 'v_work_tab_4'");
    view = Utils.findRequiredView(source, R.id.z_wenhao, "field 'z_wenhao' and method 'onViewClicked'");
    // The help icon is looked up as a plain View for its listener, then cast to RelativeLayout for
    // the field. The cast throws if the layout holds another type.
    target.z_wenhao = Utils.castView(view, R.id.z_wenhao, "field 'z_wenhao'", RelativeLayout.class);
    view2131298202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The iv icon is not stored in the fragment. It is kept only here, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClicked'");
    view2131298020 = view;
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
    MaintainMainWorkFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every fragment view field releases the layout from the fragment.
    target.z_fragment_work_task = null;
    target.z_fragment_work_record = null;
    target.z_fragment_work_notice = null;
    target.z_work_tab_1 = null;
    target.z_work_tab_2 = null;
    target.z_work_tab_4 = null;
    target.v_work_tab_1 = null;
    target.v_work_tab_2 = null;
    target.v_work_tab_4 = null;
    target.z_wenhao = null;

    // Removing each listener drops the reference from the view back to the fragment.
    view2131298221.setOnClickListener(null);
    view2131298221 = null;
    view2131298222.setOnClickListener(null);
    view2131298222 = null;
    view2131298224.setOnClickListener(null);
    view2131298224 = null;
    view2131298202.setOnClickListener(null);
    view2131298202 = null;
    view2131298020.setOnClickListener(null);
    view2131298020 = null;
  }
}
