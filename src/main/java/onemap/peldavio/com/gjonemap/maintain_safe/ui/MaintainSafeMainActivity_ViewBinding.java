/*
 * Connects the annotated fields of MaintainSafeMainActivity to views in an inflated layout, and
 * sends clicks on the three tabs to onViewClicked. The constructor looks up each view by id; Utils
 * throws if a required view is missing or has the wrong type. The three tab views are kept here so
 * that unbind can detach their click listeners. unbind clears the activity's fields and listeners,
 * and a second call throws IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeMainActivity_ViewBinding implements Unbinder{
    /**
     * Non-null while the bindings are live; unbind sets it to null and uses that to detect a
     * repeated call.
     */
    private MaintainSafeMainActivity target;
    /**
     * The tab views are kept separately because unbind nulls the activity's fields but still needs
     * these views to remove their listeners.
     */
    private View tabWorkView;
    private View tabMailView;
    private View tabMeView;

    @UiThread
    public MaintainSafeMainActivity_ViewBinding(final MaintainSafeMainActivity target, View source) {
        this.target = target;

        View view;
        target.z_fragment_main = Utils.findRequiredViewAsType(source, R.id.z_fragment_main, "field 'z_fragment_main'", LinearLayout.class);
        target.z_fragment_work = Utils.findRequiredViewAsType(source, R.id.z_fragment_work, "field 'z_fragment_work'", LinearLayout.class);
        target.z_fragment_mail = Utils.findRequiredViewAsType(source, R.id.z_fragment_mail, "field 'z_fragment_mail'", LinearLayout.class);
        target.z_fragment_me = Utils.findRequiredViewAsType(source, R.id.z_fragment_me, "field 'z_fragment_me'", LinearLayout.class);
        // Each tab is both a field and a click source, so it is found once and then cast. The
        // description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
        target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
        tabWorkView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // posted reset has run, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_tab_mail, "field 'z_tab_mail' and method 'onViewClicked'");
        target.z_tab_mail = Utils.castView(view, R.id.z_tab_mail, "field 'z_tab_mail'", LinearLayout.class);
        tabMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
        target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
        tabMeView = view;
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
        // The target is read into a local and cleared first, so a second unbind fails fast on the
        // null check.
        final MaintainSafeMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.z_fragment_main = null;
        target.z_fragment_work = null;
        target.z_fragment_mail = null;
        target.z_fragment_me = null;
        target.z_tab_work = null;
        target.z_tab_mail = null;
        target.z_tab_me = null;
        // Removing each listener drops the view's reference to the anonymous class, which holds
        // target.
        tabWorkView.setOnClickListener(null);
        tabWorkView = null;
        tabMailView.setOnClickListener(null);
        tabMailView = null;
        tabMeView.setOnClickListener(null);
        tabMeView = null;
    }
}
