/*
 * Binds RoadOtherInfoFragment's views with ButterKnife: the constructor looks up each required
 * view in the source layout, casts it and stores it in the fragment's field. It also routes taps
 * on the submit button through a debouncing listener to onViewClicked. unbind undoes all of this
 * and may run only once.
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
import onemap.guojiao.com.gjonemap.plan_report.ui.fragment.RoadOtherInfoFragment;

public class RoadOtherInfoFragment_ViewBinding implements Unbinder {
  private RoadOtherInfoFragment target;

  private View submitView;

  @UiThread
  public RoadOtherInfoFragment_ViewBinding(final RoadOtherInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mLteTbdwdm = Utils.findRequiredViewAsType(source, R.id.lte_tbdwdm, "field 'mLteTbdwdm'", LlTextEditView.class);
    target.mLteTbdwmc = Utils.findRequiredViewAsType(source, R.id.lte_tbdwmc, "field 'mLteTbdwmc'", LlTextEditView.class);
    target.mLteGydwdm = Utils.findRequiredViewAsType(source, R.id.lte_gydwdm, "field 'mLteGydwdm'", LlTextEditView.class);
    target.mLteGydwdmc = Utils.findRequiredViewAsType(source, R.id.lte_gydwdmc, "field 'mLteGydwdmc'", LlTextEditView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // Kept so unbind can remove the click listener later.
    submitView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling onViewClicked.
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
    RoadOtherInfoFragment target = this.target;
    // The target is cleared first, so a second unbind fails fast here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLteTbdwdm = null;
    target.mLteTbdwmc = null;
    target.mLteGydwdm = null;
    target.mLteGydwdmc = null;
    target.mLlDetail = null;
    target.mBtnSubmit = null;

    // Removing the listener drops the listener's hold on the fragment, so the fragment can be
    // released with its view.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
