/*
 * Fills and clears the view fields of NaviRoadSearchDialog that carry @BindView. The constructor
 * looks up each id in the given root view and casts it to the field's type. The quoted field
 * description names the field in the error raised if a view is missing or has another type. unbind
 * nulls those same fields and forgets the target, so the dialog holds no views after its view is
 * destroyed.
 */
package onemap.peldavio.com.gjonemap.dialog.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class NaviRoadSearchDialog_ViewBinding implements Unbinder {
  private NaviRoadSearchDialog target;

  @UiThread
  public NaviRoadSearchDialog_ViewBinding(NaviRoadSearchDialog target, View source) {
    this.target = target;

    // Each id must match the one in the field's @BindView annotation. Adding a bound field means
    // adding a line here and one in unbind.
    target.mZPatrolSearchBack = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_back, "field 'mZPatrolSearchBack'", RelativeLayout.class);
    target.mEtPatrolSearchName = Utils.findRequiredViewAsType(source, R.id.et_patrol_search_name, "field 'mEtPatrolSearchName'", EditText.class);
    target.mZPatrolSearchSearch = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_search, "field 'mZPatrolSearchSearch'", RelativeLayout.class);
    target.mZPatrolSearchHistoryDel = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_history_del, "field 'mZPatrolSearchHistoryDel'", RelativeLayout.class);
    target.mRecyclerviewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'mRecyclerviewHistory'", RecyclerView.class);
    target.mZPatrolSearchHistory = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_history, "field 'mZPatrolSearchHistory'", LinearLayout.class);
    target.mRecyclerviewNear = Utils.findRequiredViewAsType(source, R.id.recyclerview_near, "field 'mRecyclerviewNear'", RecyclerView.class);
    target.mZPatrolSearchNear = Utils.findRequiredViewAsType(source, R.id.z_patrol_search_near, "field 'mZPatrolSearchNear'", LinearLayout.class);
    target.mTvSearchResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_result_title, "field 'mTvSearchResultTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NaviRoadSearchDialog target = this.target;
    // The target is cleared before the fields, so a second call finds null and throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZPatrolSearchBack = null;
    target.mEtPatrolSearchName = null;
    target.mZPatrolSearchSearch = null;
    target.mZPatrolSearchHistoryDel = null;
    target.mRecyclerviewHistory = null;
    target.mZPatrolSearchHistory = null;
    target.mRecyclerviewNear = null;
    target.mZPatrolSearchNear = null;
    target.mTvSearchResultTitle = null;
  }
}
