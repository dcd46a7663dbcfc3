/*
 * Binds the views of RoadLongMainJiluCardActivity's layout to that activity, and releases them
 * again through the Unbinder contract. The constructor fills eight activity fields with typed
 * views found under source. It then attaches debounced listeners to five views, and all of them
 * forward to the activity's onViewClick. Those five views are kept here, because the activity has
 * no field for them and unbind needs them to detach the listeners.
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

public class RoadLongMainJiluCardActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which makes a second unbind throw.
     */
    private RoadLongMainJiluCardActivity target;

    private View viewRecordExit;
    private View viewRecordMainMe;
    private View viewRecordCard;
    private View viewRecordSubmit;
    private View viewRecordTemporaryTrack;

    /**
     * Any missing id or wrong view class throws IllegalStateException during binding. Fields
     * filled before the failure stay set.
     */
    @UiThread
    public RoadLongMainJiluCardActivity_ViewBinding(RoadLongMainJiluCardActivity target, View source) {
        this.target = target;

        target.tv_label_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_label_xz_name, "field 'tv_label_xz_name'", TextView.class);
        target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
        target.tv_label_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_label_lxbm, "field 'tv_label_lxbm'", TextView.class);
        target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
        target.tv_label_lxmc = Utils.findRequiredViewAsType(source, R.id.tv_label_lxmc, "field 'tv_label_lxmc'", TextView.class);
        target.tv_lxmc = Utils.findRequiredViewAsType(source, R.id.tv_lxmc, "field 'tv_lxmc'", TextView.class);
        target.rv_record_img_list = Utils.findRequiredViewAsType(source, R.id.rv_record_img_list, "field 'rv_record_img_list'", RecyclerView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // Each of these click targets is fetched as a plain View, with no cast, because only its
        // listener is used.
        viewRecordExit = Utils.findRequiredView(source, R.id.tv_record_exit, "method 'onViewClick'");
        viewRecordExit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordMainMe = Utils.findRequiredView(source, R.id.iv_record_main_me, "method 'onViewClick'");
        viewRecordMainMe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // This view is found by a literal resource id rather than an R.id constant. If the
        // layout's ids change, this lookup throws at bind time.
        viewRecordCard = Utils.findRequiredView(source, 2131297183, "method 'onViewClick'");
        viewRecordCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click target forwards the view itself, so onViewClick has to branch on
                // that argument.
                target.onViewClick(p0);
            }
        });
        viewRecordSubmit = Utils.findRequiredView(source, R.id.tv_record_submit, "method 'onViewClick'");
        viewRecordSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordTemporaryTrack = Utils.findRequiredView(source, R.id.tv_record_temporary_track, "method 'onViewClick'");
        viewRecordTemporaryTrack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadLongMainJiluCardActivity target = this.target;
        // Rejects a repeated unbind, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_label_xz_name = null;
        target.tv_xz_name = null;
        target.tv_label_lxbm = null;
        target.tv_lxbm = null;
        target.tv_label_lxmc = null;
        target.tv_lxmc = null;
        target.rv_record_img_list = null;
        target.tv_tip = null;

        // The listeners capture the activity, so they are removed as well as the fields being
        // nulled.
        viewRecordExit.setOnClickListener(null);
        viewRecordExit = null;
        viewRecordMainMe.setOnClickListener(null);
        viewRecordMainMe = null;
        viewRecordCard.setOnClickListener(null);
        viewRecordCard = null;
        viewRecordSubmit.setOnClickListener(null);
        viewRecordSubmit = null;
        viewRecordTemporaryTrack.setOnClickListener(null);
        viewRecordTemporaryTrack = null;
    }
}
