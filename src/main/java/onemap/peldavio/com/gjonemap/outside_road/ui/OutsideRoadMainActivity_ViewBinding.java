/*
 * Connects OutsideRoadMainActivity's four LinearLayout fields to views found under a source view
 * and sends clicks on the two tab views to the activity's onViewClicked. The constructor does all
 * lookups and listener wiring at once. unbind reverses it by nulling the activity's fields and
 * detaching both listeners, and can succeed only once.
 */
package onemap.peldavio.com.gjonemap.outside_road.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class OutsideRoadMainActivity_ViewBinding implements Unbinder {
    private OutsideRoadMainActivity target;

    /**
     * Kept so unbind can reach the tab views and remove their listeners after the activity's own
     * fields are cleared.
     */
    private View viewTabWork;
    private View viewTabMe;

    @UiThread
    public OutsideRoadMainActivity_ViewBinding(final OutsideRoadMainActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when the ID is missing from source or the view is not a
        // LinearLayout; the quoted text names the field in that failure.
        target.z_outside_road_work = Utils.findRequiredViewAsType(source, R.id.z_outside_road_work, "field 'z_outside_road_work'", LinearLayout.class);
        target.z_outside_road_me = Utils.findRequiredViewAsType(source, R.id.z_outside_road_me, "field 'z_outside_road_me'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
        target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
        viewTabWork = view;
        // The debouncing listener filters out rapid repeat taps before calling doClick, which
        // forwards the clicked view so onViewClicked can branch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
        target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
        viewTabMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutsideRoadMainActivity target = this.target;
        // The target is taken into a local and the field nulled first, so a second unbind finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.z_outside_road_work = null;
        target.z_outside_road_me = null;
        target.z_tab_work = null;
        target.z_tab_me = null;

        // The anonymous listeners capture target, so they are detached here to stop later taps
        // from reaching the activity through this binding.
        viewTabWork.setOnClickListener(null);
        viewTabWork = null;
        viewTabMe.setOnClickListener(null);
        viewTabMe = null;
    }
}
