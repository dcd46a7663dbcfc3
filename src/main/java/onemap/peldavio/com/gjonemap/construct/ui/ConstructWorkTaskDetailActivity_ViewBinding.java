/*
 * Connects a ConstructWorkTaskDetailActivity to the views under a source view and routes its
 * clicks back to it. The constructor looks up each required view, stores it in a field of the
 * activity and, for fifteen views, installs a debounced click listener that calls the activity's
 * onViewClicked. Those fifteen views are also kept in this object's own fields so that unbind can
 * later detach their listeners. The constructor must run first; unbind then clears every field it
 * set and may succeed only once.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;

/**
 * Holds the link between one activity instance and its views from construction until unbind, and
 * acts as the Unbinder the caller keeps to release them.
 */
public class ConstructWorkTaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; unbind uses null here to detect a second call.
     */
    private ConstructWorkTaskDetailActivity target;

    /**
     * Each of these fields keeps one view that got a click listener, named after the numeric id it
     * was looked up by, so unbind can remove that listener again; none of them is handed to the
     * activity except the first.
     */
    private View view2131298137;
    private View view2131298298;
    private View view2131298129;
    private View view2131298123;
    private View view2131298136;
    private View view2131298128;
    private View view2131298125;
    private View view2131298124;
    private View view2131298126;
    private View view2131298127;
    private View view2131298132;
    private View view2131298130;
    private View view2131298467;
    private View view2131298334;
    private View view2131298442;
    @UiThread
    public ConstructWorkTaskDetailActivity_ViewBinding(final ConstructWorkTaskDetailActivity target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the result to the given class; a
        // missing view or a view of another class raises an error whose message includes the
        // quoted description, so that text names the field to check in the layout.
        target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'",TextView.class);
        target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'",TextView.class);
        target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'",TextView.class);
        target.tv_bhtype = Utils.findRequiredViewAsType(source, R.id.tv_bhtype, "field 'tv_bhtype'",TextView.class);
        target.tv_bhname = Utils.findRequiredViewAsType(source, R.id.tv_bhname, "field 'tv_bhname'",TextView.class);
        target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'",TextView.class);
        target.tv_jb_time = Utils.findRequiredViewAsType(source, R.id.tv_jb_time, "field 'tv_jb_time'",TextView.class);
        target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'",TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'",TextView.class);
        // The LinearLayout fields look like whole sections the activity shows or hides, but only
        // their type is fixed here; a layout change to another view class would fail this cast at
        // runtime.
        target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'",LinearLayout.class);
        target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'",TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'",TextView.class);
        // RecyclerView fields are bound the same way; setting adapters or layout managers on them
        // is left to the activity after this constructor returns.
        target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
        target.z_refuse_all = Utils.findRequiredViewAsType(source, R.id.z_refuse_all, "field 'z_refuse_all'",LinearLayout.class);
        target.tv_refuse_reason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tv_refuse_reason'",TextView.class);
        target.z_refuse_voice_all = Utils.findRequiredViewAsType(source, R.id.z_refuse_voice_all, "field 'z_refuse_voice_all'",LinearLayout.class);
        target.tv_refuse_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_refuse_voice_length, "field 'tv_refuse_voice_length'",TextView.class);
        target.z_done_all = Utils.findRequiredViewAsType(source, R.id.z_done_all, "field 'z_done_all'",LinearLayout.class);
        target.tv_done_content = Utils.findRequiredViewAsType(source, R.id.tv_done_content, "field 'tv_done_content'",TextView.class);
        target.z_done_voice_all = Utils.findRequiredViewAsType(source, R.id.z_done_voice_all, "field 'z_done_voice_all'",LinearLayout.class);
        target.tv_done_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_done_voice_length, "field 'tv_done_voice_length'",TextView.class);
        target.recyclerview_done_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_done_img, "field 'recyclerview_done_img'", RecyclerView.class);
        // These LinearLayout lookups bind by field only, with no listener, so clicks on them reach
        // onViewClicked only if another of the views below sits inside or over them.
        target.z_work_task_detail_detail_back = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_detail_back, "field 'z_work_task_detail_detail_back'",LinearLayout.class);
        target.z_work_task_detail_detail_assigned = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_detail_assigned, "field 'z_work_task_detail_detail_assigned'",LinearLayout.class);
        target.z_work_task_detail_detail_action = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_detail_action, "field 'z_work_task_detail_detail_action'",LinearLayout.class);
        target.z_work_task_detail_already_accept = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_already_accept, "field 'z_work_task_detail_already_accept'",LinearLayout.class);
        target.z_work_task_detail_already_refuse = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_already_refuse, "field 'z_work_task_detail_already_refuse'",LinearLayout.class);
        target.z_work_task_detail_done = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_done, "field 'z_work_task_detail_done'",LinearLayout.class);
        // This view is both a field and a click target, so it is found once as a plain View, then
        // cast separately; the same object is stored in the activity and in view2131298137, which
        // lets unbind reach it even after the activity's field is nulled.
        View view = Utils.findRequiredView(source, R.id.tv_work_task_detaiil_return, "field 'tv_work_task_detaiil_return' and method 'onViewClicked'");
        target.tv_work_task_detaiil_return = Utils.castView(view, R.id.tv_work_task_detaiil_return, "field 'tv_work_task_detaiil_return'",TextView.class);
        view2131298137 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it by posting to the view, so a second click on any of these fifteen views
        // before that post runs is dropped rather than handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener passes the clicked view itself, so onViewClicked has to tell the
                // fifteen sources apart by the view's id.
                target.onViewClicked(clicked);
            }
        });
        // From here on each view is only a click target: it is looked up by a bare numeric id
        // instead of an R.id constant, stored only in this object's field, and never assigned to
        // the activity, while the shared local view is reused for each lookup.
        view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
        view2131298298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298129, "method 'onViewClicked'");
        view2131298129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298123, "method 'onViewClicked'");
        view2131298123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298136, "method 'onViewClicked'");
        view2131298136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The lookup order matches the order of the fields above, but nothing depends on it beyond
        // all lookups finishing before the constructor returns.
        view = Utils.findRequiredView(source, 2131298128, "method 'onViewClicked'");
        view2131298128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298125, "method 'onViewClicked'");
        view2131298125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298124, "method 'onViewClicked'");
        view2131298124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298126, "method 'onViewClicked'");
        view2131298126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298127, "method 'onViewClicked'");
        view2131298127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298132, "method 'onViewClicked'");
        view2131298132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298130, "method 'onViewClicked'");
        view2131298130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298467, "method 'onViewClicked'");
        view2131298467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131298334, "method 'onViewClicked'");
        view2131298334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last click target; after this the object holds fifteen views with listeners, all
        // pointing back to the same target captured by the final parameter.
        view = Utils.findRequiredView(source, 2131298442, "method 'onViewClicked'");
        view2131298442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Releases what the constructor set up; subclasses overriding it must call this version, as
     * the CallSuper annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConstructWorkTaskDetailActivity target = this.target;
        // A second call, or a call after a failed clear, throws here instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that even if something below throws, a repeat call is
        // rejected by the check above.
        this.target = null;

        // Nulling the activity's fields drops its references to the views; code in the activity
        // that reads them after unbind will see null.
        target.tv_jbdw_name = null;
        target.tv_ldbm = null;
        target.tv_zhwz = null;
        target.tv_bhtype = null;
        target.tv_bhname = null;
        target.tv_wt_type = null;
        target.tv_jb_time = null;
        target.tv_done_time = null;
        target.tv_content = null;
        target.z_voice_all = null;
        target.tv_voice_length = null;
        target.tv_remark = null;
        target.recyclerview_img = null;
        target.z_refuse_all = null;
        target.tv_refuse_reason = null;
        target.z_refuse_voice_all = null;
        target.tv_refuse_voice_length = null;
        target.z_done_all = null;
        target.tv_done_content = null;
        target.z_done_voice_all = null;
        target.tv_done_voice_length = null;
        target.recyclerview_done_img = null;
        target.z_work_task_detail_detail_back = null;
        target.z_work_task_detail_detail_assigned = null;
        target.z_work_task_detail_detail_action = null;
        target.z_work_task_detail_already_accept = null;
        target.z_work_task_detail_already_refuse = null;
        target.z_work_task_detail_done = null;
        target.tv_work_task_detaiil_return = null;

        // Removing each listener breaks the link from the view back to target through the
        // anonymous listener, which would otherwise keep the activity reachable for as long as the
        // view lives.
        view2131298137.setOnClickListener(null);
        view2131298137 = null;
        view2131298298.setOnClickListener(null);
        view2131298298 = null;
        view2131298129.setOnClickListener(null);
        view2131298129 = null;
        view2131298123.setOnClickListener(null);
        view2131298123 = null;
        view2131298136.setOnClickListener(null);
        view2131298136 = null;
        view2131298128.setOnClickListener(null);
        view2131298128 = null;
        view2131298125.setOnClickListener(null);
        view2131298125 = null;
        view2131298124.setOnClickListener(null);
        view2131298124 = null;
        view2131298126.setOnClickListener(null);
        view2131298126 = null;
        view2131298127.setOnClickListener(null);
        view2131298127 = null;
        view2131298132.setOnClickListener(null);
        view2131298132 = null;
        view2131298130.setOnClickListener(null);
        view2131298130 = null;
        view2131298467.setOnClickListener(null);
        view2131298467 = null;
        view2131298334.setOnClickListener(null);
        view2131298334 = null;
        // The last listener is removed and its field nulled, so after unbind this object
        // references no views and no activity.
        view2131298442.setOnClickListener(null);
        view2131298442 = null;
    }
}
