/*
 * Connects ConstructMainWorkFragment's view fields to the views of an inflated layout and routes
 * clicks to its onViewClicked. The constructor looks up each view by id, stores it in the
 * fragment, and attaches a debouncing click listener to the five clickable views. It keeps its own
 * reference to each clickable view so unbind can detach the listener. unbind reverses the wiring
 * once, clearing the fragment's fields and the listeners.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ConstructMainWorkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to reject a second call.
   */
  private ConstructMainWorkFragment target;

  /**
   * Holders kept only for unbind. maintainView is the sole reference to the maintain view, since
   * the fragment has no field for it.
   */
  private View zWorkTab1View;

  private View zWorkTab2View;

  private View zWorkTab3View;

  private View zWorkTab4View;

  private View maintainView;

  @UiThread
  public ConstructMainWorkFragment_ViewBinding(final ConstructMainWorkFragment target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup, so one reference goes to the target field, to the
    // holder and to setOnClickListener.
    View view;
    // findRequiredViewAsType throws, with the quoted description in the message, when the id is
    // absent from source or the view is not a LinearLayout.
    target.z_fragment_work_task = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_task, "field 'z_fragment_work_task'", LinearLayout.class);
    target.z_fragment_work_record = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_record, "field 'z_fragment_work_record'", LinearLayout.class);
    target.z_fragment_work_task_lz = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_task_lz, "field 'z_fragment_work_task_lz'", LinearLayout.class);
    target.z_fragment_work_notice = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_notice, "field 'z_fragment_work_notice'", LinearLayout.class);
    // Tab fields are declared as plain View, so no cast step is needed here.
    view = Utils.findRequiredView(source, R.id.z_work_tab_1, "field 'z_work_tab_1' and method 'onViewClicked'");
    target.z_work_tab_1 = view;
    zWorkTab1View = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind removes
    // it. All five listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_tab_2, "field 'z_work_tab_2' and method 'onViewClicked'");
    target.z_work_tab_2 = view;
    zWorkTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_tab_3, "field 'z_work_tab_3' and method 'onViewClicked'");
    target.z_work_tab_3 = view;
    zWorkTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_tab_4, "field 'z_work_tab_4' and method 'onViewClicked'");
    target.z_work_tab_4 = view;
    zWorkTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.v_work_tab_1 = Utils.findRequiredView(source, R.id.v_work_tab_1, "field 'v_work_tab_1'");
    target.v_work_tab_2 = Utils.findRequiredView(source, R.id.v_work_tab_2, "field 'v_work_tab_2'");
    target.v_work_tab_3 = Utils.findRequiredView(source, R.id.v_work_tab_3, "field 'v_work_tab_3'");
    target.v_work_tab_4 = Utils.findRequiredView(source, R.id.v_work_tab_4, "field 'v_work_tab_4'");
    // The description names only the method, because the fragment has no field for this id.
    view = Utils.findRequiredView(source, R.id.maintain, "method 'onViewClicked'");
    maintainView = view;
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
    ConstructMainWorkFragment target = this.target;
    // A second call throws instead of passing silently, because the first call already nulled the
    // holders used below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree; using them
    // afterwards throws a NullPointerException until a new bind.
    target.z_fragment_work_task = null;
    target.z_fragment_work_record = null;
    target.z_fragment_work_task_lz = null;
    target.z_fragment_work_notice = null;
    target.z_work_tab_1 = null;
    target.z_work_tab_2 = null;
    target.z_work_tab_3 = null;
    target.z_work_tab_4 = null;
    target.v_work_tab_1 = null;
    target.v_work_tab_2 = null;
    target.v_work_tab_3 = null;
    target.v_work_tab_4 = null;

    // Each listener is removed before its holder is nulled, because the holder is the only
    // reference to that view here.
    zWorkTab1View.setOnClickListener(null);
    zWorkTab1View = null;
    zWorkTab2View.setOnClickListener(null);
    zWorkTab2View = null;
    zWorkTab3View.setOnClickListener(null);
    zWorkTab3View = null;
    zWorkTab4View.setOnClickListener(null);
    zWorkTab4View = null;
    maintainView.setOnClickListener(null);
    maintainView = null;
  }
}
