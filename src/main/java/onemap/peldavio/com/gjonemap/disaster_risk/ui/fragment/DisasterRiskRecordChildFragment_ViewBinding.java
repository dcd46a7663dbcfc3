/*
 * Binds the child record fragment's views and click handlers, and later undoes that binding. The
 * constructor looks up each required view by id and stores it in the fragment's fields. Clicks on
 * the check-all, delete and select views go through debouncing listeners to onViewClicked, and the
 * binding keeps its own references to those three views. unbind uses those references to detach
 * the listeners, then nulls the fragment's fields.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class DisasterRiskRecordChildFragment_ViewBinding implements Unbinder {
  private DisasterRiskRecordChildFragment target;

  private View checkAllView;
  private View deleteView;
  private View selectView;

  @UiThread
  public DisasterRiskRecordChildFragment_ViewBinding(final DisasterRiskRecordChildFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.z_bottom_action = Utils.findRequiredViewAsType(source, R.id.z_bottom_action, "field 'z_bottom_action'", RelativeLayout.class);
    // z_checkall is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.z_checkall, "field 'z_checkall' and method 'onViewClicked'");
    target.z_checkall = Utils.castView(view, R.id.z_checkall, "field 'z_checkall'", LinearLayout.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // z_delete and z_select get click listeners only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.z_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_select, "method 'onViewClicked'");
    selectView = view;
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
    DisasterRiskRecordChildFragment target = this.target;
    // target serves as the bound flag: nulling it first makes a repeated unbind throw instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeLayout = null;
    target.z_bottom_action = null;
    target.z_checkall = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
