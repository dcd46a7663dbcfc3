/*
 * Connects ConstructMainWorkRecordFragment to its layout. The constructor looks up the tab bar,
 * the three tab indicators, the list and the refresh layout by id and stores them in the
 * fragment's fields. It also gives the three type tabs click listeners that forward to
 * onViewClicked. unbind reverses this by clearing those fields and detaching the listeners, and it
 * may be called only once.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ConstructMainWorkRecordFragment_ViewBinding implements Unbinder {
  private ConstructMainWorkRecordFragment target;

  /**
   * The three tab views are kept only so unbind can detach their listeners.
   */
  private View viewRecordType1;

  private View viewRecordType2;

  private View viewRecordType3;

  @UiThread
  public ConstructMainWorkRecordFragment_ViewBinding(final ConstructMainWorkRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field or method when the id is missing from the
    // layout, so every view listed here must exist in the inflated layout.
    target.z_work_record_tab = Utils.findRequiredViewAsType(source, R.id.z_work_record_tab, "field 'z_work_record_tab'", LinearLayout.class);
    target.v_work_record_tab_1 = Utils.findRequiredView(source, R.id.v_work_record_tab_1, "field 'v_work_record_tab_1'");
    target.v_work_record_tab_2 = Utils.findRequiredView(source, R.id.v_work_record_tab_2, "field 'v_work_record_tab_2'");
    target.v_work_record_tab_3 = Utils.findRequiredView(source, R.id.v_work_record_tab_3, "field 'v_work_record_tab_3'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.z_record_type_1, "method 'onViewClicked'");
    viewRecordType1 = view;
    // The debouncing listener ignores a further click that comes before the previous one has been
    // handled, so a quick double tap causes one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_record_type_2, "method 'onViewClicked'");
    viewRecordType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_record_type_3, "method 'onViewClicked'");
    viewRecordType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructMainWorkRecordFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null the fragment no longer holds its views; code that runs later sees
    // null, which the fragment's swipeLayout check handles.
    target.z_work_record_tab = null;
    target.v_work_record_tab_1 = null;
    target.v_work_record_tab_2 = null;
    target.v_work_record_tab_3 = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    // Detaching the listeners stops clicks on the kept views from reaching the fragment after
    // unbind.
    viewRecordType1.setOnClickListener(null);
    viewRecordType1 = null;
    viewRecordType2.setOnClickListener(null);
    viewRecordType2 = null;
    viewRecordType3.setOnClickListener(null);
    viewRecordType3 = null;
  }
}
