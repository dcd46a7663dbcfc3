/*
 * Attaches the fragment's onViewClicked handler to ten views. The constructor looks up each
 * required view by id inside source, keeps it in a field, and sets a debouncing listener that
 * passes the clicked view to target.onViewClicked. unbind detaches every listener and drops every
 * reference. A second call to unbind throws because target is already null.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

/**
 * Must be constructed on the UI thread with the inflated root view, after inflation, as
 * ButterKnife.bind does in onCreateView.
 */
public class DisasterRiskMainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null state marks the bindings as released.
   */
  private DisasterRiskMainFragment target;

  /**
   * Each view field is kept only so that unbind can remove its listener later.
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

  private View view2131296880;

  @UiThread
  public DisasterRiskMainFragment_ViewBinding(final DisasterRiskMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source. The description names the method
    // for its error message.
    view = Utils.findRequiredView(source, R.id.mMapZoomIn, "method 'onViewClicked'");
    view2131296865 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a double tap on a zoom
    // button yields one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed so the handler's switch on its id chooses the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMapZoomOut, "method 'onViewClicked'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMapPosition, "method 'onViewClicked'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset, layer, menu, set and help views are bound the same way, though their cases in
    // onViewClicked do nothing.
    view = Utils.findRequiredView(source, R.id.mMapReset, "method 'onViewClicked'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMapLayer, "method 'onViewClicked'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMapMenu, "method 'onViewClicked'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMapSet, "method 'onViewClicked'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMapHelp, "method 'onViewClicked'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-record button opens the risk report dialog through the same handler.
    view = Utils.findRequiredView(source, R.id.btn_add_record, "method 'onViewClicked'");
    view2131296880 = view;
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
    // Guards against a double release. The check relies on target being nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing listeners lets the views drop their references back to the fragment.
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
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
  }
}
