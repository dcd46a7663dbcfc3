/*
 * Binds the work screen's panels, tab containers, underline indicators and question-mark view from
 * the root view into the activity's fields. It routes clicks on six views to the activity's single
 * onViewClicked, which tells them apart by id. The six are the first two tabs, the question mark,
 * back, and tabs three and four. Each clickable view is also held here so unbind can detach its
 * listener. unbind clears the eleven activity fields, removes all six listeners, and throws if it
 * is called a second time.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongMainWorkActivity_ViewBinding implements Unbinder {
  private RoadLongMainWorkActivity target;

  /**
   * There is one reference per clickable view, because back and tabs 3 and 4 have no field in the
   * activity, so this class is the only place that can reach them to remove listeners.
   */
  private View workTab1View;

  private View workTab2View;

  private View wenhaoView;

  private View backView;

  private View workTab3View;

  private View workTab4View;

  @UiThread
  public RoadLongMainWorkActivity_ViewBinding(final RoadLongMainWorkActivity target,
      View source) {
    this.target = target;

    // One variable is reused for each clickable lookup, and it is copied into the matching field
    // right after each lookup.
    View view;
    target.z_fragment_work_task = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_task, "field 'z_fragment_work_task'", LinearLayout.class);
    target.z_fragment_work_record = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_record, "field 'z_fragment_work_record'", LinearLayout.class);
    target.z_fragment_work_rizhi = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_rizhi, "field 'z_fragment_work_rizhi'", LinearLayout.class);
    target.z_fragment_work_notice = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_notice, "field 'z_fragment_work_notice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.z_work_tab_1, "field 'z_work_tab_1' and method 'onViewClicked'");
    // The activity declares this field as a plain View, so no castView step is needed, unlike
    // z_wenhao below.
    target.z_work_tab_1 = view;
    workTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_tab_2, "field 'z_work_tab_2' and method 'onViewClicked'");
    target.z_work_tab_2 = view;
    workTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The indicators take no clicks, so they are only looked up, and a missing one still throws.
    target.v_work_tab_1 = Utils.findRequiredView(source, R.id.v_work_tab_1, "field 'v_work_tab_1'");
    target.v_work_tab_2 = Utils.findRequiredView(source, R.id.v_work_tab_2, "field 'v_work_tab_2'");
    target.v_work_tab_3 = Utils.findRequiredView(source, R.id.v_work_tab_3, "field 'v_work_tab_3'");
    target.v_work_tab_4 = Utils.findRequiredView(source, R.id.v_work_tab_4, "field 'v_work_tab_4'");
    view = Utils.findRequiredView(source, R.id.z_wenhao, "field 'z_wenhao' and method 'onViewClicked'");
    target.z_wenhao = Utils.castView(view, R.id.z_wenhao, "field 'z_wenhao'", RelativeLayout.class);
    wenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description names only the method, because the back view has no activity field and is
    // kept only in backView.
    view = Utils.findRequiredView(source, R.id.z_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_tab_3, "method 'onViewClicked'");
    workTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_tab_4, "method 'onViewClicked'");
    workTab4View = view;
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
    RoadLongMainWorkActivity target = this.target;
    // Clearing this.target right after the check makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners capture the activity, so they are removed before the views are dropped.
    workTab1View.setOnClickListener(null);
    workTab1View = null;
    workTab2View.setOnClickListener(null);
    workTab2View = null;
    wenhaoView.setOnClickListener(null);
    wenhaoView = null;
    backView.setOnClickListener(null);
    backView = null;
    workTab3View.setOnClickListener(null);
    workTab3View = null;
    workTab4View.setOnClickListener(null);
    workTab4View = null;
  }
}
