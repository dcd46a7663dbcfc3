/*
 * Wires PlanProjectActivity's annotated fields and click handler to the views under a given root.
 * The constructor finds each required view by id and casts it to LinearLayout. It hooks both tab
 * views to onViewClicked through ButterKnife's DebouncingOnClickListener and keeps them so unbind
 * can remove those listeners. unbind clears the target's fields and the listeners, and it can
 * succeed only once.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class PlanProjectActivity_ViewBinding implements Unbinder
{

    private PlanProjectActivity target;
    /**
     * Held only so unbind can detach the click listener; the matching field on target is cleared
     * separately.
     */
    private View tabWorkView;

    private View tabMeView;

    @UiThread
    public PlanProjectActivity_ViewBinding(PlanProjectActivity aTarget, View aSource)
    {
        target = aTarget;
        target.z_plan_work = Utils.findRequiredViewAsType(aSource, R.id.z_plan_work, "field 'z_plan_work'",
                LinearLayout.class);
        target.z_plan_me = Utils.findRequiredViewAsType(aSource, R.id.z_plan_me, "field 'z_plan_me'",
                LinearLayout.class);
        // Each tab view is found once as a plain View and then cast for the field, so one object
        // serves both the field and the click listener.
        View view = Utils.findRequiredView(aSource, R.id.z_tab_work, "field 'z_tab_work' and method " +
                "'onViewClicked'");
        target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout
                .class);
        tabWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(aSource, R.id.z_tab_me, "field 'z_tab_me' and method " +
                "'onViewClicked'");
        target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
        tabMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.z_title = Utils.findRequiredViewAsType(aSource, R.id.z_title, "field 'z_title'",
                LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        PlanProjectActivity aTarget = target;
        // A second unbind finds target already null and throws, so each binding allows exactly one
        // unbind.
        if (aTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        aTarget.z_plan_work = null;
        aTarget.z_plan_me = null;
        aTarget.z_tab_work = null;
        aTarget.z_tab_me = null;
        aTarget.z_title = null;

        tabWorkView.setOnClickListener(null);
        tabWorkView = null;
        tabMeView.setOnClickListener(null);
        tabMeView = null;
    }
}
