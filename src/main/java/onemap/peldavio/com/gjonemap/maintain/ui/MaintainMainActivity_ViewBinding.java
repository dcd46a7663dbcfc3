/*
 * Connects MaintainMainActivity to its layout: it fills the three panel fields and the three tab
 * fields from a source view and sends clicks on each tab to onViewClicked through debouncing
 * listeners. unbind nulls those fields, detaches the listeners and can run only once per binding.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainMainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private MaintainMainActivity target;

    /**
     * The tab views are kept here so that unbind can remove their click listeners later.
     */
    private View viewTabWork;
    private View viewTabMail;
    private View viewTabMe;

    @UiThread
    public MaintainMainActivity_ViewBinding(final MaintainMainActivity target, View source) {
        this.target = target;

        View view;
        target.z_fragment_main = Utils.findRequiredViewAsType(source, R.id.z_fragment_main, "field 'z_fragment_main'", LinearLayout.class);
        target.z_fragment_mail = Utils.findRequiredViewAsType(source, R.id.z_fragment_mail, "field 'z_fragment_mail'", LinearLayout.class);
        target.z_fragment_me = Utils.findRequiredViewAsType(source, R.id.z_fragment_me, "field 'z_fragment_me'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
        target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
        viewTabWork = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before handing the event to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_tab_mail, "field 'z_tab_mail' and method 'onViewClicked'");
        target.z_tab_mail = Utils.castView(view, R.id.z_tab_mail, "field 'z_tab_mail'", LinearLayout.class);
        viewTabMail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
        target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
        viewTabMe = view;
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
        MaintainMainActivity target = this.target;
        // A second unbind call throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.z_fragment_main = null;
        target.z_fragment_mail = null;
        target.z_fragment_me = null;
        target.z_tab_work = null;
        target.z_tab_mail = null;
        target.z_tab_me = null;

        // Removing the listeners drops the last references from the views back to the activity.
        viewTabWork.setOnClickListener(null);
        viewTabWork = null;
        viewTabMail.setOnClickListener(null);
        viewTabMail = null;
        viewTabMe.setOnClickListener(null);
        viewTabMe = null;
    }
}
