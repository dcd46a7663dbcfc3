/*
 * Connects a FreeCollectionMainFragment to its inflated layout. The constructor fills the
 * fragment's z_patrol_start field. It also finds thirteen more views by id and gives each a
 * listener that forwards clicks to the fragment's single onViewClicked(View), so that handler must
 * tell the views apart by id. Those thirteen views are kept in fields only so unbind can detach
 * their listeners. unbind clears target first, so it can run once; a second call throws
 * IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.free_collection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class FreeCollectionMainFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  private FreeCollectionMainFragment target;

  /**
   * These View fields keep each click target for unbind. Their names do not follow the ids they
   * hold (viewToday holds fti_patrol_btn, for example), so check the constructor before relying on
   * a name.
   */
  private View viewActionOne;

  private View viewActionTwo;

  private View viewActionThree;

  private View viewActionFour;

  private View viewActionFive;

  private View viewActionSix;

  private View viewActionSeven;

  private View viewActionEight;

  private View viewDeviceAdd;

  private View viewActionNine;

  private View viewToday;

  private View viewMonthly;

  private View viewHistory;

  /**
   * Must run on the UI thread with source as the fragment's inflated root. Every id below has to
   * be present in it, or the lookup throws and the fragment cannot be bound.
   */
  @UiThread
  public FreeCollectionMainFragment_ViewBinding(final FreeCollectionMainFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception if the view is missing or is not a LinearLayout; the quoted text
    // only names the binding in that message.
    target.z_patrol_start = Utils.findRequiredViewAsType(source, R.id.z_patrol_start, "field 'z_patrol_start'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wfc_mapView_add, "method 'onViewClicked'");
    viewActionOne = view;
    // The debouncing listener ignores a click that arrives, on this or any other debounced view,
    // before the re-enable step it posts to the main thread has run. A fast double tap therefore
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so the fragment's handler learns which of the thirteen
        // views fired from v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wfc_mapView_down1, "method 'onViewClicked'");
    viewActionTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wfc_mapView_reloation, "method 'onViewClicked'");
    viewActionThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wfc_mapView_tool1, "method 'onViewClicked'");
    viewActionFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wfc_mapView_add1, "method 'onViewClicked'");
    viewActionFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wfc_mapView_tool2, "method 'onViewClicked'");
    viewActionSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wfc_mapView_tool3, "method 'onViewClicked'");
    viewActionSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wfc_mapView_tool4, "method 'onViewClicked'");
    viewActionEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wfc_tv_startpatrol, "method 'onViewClicked'");
    viewDeviceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fti_collection_btn, "method 'onViewClicked'");
    viewActionNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fti_patrol_btn, "method 'onViewClicked'");
    viewToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_footright, "method 'onViewClicked'");
    viewMonthly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fh_footleft, "method 'onViewClicked'");
    viewHistory = view;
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
    FreeCollectionMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the binding stays marked as
    // used.
    this.target = null;

    // The fragment's own view field is nulled so it keeps no reference to a view hierarchy that is
    // being torn down.
    target.z_patrol_start = null;

    // Each anonymous listener captures target, so detaching it stops the views from holding the
    // fragment. The field is nulled afterwards so this binding drops the view too.
    viewActionOne.setOnClickListener(null);
    viewActionOne = null;
    viewActionTwo.setOnClickListener(null);
    viewActionTwo = null;
    viewActionThree.setOnClickListener(null);
    viewActionThree = null;
    viewActionFour.setOnClickListener(null);
    viewActionFour = null;
    viewActionFive.setOnClickListener(null);
    viewActionFive = null;
    viewActionSix.setOnClickListener(null);
    viewActionSix = null;
    viewActionSeven.setOnClickListener(null);
    viewActionSeven = null;
    viewActionEight.setOnClickListener(null);
    viewActionEight = null;
    viewDeviceAdd.setOnClickListener(null);
    viewDeviceAdd = null;
    viewActionNine.setOnClickListener(null);
    viewActionNine = null;
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewMonthly.setOnClickListener(null);
    viewMonthly = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
