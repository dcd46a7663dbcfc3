/*
 * Binds the views of RoadLongMainMeUploadActivity's layout to that activity and releases them
 * through the Unbinder contract. The constructor sets six activity fields, then attaches debounced
 * listeners to three click views. All three listeners forward to the activity's onClickView.
 * unbind nulls those fields and detaches the listeners once, and throws if called again.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;

public class RoadLongMainMeUploadActivity_ViewBinding implements Unbinder {
    private RoadLongMainMeUploadActivity target;

    private View viewRecordExit;
    private View viewTab2Click;
    private View viewTab3Click;

    @UiThread
    public RoadLongMainMeUploadActivity_ViewBinding(RoadLongMainMeUploadActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
        target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
        // These two tab views are bound as plain View with no cast, so any widget class in the
        // layout is accepted.
        target.v_me_tab_2 = Utils.findRequiredView(source, R.id.v_me_tab_2, "field 'v_me_tab_2'");
        target.v_me_tab_3 = Utils.findRequiredView(source, R.id.v_me_tab_3, "field 'v_me_tab_3'");
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // Clicks here go to onClickView, not to the onViewClick used by the other record screens.
        viewRecordExit = Utils.findRequiredView(source, R.id.tv_record_exit, "method 'onClickView'");
        viewRecordExit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The tab click areas are separate views from the tab labels above, so the label TextViews
        // get no listener.
        viewTab2Click = Utils.findRequiredView(source, R.id.tv_tab_2_click, "method 'onClickView'");
        viewTab2Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        viewTab3Click = Utils.findRequiredView(source, R.id.tv_tab_3_click, "method 'onClickView'");
        viewTab3Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadLongMainMeUploadActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_tab_2 = null;
        target.tv_tab_3 = null;
        target.v_me_tab_2 = null;
        target.v_me_tab_3 = null;
        target.recyclerview = null;

        // Removing the listeners drops the references they hold to the activity through its
        // captured reference.
        viewRecordExit.setOnClickListener(null);
        viewRecordExit = null;
        viewTab2Click.setOnClickListener(null);
        viewTab2Click = null;
        viewTab3Click.setOnClickListener(null);
        viewTab3Click = null;
    }
}
