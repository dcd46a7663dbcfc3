/*
 * Binds PlanCollectionRecordChildFragment's four annotated view fields to the inflated layout and
 * routes clicks on the check-all, delete and upload views to its onViewClicked, using the same ids
 * as the fragment's @BindView and @OnClick annotations. unbind clears those fields, detaches the
 * three listeners and throws if called a second time.
 */
package onemap.guojiao.com.gjonemap.plan_collection.ui.fragment;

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

public class PlanCollectionRecordChildFragment_ViewBinding implements Unbinder {
  private PlanCollectionRecordChildFragment target;

  /**
   * Kept only so unbind can remove the listeners; checkAllView is the same object as
   * target.z_checkall.
   */
  private View checkAllView;

  private View deleteView;

  private View uploadView;

  @UiThread
  public PlanCollectionRecordChildFragment_ViewBinding(final PlanCollectionRecordChildFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, 2131297325, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, 2131297632, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.z_bottom_action = Utils.findRequiredViewAsType(source, 2131298302, "field 'z_bottom_action'", RelativeLayout.class);
    // z_checkall is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, 2131298311, "field 'z_checkall' and method 'onViewClicked'");
    target.z_checkall = Utils.castView(view, 2131298311, "field 'z_checkall'", LinearLayout.class);
    checkAllView = view;
    // Forwards to onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298313, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298464, "method 'onViewClicked'");
    uploadView = view;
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
    // Nulling this.target first makes a repeated unbind fail instead of calling setOnClickListener
    // on fields already nulled.
    PlanCollectionRecordChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeLayout = null;
    target.z_bottom_action = null;
    target.z_checkall = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
