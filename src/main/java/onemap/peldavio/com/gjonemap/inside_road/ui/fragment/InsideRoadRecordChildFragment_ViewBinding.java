/*
 * Wires an InsideRoadRecordChildFragment to its layout. The constructor stores the recycler, the
 * swipe layout, the bottom bar and the select-all container in the fragment's fields, and sends
 * clicks on select-all, delete and upload to its onViewClicked. unbind nulls those four fields,
 * removes the three listeners, and throws if it is called a second time.
 */
package onemap.peldavio.com.gjonemap.inside_road.ui.fragment;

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

public class InsideRoadRecordChildFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private InsideRoadRecordChildFragment target;

  private View view2131298311;

  private View view2131298313;

  private View view2131298464;

  @UiThread
  public InsideRoadRecordChildFragment_ViewBinding(final InsideRoadRecordChildFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.z_bottom_action = Utils.findRequiredViewAsType(source, R.id.z_bottom_action, "field 'z_bottom_action'", RelativeLayout.class);
    // z_checkall is both a field and a click target, so it is found once as a plain View and then
    // cast. This single lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.z_checkall, "field 'z_checkall' and method 'onViewClicked'");
    target.z_checkall = Utils.castView(view, R.id.z_checkall, "field 'z_checkall'", LinearLayout.class);
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_delete, "method 'onViewClicked'");
    view2131298313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_upload, "method 'onViewClicked'");
    view2131298464 = view;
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
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // fragment.
    InsideRoadRecordChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeLayout = null;
    target.z_bottom_action = null;
    target.z_checkall = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // captured target.
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131298313.setOnClickListener(null);
    view2131298313 = null;
    view2131298464.setOnClickListener(null);
    view2131298464 = null;
  }
}
