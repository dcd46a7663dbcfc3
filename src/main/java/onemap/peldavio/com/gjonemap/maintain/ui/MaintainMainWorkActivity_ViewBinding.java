/*
 * Connects MaintainMainWorkActivity's annotated fields and click handler to views inside the given
 * source view. The constructor looks up each id and stores the view in the activity's field. For
 * clickable ids it also keeps its own reference and attaches a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this by clearing the activity's fields and detaching
 * every listener it added, and it may be called only once.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainMainWorkActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private MaintainMainWorkActivity target;

    /**
     * Kept apart from the activity's fields so that unbind can remove their listeners; z_back has
     * no activity field, so viewBack is its only reference.
     */
    private View viewWorkTab1;
    private View viewWorkTab2;
    private View viewWorkTab4;
    private View viewWenhao;
    private View viewBack;

    @UiThread
    public MaintainMainWorkActivity_ViewBinding(final MaintainMainWorkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or has a different type.
        target.z_fragment_work_task = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_task, "field 'z_fragment_work_task'", LinearLayout.class);
        target.z_fragment_work_record = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_record, "field 'z_fragment_work_record'", LinearLayout.class);
        target.z_fragment_work_notice = Utils.findRequiredViewAsType(source, R.id.z_fragment_work_notice, "field 'z_fragment_work_notice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.z_work_tab_1, "field 'z_work_tab_1' and method 'onViewClicked'");
        target.z_work_tab_1 = view;
        viewWorkTab1 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_work_tab_2, "field 'z_work_tab_2' and method 'onViewClicked'");
        target.z_work_tab_2 = view;
        viewWorkTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_work_tab_4, "field 'z_work_tab_4' and method 'onViewClicked'");
        target.z_work_tab_4 = view;
        viewWorkTab4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.v_work_tab_1 = Utils.findRequiredView(source, R.id.v_work_tab_1, "field 'v_work_tab_1'");
        target.v_work_tab_2 = Utils.findRequiredView(source, R.id.v_work_tab_2, "field 'v_work_tab_2'");
        target.v_work_tab_4 = Utils.findRequiredView(source, R.id.v_work_tab_4, "field 'v_work_tab_4'");
        view = Utils.findRequiredView(source, R.id.z_wenhao, "field 'z_wenhao' and method 'onViewClicked'");
        // Found first as a plain View so the click listener can be attached, then cast, because
        // the activity field is a RelativeLayout.
        target.z_wenhao = Utils.castView(view, R.id.z_wenhao, "field 'z_wenhao'", RelativeLayout.class);
        viewWenhao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a click handler is bound here; the description names no field because the activity
        // has none for this id.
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
        MaintainMainWorkActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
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
        target.z_wenhao = null;

        // Removing the listeners drops the references the views hold back to the activity through
        // the anonymous listeners.
        viewWorkTab1.setOnClickListener(null);
        viewWorkTab1 = null;
        viewWorkTab2.setOnClickListener(null);
        viewWorkTab2 = null;
        viewWorkTab4.setOnClickListener(null);
        viewWorkTab4 = null;
        viewWenhao.setOnClickListener(null);
        viewWenhao = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
