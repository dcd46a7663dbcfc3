/*
 * Connects MaintainSafeWorkRecordAssignedActivity to its layout. The constructor finds each view
 * by id in source, stores it in the matching activity field, and routes clicks on six views to the
 * activity's onViewClicked. unbind reverses this by clearing the fields and detaching the
 * listeners, and it may run once per binding. Because the activity fields are assigned directly,
 * they must stay non-private and both classes must share this package.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeWorkRecordAssignedActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null here marks the binding as already released.
     */
    private MaintainSafeWorkRecordAssignedActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these six views.
     */
    private View viewJbdwName;
    private View viewJbTime;
    private View viewDoneTime;
    private View viewLeftBar;
    private View viewClose;
    private View viewSubmit;

    @UiThread
    public MaintainSafeWorkRecordAssignedActivity_ViewBinding(final MaintainSafeWorkRecordAssignedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method, when the id
        // is missing from source. castView does the same when the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name' and method 'onViewClicked'");
        target.tv_jbdw_name = Utils.castView(view, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
        viewJbdwName = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable,
        // posted to the main thread, has run. A quick double tap therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jb_time, "field 'tv_jb_time' and method 'onViewClicked'");
        target.tv_jb_time = Utils.castView(view, R.id.tv_jb_time, "field 'tv_jb_time'", TextView.class);
        viewJbTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and type-checked in one call and get no listener.
        target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
        target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
        target.tv_bhtype = Utils.findRequiredViewAsType(source, R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
        target.tv_bhname = Utils.findRequiredViewAsType(source, R.id.tv_bhname, "field 'tv_bhname'", TextView.class);
        target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_done_time, "field 'tv_done_time' and method 'onViewClicked'");
        target.tv_done_time = Utils.castView(view, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
        viewDoneTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
        target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
        // left_bar, ivClose and tv_submit have no activity field; only the view is kept, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.left_bar, "method 'onViewClicked'");
        viewLeftBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewSubmit = view;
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
        MaintainSafeWorkRecordAssignedActivity target = this.target;
        // A second unbind on the same binding throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree.
        target.tv_jbdw_name = null;
        target.tv_jb_time = null;
        target.tv_ldbm = null;
        target.tv_zhwz = null;
        target.tv_bhtype = null;
        target.tv_bhname = null;
        target.tv_wt_type = null;
        target.tv_done_time = null;
        target.tv_content = null;
        target.z_voice_all = null;
        target.tv_voice_length = null;
        target.et_remark = null;
        target.recyclerview_img = null;

        // Each anonymous listener holds the activity as target, so removing them lets the views
        // stop referencing it.
        viewJbdwName.setOnClickListener(null);
        viewJbdwName = null;
        viewJbTime.setOnClickListener(null);
        viewJbTime = null;
        viewDoneTime.setOnClickListener(null);
        viewDoneTime = null;
        viewLeftBar.setOnClickListener(null);
        viewLeftBar = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
