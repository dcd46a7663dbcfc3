/*
 * Looks up the fragment's recyclerview by id in the given root view when constructed, and throws
 * if the view is missing or has the wrong type. On unbind it clears the field.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class OutSideRoadNxRecordChildFragment_ViewBinding implements Unbinder {
  private OutSideRoadNxRecordChildFragment target;

  @UiThread
  public OutSideRoadNxRecordChildFragment_ViewBinding(OutSideRoadNxRecordChildFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSideRoadNxRecordChildFragment target = this.target;
    // A second unbind throws, because the first unbind drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
