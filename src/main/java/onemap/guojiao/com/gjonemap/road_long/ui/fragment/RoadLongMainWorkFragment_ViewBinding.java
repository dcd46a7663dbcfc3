/*
 * Binds RoadLongMainWorkFragment to its layout. It looks up the four content panels, two tab
 * headers, four indicators and the help icon into the fragment's fields. It also hooks six views
 * (four tab headers, the help icon and the refresh button) to onViewClicked through debounced
 * listeners. Each clickable view is kept in a field of its own so unbind can detach its listener.
 * unbind nulls everything and throws if called twice.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongMainWorkFragment_ViewBinding implements Unbinder {
  private RoadLongMainWorkFragment target;

  /**
   * Six listener holders, one per clickable view, in constructor order: tab 1, tab 2, help icon,
   * refresh button, tab 3, tab 4.
   */
  private View view2131298221;

  private View view2131298222;

  private View view2131298202;

  private View view2131298020;

  private View view2131298223;

  private View view2131298224;

  @UiThread
  public RoadLongMainWorkFragment_ViewBinding(final RoadLongMainWorkFragment target,
      View source) {
    this.target = target;

    View view;
    target.z_fragment_work_task = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_task, "field 'z_fragment_work_task'", LinearLayout.class);
    target.z_fragment_work_record = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_record, "field 'z_fragment_work_record'", LinearLayout.class);
    target.z_fragment_work_rizhi = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_rizhi, "field 'z_fragment_work_rizhi'", LinearLayout.class);
    target.z_fragment_work_notice = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_notice, "field 'z_fragment_work_notice'", LinearLayout.class);
    // One lookup fills both the fragment field and the click source, because this view is used as
    // both.
    view = Utils.findRequiredView(source, R.id.z_work_tab_1, "field 'z_work_tab_1' and method 'onViewClicked'");
    target.z_work_tab_1 = view;
    view2131298221 = view;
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
    // The indicators are bound as plain Views, so any view type in the layout fits.
    // findRequiredView still fails if an id is absent.
    target.v_work_tab_1 = Utils.findRequiredView(source, R.id.v_work_tab_1, "field 'v_work_tab_1'");
    target.v_work_tab_2 = Utils.findRequiredView(source, R.id.v_work_tab_2, "field 'v_work_tab_2'");
    target.v_work_tab_3 = Utils.findRequiredView(source, R.id.v_work_tab_3, "field 'v_work_tab_3'");
    target.v_work_tab_4 = Utils.findRequiredView(source, R.id.v_work_tab_4, "field 'v_work_tab_4'");
    view = Utils.findRequiredView(source, R.id.z_wenhao, "field 'z_wenhao' and method 'onViewClicked'");
    // castView checks that the view is a RelativeLayout and fails, naming the field, if it is not.
    target.z_wenhao = Utils.castView(view, R.id.z_wenhao, "field 'z_wenhao'", RelativeLayout.class);
    view2131298202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh button and tabs 3 and 4 have no fragment field. Only the holders here keep them,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onViewClicked'");
    view2131298020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_tab_3, "method 'onViewClicked'");
    view2131298223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_tab_4, "method 'onViewClicked'");
    view2131298224 = view;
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
    RoadLongMainWorkFragment target = this.target;
    // target is null after the first call, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fragment fields are nulled before the listeners are detached.
    target.z_fragment_work_task = null;
    target.z_fragment_work_record = null;
    target.z_fragment_work_rizhi = null;
    target.z_fragment_work_notice = null;
    target.z_work_tab_1 = null;
    target.z_work_tab_2 = null;
    target.v_work_tab_1 = null;
    target.v_work_tab_2 = null;
    target.v_work_tab_3 = null;
    target.v_work_tab_4 = null;
    target.z_wenhao = null;

    // Setting each listener to null stops these views from calling onViewClicked on a released
    // fragment.
    view2131298221.setOnClickListener(null);
    view2131298221 = null;
    view2131298222.setOnClickListener(null);
    view2131298222 = null;
    view2131298202.setOnClickListener(null);
    view2131298202 = null;
    view2131298020.setOnClickListener(null);
    view2131298020 = null;
    view2131298223.setOnClickListener(null);
    view2131298223 = null;
    view2131298224.setOnClickListener(null);
    view2131298224 = null;
  }
}
