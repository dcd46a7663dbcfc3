/*
 * Connects the process-tracking activity to its layout. The constructor finds the header block,
 * its three text views, the list and the refresh layout by id and writes them into the activity's
 * fields. It routes taps on the back button to onViewClicked through a debouncing listener. unbind
 * clears those fields and detaches the listener, and it may run only once per binding.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainWorkRecordLogActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    private MaintainWorkRecordLogActivity target;

    /**
     * Kept so unbind can remove the back button's listener.
     */
    private View viewTopLeftBtn;

    @UiThread
    public MaintainWorkRecordLogActivity_ViewBinding(final MaintainWorkRecordLogActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails here with an error naming the quoted field, so
        // the layout set in initWindow must contain all six views.
        target.z_new = Utils.findRequiredViewAsType(source, R.id.z_new, "field 'z_new'", LinearLayout.class);
        target.tv_jbdw_member = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_member, "field 'tv_jbdw_member'", TextView.class);
        target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_topleftBtn, "method 'onViewClicked'");
        viewTopLeftBtn = view;
        // The anonymous listener captures target, so the activity stays reachable from this view
        // until unbind removes the listener.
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
        MaintainWorkRecordLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.z_new = null;
        target.tv_jbdw_member = null;
        target.tv_jbdw_name = null;
        target.tv_status = null;
        target.recyclerview_list = null;
        target.swipeLayout = null;

        viewTopLeftBtn.setOnClickListener(null);
        viewTopLeftBtn = null;
    }
}
