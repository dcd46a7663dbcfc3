/*
 * Binds the record list fragment's layout. The constructor fills four of the fragment's fields
 * with required views checked against their expected types, and gives the check-all, delete and
 * upload controls debounced listeners that hand the view to target.onViewClicked. unbind nulls
 * those fragment fields and detaches the listeners, and a second call throws.
 */
package onemap.peldavio.com.gjonemap.extra_collection.ui.fragment;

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

public class ExtraCollectionRecordChildFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as already cleared.
   */
  private ExtraCollectionRecordChildFragment target;

  private View viewZCheckall;

  private View viewZDelete;

  private View viewZUpload;

  @UiThread
  public ExtraCollectionRecordChildFragment_ViewBinding(
      final ExtraCollectionRecordChildFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not of the given class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.z_bottom_action = Utils.findRequiredViewAsType(source, R.id.z_bottom_action, "field 'z_bottom_action'", RelativeLayout.class);
    // z_checkall is both a field and a click source, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.z_checkall, "field 'z_checkall' and method 'onViewClicked'");
    target.z_checkall = Utils.castView(view, R.id.z_checkall, "field 'z_checkall'", LinearLayout.class);
    viewZCheckall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_delete, "method 'onViewClicked'");
    viewZDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_upload, "method 'onViewClicked'");
    viewZUpload = view;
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
    // A local copy is needed because this.target is nulled before the fragment's fields are
    // cleared through it.
    ExtraCollectionRecordChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeLayout = null;
    target.z_bottom_action = null;
    target.z_checkall = null;

    // Detaching the listeners releases their captured fragment reference.
    viewZCheckall.setOnClickListener(null);
    viewZCheckall = null;
    viewZDelete.setOnClickListener(null);
    viewZDelete = null;
    viewZUpload.setOnClickListener(null);
    viewZUpload = null;
  }
}
