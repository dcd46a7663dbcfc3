/*
 * Connects MaintainWorkJinduImgActivity's grid field to the view in the given source and sends
 * debounced z_back clicks to onViewClicked. unbind clears the field and the listener, and a second
 * call throws IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainWorkJinduImgActivity_ViewBinding implements Unbinder {
  private MaintainWorkJinduImgActivity target;

  private View viewBack;

  @UiThread
  public MaintainWorkJinduImgActivity_ViewBinding(final MaintainWorkJinduImgActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing or the view is not a RecyclerView.
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.z_back, "method 'onViewClicked'");
    viewBack = view;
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
    MaintainWorkJinduImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_list = null;

    // Detaching the listener drops the back view's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
