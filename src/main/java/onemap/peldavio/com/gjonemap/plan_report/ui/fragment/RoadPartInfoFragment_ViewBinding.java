/*
 * Binds RoadPartInfoFragment's eight text rows, detail container and submit button to their views
 * in the given layout. The submit button forwards taps through a debouncing listener to the
 * fragment's onViewClicked. unbind nulls the same fields and removes that listener, and a second
 * unbind throws.
 */
package onemap.peldavio.com.gjonemap.plan_report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_report.tools.LlTextEditView;

public class RoadPartInfoFragment_ViewBinding implements Unbinder {
  private RoadPartInfoFragment target;

  private View submitView;

  /**
   * Must run on the UI thread. Each required lookup throws if the layout lacks the id or the view
   * has the wrong type.
   */
  @UiThread
  public RoadPartInfoFragment_ViewBinding(final RoadPartInfoFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the fragment field and is used in the error message when the
    // lookup fails.
    target.mLteSfdtl = Utils.findRequiredViewAsType(source, R.id.lte_sfdtl, "field 'mLteSfdtl'", LlTextEditView.class);
    target.mLteDllx = Utils.findRequiredViewAsType(source, R.id.lte_dllx, "field 'mLteDllx'", LlTextEditView.class);
    target.mLteDx = Utils.findRequiredViewAsType(source, R.id.lte_dx, "field 'mLteDx'", LlTextEditView.class);
    target.mLteCdsl = Utils.findRequiredViewAsType(source, R.id.lte_cdsl, "field 'mLteCdsl'", LlTextEditView.class);
    target.mLteHdsl = Utils.findRequiredViewAsType(source, R.id.lte_hdsl, "field 'mLteHdsl'", LlTextEditView.class);
    target.mLteTcsj = Utils.findRequiredViewAsType(source, R.id.lte_tcsj, "field 'mLteTcsj'", LlTextEditView.class);
    target.mLteJcsj = Utils.findRequiredViewAsType(source, R.id.lte_jcsj, "field 'mLteJcsj'", LlTextEditView.class);
    target.mLteZjgjsj = Utils.findRequiredViewAsType(source, R.id.lte_zjgjsj, "field 'mLteZjgjsj'", LlTextEditView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // The raw view is kept so unbind can remove its listener without going through the fragment.
    submitView = view;
    // Taps that follow too closely after one another are ignored, so the submit handler is not run
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadPartInfoFragment target = this.target;
    // Clearing target before the fields makes unbind one-shot: a repeated call throws instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are all null, which is why code running after
    // onDestroyView must not touch them.
    target.mLteSfdtl = null;
    target.mLteDllx = null;
    target.mLteDx = null;
    target.mLteCdsl = null;
    target.mLteHdsl = null;
    target.mLteTcsj = null;
    target.mLteJcsj = null;
    target.mLteZjgjsj = null;
    target.mLlDetail = null;
    target.mBtnSubmit = null;

    // Detaching the listener removes the last reference from the button back to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
