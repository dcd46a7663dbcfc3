/*
 * Fills the activity's four view fields from a source view and sends clicks on both tabs to
 * onViewClicked. It keeps the two tab views so that unbind can remove their listeners. The
 * constructor sets up the fields and listeners, and unbind clears them; unbind can run only once
 * per binding.
 */
package onemap.peldavio.com.gjonemap.free_collection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

/**
 * 免费采集-首页
 */
public class FreeCollectionMainActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null after unbind, which is how a second unbind call is detected.
     */
    private FreeCollectionMainActivity target;

    private View tabWorkView;
    private View tabMeView;

    @UiThread
    public FreeCollectionMainActivity_ViewBinding(final FreeCollectionMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout;
        // the quoted text names the field in that error.
        target.z_free_collection_work = Utils.findRequiredViewAsType(source, R.id.z_free_collection_work, "field 'z_free_collection_work'", LinearLayout.class);
        target.z_free_collection_me = Utils.findRequiredViewAsType(source, R.id.z_free_collection_me, "field 'z_free_collection_me'", LinearLayout.class);
        // Each tab view is found once with findRequiredView and then cast, because the same view
        // fills a field and also takes a click listener.
        view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
        target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
        // The view is kept here because unbind nulls the target's fields first and could no longer
        // reach the view through them.
        tabWorkView = view;
        // DebouncingOnClickListener ignores clicks that come in before an earlier click has been
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
        target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
        tabMeView = view;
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
        // The target is read into a local and the field is nulled before clearing, so any later
        // call hits the exception.
        FreeCollectionMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.z_free_collection_work = null;
        target.z_free_collection_me = null;
        target.z_tab_work = null;
        target.z_tab_me = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        tabWorkView.setOnClickListener(null);
        tabWorkView = null;
        tabMeView.setOnClickListener(null);
        tabMeView = null;
    }
}
