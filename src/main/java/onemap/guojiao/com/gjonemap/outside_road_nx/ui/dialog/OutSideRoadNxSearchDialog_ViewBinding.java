/*
 * Binds the views of a search dialog layout to fields of OutSideRoadNxSearchDialog, and later
 * clears them. The constructor looks up each view by resource id inside the given source view and
 * assigns it to the matching field on the target. Butterknife's Utils throws if a view is missing
 * or has the wrong type. unbind nulls the same fields. Because no click listeners are attached
 * here, only field references are managed, and unbind may run once per binding.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.QueryHistoryLayout;

public class OutSideRoadNxSearchDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind. Once it is null, the binding counts as cleared, and unbind uses
   * that to reject a second call.
   */
  private OutSideRoadNxSearchDialog target;

  @UiThread
  public OutSideRoadNxSearchDialog_ViewBinding(OutSideRoadNxSearchDialog target, View source) {
    this.target = target;

    // The id toolbar_layout is bound to the QueryHistoryLayout field. The quoted text names the
    // field in the exception message if the lookup fails.
    target.mQueryHistoryLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mQueryHistoryLayout'", QueryHistoryLayout.class);
    target.zPatrolSearchBack = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_back, "field 'zPatrolSearchBack'", RelativeLayout.class);
    target.mEdFindLxbm = Utils.findRequiredViewAsType(source, R.id.et_find_lxbm, "field 'mEdFindLxbm'", AutoCompleteTextView.class);
    target.zPatrolSearchSearch = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_search, "field 'zPatrolSearchSearch'", RelativeLayout.class);
    target.zPatrolSearchHistoryDel = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_history_del, "field 'zPatrolSearchHistoryDel'", RelativeLayout.class);
    target.zPatrolSearchHistory = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_history, "field 'zPatrolSearchHistory'", LinearLayout.class);
    target.tvSearchResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_result_title, "field 'tvSearchResultTitle'", TextView.class);
    target.recyclerView_near_road = Utils.findRequiredViewAsType(source, R.id.recyclerview_near_road, "field 'recyclerView_near_road'", RecyclerView.class);
    target.zPatrolSearchNear = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_near, "field 'zPatrolSearchNear'", LinearLayout.class);
    target.btn_find_near = Utils.findRequiredViewAsType(source, R.id.btn_find_near, "field 'btn_find_near'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSideRoadNxSearchDialog target = this.target;
    // A repeated unbind throws instead of doing nothing, because the first call already set target
    // to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, in the same order, so the dialog no longer refers
    // to views of a layout it has let go of.
    target.mQueryHistoryLayout = null;
    target.zPatrolSearchBack = null;
    target.mEdFindLxbm = null;
    target.zPatrolSearchSearch = null;
    target.zPatrolSearchHistoryDel = null;
    target.zPatrolSearchHistory = null;
    target.tvSearchResultTitle = null;
    target.recyclerView_near_road = null;
    target.zPatrolSearchNear = null;
    target.btn_find_near = null;
  }
}
