/*
 * Connects MaintainSafeMainWorkFragment's fields to views in the inflated layout and sends clicks
 * on the three tabs and the back button to onViewClicked. The constructor looks up every required
 * id in source and throws if one is missing or has the wrong type, so the layout and the fields
 * must stay in step. It keeps its own references to the four clickable views so that unbind can
 * detach their listeners later. unbind nulls the target's fields and may run only once.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeMainWorkFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it to detect a second call.
     */
    private MaintainSafeMainWorkFragment target;

    /**
     * These are kept only so unbind can remove the click listeners. viewBack has no matching field
     * on the target.
     */
    private View viewTab1;
    private View viewTab2;
    private View viewTab4;
    private View viewBack;

    @UiThread
    public MaintainSafeMainWorkFragment_ViewBinding(final MaintainSafeMainWorkFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if the id is absent or the view
        // is not a LinearLayout.
        target.z_fragment_work_task = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_task, "field 'z_fragment_work_task'", LinearLayout.class);
        target.z_fragment_work_record = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_record, "field 'z_fragment_work_record'", LinearLayout.class);
        target.z_fragment_work_notice = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_notice, "field 'z_fragment_work_notice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.z_work_tab_1, "field 'z_work_tab_1' and method 'onViewClicked'");
        target.z_work_tab_1 = view;
        viewTab1 = view;
        // DebouncingOnClickListener drops further clicks on debounced views until the current
        // click has been handled. A quick double tap therefore calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_work_tab_2, "field 'z_work_tab_2' and method 'onViewClicked'");
        target.z_work_tab_2 = view;
        viewTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_work_tab_4, "field 'z_work_tab_4' and method 'onViewClicked'");
        target.z_work_tab_4 = view;
        viewTab4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v_work_tab_1 = Utils.findRequiredView(source, R.id.v_work_tab_1, "field 'v_work_tab_1'");
        target.v_work_tab_2 = Utils.findRequiredView(source, R.id.v_work_tab_2, "field 'v_work_tab_2'");
        target.v_work_tab_4 = Utils.findRequiredView(source, R.id.v_work_tab_4, "field 'v_work_tab_4'");
        // The back button is bound for clicks only; the target has no field for it.
        view = Utils.findRequiredView(source, R.id.fragment_work_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MaintainSafeMainWorkFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.z_fragment_work_task = null;
        target.z_fragment_work_record = null;
        target.z_fragment_work_notice = null;
        target.z_work_tab_1 = null;
        target.z_work_tab_2 = null;
        target.z_work_tab_4 = null;
        target.v_work_tab_1 = null;
        target.v_work_tab_2 = null;
        target.v_work_tab_4 = null;

        // Removing each listener drops the anonymous class, and with it the reference it holds to
        // the fragment.
        viewTab1.setOnClickListener(null);
        viewTab1 = null;
        viewTab2.setOnClickListener(null);
        viewTab2 = null;
        viewTab4.setOnClickListener(null);
        viewTab4 = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
