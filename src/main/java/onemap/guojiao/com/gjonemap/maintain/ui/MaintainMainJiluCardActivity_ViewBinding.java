/*
 * Connects a MaintainMainJiluCardActivity to its layout: the constructor stores eight required
 * views in the activity's fields and sends clicks on five other views to its onViewClick method
 * through debouncing listeners. unbind clears those fields and removes the listeners, and a second
 * call throws. Any missing id makes binding fail with an IllegalStateException.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;

public class MaintainMainJiluCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binding that is already cleared.
   */
  private MaintainMainJiluCardActivity target;

  /**
   * The five views that get click listeners, in constructor order; none of them is stored in the
   * activity, so unbind reaches their listeners only through these fields.
   */
  private View clickableView1;
  private View clickableView2;
  private View clickableView3;
  private View clickableView4;
  private View clickableView5;

  @UiThread
  public MaintainMainJiluCardActivity_ViewBinding(MaintainMainJiluCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_label_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_label_xz_name, "field 'tv_label_xz_name'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_label_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_label_lxbm, "field 'tv_label_lxbm'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.tv_label_lxmc = Utils.findRequiredViewAsType(source, R.id.tv_label_lxmc, "field 'tv_label_lxmc'", TextView.class);
    target.tv_lxmc = Utils.findRequiredViewAsType(source, R.id.tv_lxmc, "field 'tv_lxmc'", TextView.class);
    // Stored for the activity to fill; no adapter is set here.
    target.rv_record_img_list = Utils.findRequiredViewAsType(source, R.id.rv_record_img_list, "field 'rv_record_img_list'", RecyclerView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // Looked up by a literal integer id; it is bound only to the click method, with no field.
    view = Utils.findRequiredView(source, 2131298020, "method 'onViewClick'");
    clickableView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClick with the tapped view, so the activity tells
        // them apart by id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297191, "method 'onViewClick'");
    clickableView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_select_lx, "method 'onViewClick'");
    clickableView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This integer id is also bound in MaintainMainJiluActivity's binding; the two activities
    // handle it separately.
    view = Utils.findRequiredView(source, 2131297622, "method 'onViewClick'");
    clickableView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297623, "method 'onViewClick'");
    clickableView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clears the activity fields and the listeners in the order they were set; the clickable fields
   * are dereferenced without null checks.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaintainMainJiluCardActivity target = this.target;
    // The guard makes repeated unbinding fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label_xz_name = null;
    target.tv_xz_name = null;
    target.tv_label_lxbm = null;
    target.tv_lxbm = null;
    target.tv_label_lxmc = null;
    target.tv_lxmc = null;
    target.rv_record_img_list = null;
    target.tv_tip = null;

    clickableView1.setOnClickListener(null);
    clickableView1 = null;
    clickableView2.setOnClickListener(null);
    clickableView2 = null;
    clickableView3.setOnClickListener(null);
    clickableView3 = null;
    clickableView4.setOnClickListener(null);
    clickableView4 = null;
    clickableView5.setOnClickListener(null);
    clickableView5 = null;
  }
}
