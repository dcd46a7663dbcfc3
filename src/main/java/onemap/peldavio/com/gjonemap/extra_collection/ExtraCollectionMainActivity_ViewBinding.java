/*
 * Binds the activity's view fields and click handlers. The constructor looks up each required view
 * by id, assigns it to the activity's field and attaches debounced listeners to both tabs that
 * call onViewClicked. unbind reverses this by clearing the fields and listeners and dropping the
 * target.
 */
package onemap.peldavio.com.gjonemap.extra_collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ExtraCollectionMainActivity_ViewBinding implements Unbinder
{
    private ExtraCollectionMainActivity target;

    /**
     * The two tab views are kept so unbind can remove the click listeners set in the constructor.
     */
    private View view2131298459;
    private View view2131298458;

    @UiThread
    public ExtraCollectionMainActivity_ViewBinding(final ExtraCollectionMainActivity extraCollectionMainActivity, View view)
    {
        this.target= extraCollectionMainActivity;
        // If the id is missing under the given root or the view is not a LinearLayout, the lookup
        // fails, and the quoted text names the field in the error message.
        extraCollectionMainActivity.z_free_collection_work= Utils.findRequiredViewAsType(view, R.id.z_free_collection_work, "field 'z_free_collection_work'", LinearLayout.class);
        extraCollectionMainActivity.z_free_collection_me= Utils.findRequiredViewAsType(view, R.id.z_free_collection_me, "field 'z_free_collection_me'", LinearLayout.class);
        View view2= Utils.findRequiredView(view, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
        extraCollectionMainActivity.z_tab_work= Utils.castView(view2, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
        this.view2131298459= view2;
        // The debouncing listener keeps a rapid second tap from reaching onViewClicked again right
        // away.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                extraCollectionMainActivity.onViewClicked(view);
            }
        });
        View view3= Utils.findRequiredView(view, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
        extraCollectionMainActivity.z_tab_me= Utils.castView(view3, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
        this.view2131298458= view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
               extraCollectionMainActivity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ExtraCollectionMainActivity extraCollectionMainActivity= this.target;
        // A second unbind finds target already null and throws, so repeated unbinding is reported
        // instead of silently ignored.
        if (extraCollectionMainActivity == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind takes the throwing path
        // above.
        this.target= null;
        extraCollectionMainActivity.z_free_collection_work= null;
        extraCollectionMainActivity.z_free_collection_me= null;
        extraCollectionMainActivity.z_tab_work= null;
        extraCollectionMainActivity.z_tab_me= null;
        this.view2131298459.setOnClickListener(null);
        this.view2131298459= null;
        this.view2131298458.setOnClickListener(null);
        this.view2131298458= null;
    }
}
