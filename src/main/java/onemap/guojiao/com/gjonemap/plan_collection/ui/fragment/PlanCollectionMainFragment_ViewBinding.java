/*
 * Wires a PlanCollectionMainFragment to its inflated layout with ButterKnife. The constructor
 * looks up ten views in the source view and stores them in the fragment's fields. It then attaches
 * a debouncing click listener to eighteen views, all forwarding to the fragment's single
 * onViewClicked, which tells them apart by view id. Each clickable view is also kept in a field of
 * this class so unbind can later detach its listener. The constructor runs on the UI thread
 * against an already inflated layout, and unbind is meant to be called once when the view is torn
 * down; a second call throws.
 */
package onemap.guojiao.com.gjonemap.plan_collection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;

public class PlanCollectionMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PlanCollectionMainFragment target;

  /**
   * Each View field holds one clickable view found by the constructor, named after the id it was
   * looked up with; they exist only so unbind can remove the listener and drop the reference.
   */
  private View view2131296879;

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

  private View view2131298306;

  private View view2131298307;

  private View view2131298415;

  private View view2131298402;

  private View view2131298404;

  private View view2131298405;

  private View view2131298399;

  /**
   * Each findRequiredView and findRequiredViewAsType call throws if the id is missing from source
   * or the view has the wrong type, naming the field or method from its description string, so
   * removing or retyping one of these views in the layout breaks binding at once instead of
   * leaving a null field.
   */
  @UiThread
  public PlanCollectionMainFragment_ViewBinding(final PlanCollectionMainFragment target,
      View source) {
    this.target = target;

    View view;
    // Some lookups use R.id constants and others plain numeric ids; both resolve against the same
    // source view, so a numeric id must still match the layout that was inflated.
    target.z_title = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'z_title'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.z_map_control = Utils.findRequiredViewAsType(source, R.id.z_map_control, "field 'z_map_control'", LinearLayout.class);
    target.z_patrol_search = Utils.findRequiredViewAsType(source, R.id.z_patrol_search, "field 'z_patrol_search'", LinearLayout.class);
    target.et_patrol_search_name = Utils.findRequiredViewAsType(source, R.id.et_patrol_search_name, "field 'et_patrol_search_name'", EditText.class);
    target.z_caiji_btn = Utils.findRequiredViewAsType(source, 2131298305, "field 'z_caiji_btn'", LinearLayout.class);
    target.z_patrol_start = Utils.findRequiredViewAsType(source, R.id.z_patrol_start, "field 'z_patrol_start'", LinearLayout.class);
    target.z_patrol_jinxing = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing, "field 'z_patrol_jinxing'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_patrol_pause_jixu, "field 'iv_patrol_pause_jixu' and method 'onViewClicked'");
    target.iv_patrol_pause_jixu = Utils.castView(view, R.id.iv_patrol_pause_jixu, "field 'iv_patrol_pause_jixu'", ImageView.class);
    view2131296879 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a quick double tap reaches onViewClicked once; the listener
    // uses the constructor's target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.z_patrol_travel = Utils.findRequiredViewAsType(source, 2131298431, "field 'z_patrol_travel'", LinearLayout.class);
    // From here on the views are bound only for clicks: no fragment field receives them, and each
    // is stored in this class purely for unbind.
    view = Utils.findRequiredView(source, 2131296865, "method 'onViewClicked'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296870, "method 'onViewClicked'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296869, "method 'onViewClicked'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296871, "method 'onViewClicked'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296864, "method 'onViewClicked'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296866, "method 'onViewClicked'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296868, "method 'onViewClicked'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296867, "method 'onViewClicked'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298387, "method 'onViewClicked'");
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298448, "method 'onViewClicked'");
    view2131298448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298306, "method 'onViewClicked'");
    view2131298306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298307, "method 'onViewClicked'");
    view2131298307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298415, "method 'onViewClicked'");
    view2131298415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298402, "method 'onViewClicked'");
    view2131298402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298404, "method 'onViewClicked'");
    view2131298404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298405, "method 'onViewClicked'");
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener; a new clickable view needs its own field, lookup and listener here plus
    // matching clear lines in unbind, or its listener outlives the binding.
    view = Utils.findRequiredView(source, 2131298399, "method 'onViewClicked'");
    view2131298399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes everything the constructor set, so the fragment and its views stop holding each other
   * once the view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling this.target before any other step makes a second unbind throw
    // IllegalStateException rather than call setOnClickListener on fields already set to null.
    PlanCollectionMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten view fields assigned by the constructor are cleared; no other fragment state is
    // touched.
    target.z_title = null;
    target.tv_title = null;
    target.z_map_control = null;
    target.z_patrol_search = null;
    target.et_patrol_search_name = null;
    target.z_caiji_btn = null;
    target.z_patrol_start = null;
    target.z_patrol_jinxing = null;
    target.iv_patrol_pause_jixu = null;
    target.z_patrol_travel = null;

    // Each listener is removed before its field is nulled; the listeners reference the fragment,
    // so a view that outlived the binding would otherwise keep the fragment reachable.
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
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
    view2131298306.setOnClickListener(null);
    view2131298306 = null;
    view2131298307.setOnClickListener(null);
    view2131298307 = null;
    view2131298415.setOnClickListener(null);
    view2131298415 = null;
    view2131298402.setOnClickListener(null);
    view2131298402 = null;
    view2131298404.setOnClickListener(null);
    view2131298404 = null;
    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131298399.setOnClickListener(null);
    view2131298399 = null;
  }
}
