/*
 * Connects an InsideRoadMainFragment to views found under a root view. The constructor looks up
 * nine containers, text fields and text views and stores them in the fragment's fields. It then
 * finds seventeen clickable views, keeps each in its own field and sends every click to the
 * fragment's single onViewClicked handler. unbind undoes this: it clears the fragment reference,
 * nulls those nine fields and removes every click listener. The constructor runs once per inflated
 * layout, and unbind runs at most once after it, because a second call throws.
 */
package onemap.peldavio.com.gjonemap.inside_road.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class InsideRoadMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the views are bound. unbind uses null here to mean the bindings were
   * already cleared, which is how a second unbind is detected.
   */
  private InsideRoadMainFragment target;

  /**
   * This field and the sixteen after it each keep one click-bound view. The fragment never sees
   * them, so only unbind can reach them to detach their listeners.
   */
  private View view2131296865;

  private View view2131296870;

  private View view2131296869;

  private View view2131296871;

  private View view2131296864;

  private View view2131296866;

  private View view2131296868;

  private View view2131296867;

  private View view2131298387;

  private View view2131298448;

  private View view2131298415;

  private View view2131298402;

  private View view2131298404;

  private View view2131298405;

  private View view2131298403;

  private View view2131298400;

  private View view2131298399;

  @UiThread
  public InsideRoadMainFragment_ViewBinding(final InsideRoadMainFragment target, View source) {
    this.target = target;

    // Reused for each click lookup, since every listener view is also copied into its own field.
    View view;
    target.z_title = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'z_title'", LinearLayout.class);
    target.z_map_control = Utils.findRequiredViewAsType(source, R.id.z_map_control, "field 'z_map_control'", LinearLayout.class);
    target.z_patrol_search = Utils.findRequiredViewAsType(source, R.id.z_patrol_search, "field 'z_patrol_search'", LinearLayout.class);
    target.et_patrol_search_name = Utils.findRequiredViewAsType(source, R.id.et_patrol_search_name, "field 'et_patrol_search_name'", EditText.class);
    target.z_patrol_start = Utils.findRequiredViewAsType(source, R.id.z_patrol_start, "field 'z_patrol_start'", LinearLayout.class);
    target.tv_patrol_start_ld_name = Utils.findRequiredViewAsType(source, R.id.tv_patrol_start_ld_name, "field 'tv_patrol_start_ld_name'", TextView.class);
    target.tv_patrol_start_lddistance = Utils.findRequiredViewAsType(source, R.id.tv_patrol_start_lddistance, "field 'tv_patrol_start_lddistance'", TextView.class);
    target.z_patrol_jinxing = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing, "field 'z_patrol_jinxing'", LinearLayout.class);
    target.z_patrol_travel = Utils.findRequiredViewAsType(source, R.id.z_patrol_travel, "field 'z_patrol_travel'", LinearLayout.class);
    // All seventeen clickable views call the same onViewClicked, so the fragment must tell them
    // apart by view id. DebouncingOnClickListener drops a second click that arrives before the
    // first one's handling has finished on the main thread, so a fast double tap reaches the
    // fragment once.
    view = Utils.findRequiredView(source, R.id.tv_map_plus, "method 'onViewClicked'");
    view2131296865 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_minus, "method 'onViewClicked'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_location, "method 'onViewClicked'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_tools, "method 'onViewClicked'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_layer, "method 'onViewClicked'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_camera, "method 'onViewClicked'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_take_photos, "method 'onViewClicked'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_status, "method 'onViewClicked'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map_conditon, "method 'onViewClicked'");
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_union_search, "method 'onViewClicked'");
    view2131298448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_patrol_start, "method 'onViewClicked'");
    view2131298415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_patrol_stop, "method 'onViewClicked'");
    view2131298402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_description, "method 'onViewClicked'");
    view2131298404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onViewClicked'");
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onViewClicked'");
    view2131298403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attachment, "method 'onViewClicked'");
    view2131298400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_patrol_stop, "method 'onViewClicked'");
    view2131298399 = view;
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
    InsideRoadMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means a fragment that outlives its view hierarchy does not hold on
    // to the old views.
    target.z_title = null;
    target.z_map_control = null;
    target.z_patrol_search = null;
    target.et_patrol_search_name = null;
    target.z_patrol_start = null;
    target.tv_patrol_start_ld_name = null;
    target.tv_patrol_start_lddistance = null;
    target.z_patrol_jinxing = null;
    target.z_patrol_travel = null;

    // Removing each listener breaks the chain from the view to the listener to the captured
    // fragment. The field is then nulled so this binding object releases the view as well.
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131298448.setOnClickListener(null);
    view2131298448 = null;
    view2131298415.setOnClickListener(null);
    view2131298415 = null;
    view2131298402.setOnClickListener(null);
    view2131298402 = null;
    view2131298404.setOnClickListener(null);
    view2131298404 = null;
    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131298403.setOnClickListener(null);
    view2131298403 = null;
    view2131298400.setOnClickListener(null);
    view2131298400 = null;
    view2131298399.setOnClickListener(null);
    view2131298399 = null;
  }
}
