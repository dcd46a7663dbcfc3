/*
 * Connects a ConstructWorkTaskDetailLzActivity to the views of an already inflated layout, and
 * later disconnects it. The constructor looks up thirty views by resource id and stores them in
 * the activity's fields. It also gives fifteen clickable views a debounced listener that forwards
 * every click to the activity's single onViewClicked method, which must tell the sources apart by
 * the View it receives. Those fifteen views are also kept in this object's own fields so that
 * unbind can remove their listeners. unbind may run only once; afterwards both the activity's view
 * fields and this object's references are null.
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
 * Implements Unbinder so the owner can hold this object and release every binding with one unbind
 * call.
 */
public class ConstructWorkTaskDetailLzActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null value is how unbind detects
     * that it already ran.
     */
    private ConstructWorkTaskDetailLzActivity target;

    /**
     * Each of these fifteen fields keeps a view that received a click listener, only so unbind can
     * remove that listener again. Of these views, only the one in returnView also gets a field on
     * the activity.
     */
    private View returnView;
    private View rf2View;
    private View haveRfView;
    private View haveIngView;
    private View haveTransferView;
    private View haveAcceptView;
    private View haveGhfaView;
    private View haveDoneView;
    private View haveFinallyDoneView;
    private View haveDoneProjectView;
    private View haveShghView;
    private View haveDoneIngView;
    private View voiceClickView;
    private View doneVoiceClickView;
    private View refuseVoiceClickView;

    /**
     * Requires source to contain every view looked up here. findRequiredView and
     * findRequiredViewAsType throw IllegalStateException naming the quoted field or method when an
     * id is absent, and findRequiredViewAsType also throws when the view is not of the given
     * class.
     */
    @UiThread
    public ConstructWorkTaskDetailLzActivity_ViewBinding(final ConstructWorkTaskDetailLzActivity target, View source) {
        this.target = target;

        // Reused scratch variable for each clickable view, since those need both the lookup and a
        // listener attached to the same instance.
        View view;
        // Views that only need a field are fetched and cast in one step; none of these get a
        // listener, so unbind only has to null their fields.
        target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
        target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
        target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
        target.z_bhtype = Utils.findRequiredViewAsType(source, R.id.z_bhtype, "field 'z_bhtype'", LinearLayout.class);
        target.tv_bhtype = Utils.findRequiredViewAsType(source, R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
        target.z_wt_type = Utils.findRequiredViewAsType(source, R.id.z_wt_type, "field 'z_wt_type'", LinearLayout.class);
        target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
        target.tv_jb_time = Utils.findRequiredViewAsType(source, R.id.tv_jb_time, "field 'tv_jb_time'", TextView.class);
        target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
        target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
        target.z_refuse_all = Utils.findRequiredViewAsType(source, R.id.z_refuse_all, "field 'z_refuse_all'", LinearLayout.class);
        target.tv_refuse_reason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tv_refuse_reason'", TextView.class);
        target.z_refuse_voice_all = Utils.findRequiredViewAsType(source, R.id.z_refuse_voice_all, "field 'z_refuse_voice_all'", LinearLayout.class);
        target.tv_refuse_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_refuse_voice_length, "field 'tv_refuse_voice_length'", TextView.class);
        target.z_done_all = Utils.findRequiredViewAsType(source, R.id.z_done_all, "field 'z_done_all'", LinearLayout.class);
        target.tv_done_content = Utils.findRequiredViewAsType(source, R.id.tv_done_content, "field 'tv_done_content'", TextView.class);
        target.z_done_voice_all = Utils.findRequiredViewAsType(source, R.id.z_done_voice_all, "field 'z_done_voice_all'", LinearLayout.class);
        target.tv_done_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_done_voice_length, "field 'tv_done_voice_length'", TextView.class);
        target.recyclerview_done_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_done_img, "field 'recyclerview_done_img'", RecyclerView.class);
        target.z_work_task_detail_detail_back = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_detail_back, "field 'z_work_task_detail_detail_back'", LinearLayout.class);
        target.z_work_task_detail_detail_assigned = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_detail_assigned, "field 'z_work_task_detail_detail_assigned'", LinearLayout.class);
        target.z_work_task_detail_detail_action = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_detail_action, "field 'z_work_task_detail_detail_action'", LinearLayout.class);
        target.z_work_task_detail_already_accept = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_already_accept, "field 'z_work_task_detail_already_accept'", LinearLayout.class);
        target.z_work_task_detail_already_refuse = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_already_refuse, "field 'z_work_task_detail_already_refuse'", LinearLayout.class);
        target.z_work_task_detail_done = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_done, "field 'z_work_task_detail_done'", LinearLayout.class);
        // The return view needs both a field and a click handler, so it is found once untyped and
        // then cast separately. The description names both uses, so a missing-id error points at
        // each.
        view = Utils.findRequiredView(source, R.id.tv_work_task_detaiil_return, "field 'tv_work_task_detaiil_return' and method 'onViewClicked'");
        target.tv_work_task_detaiil_return = Utils.castView(view, R.id.tv_work_task_detaiil_return, "field 'tv_work_task_detaiil_return'", TextView.class);
        returnView = view;
        // DebouncingOnClickListener drops a click that follows another debounced click too
        // quickly, so a double tap does not call onViewClicked twice. The anonymous listener
        // captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the ids are literal integers rather than R.id names, so each lookup matches
        // only a view whose id has exactly that number in source. These views get no activity
        // field and reach the activity only through onViewClicked.
        view = Utils.findRequiredView(source, 2131298298, "method 'onViewClicked'");
        rf2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298129, "method 'onViewClicked'");
        haveRfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298123, "method 'onViewClicked'");
        haveIngView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298136, "method 'onViewClicked'");
        haveTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298128, "method 'onViewClicked'");
        haveAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298125, "method 'onViewClicked'");
        haveGhfaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298124, "method 'onViewClicked'");
        haveDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298126, "method 'onViewClicked'");
        haveFinallyDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298127, "method 'onViewClicked'");
        haveDoneProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298132, "method 'onViewClicked'");
        haveShghView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298130, "method 'onViewClicked'");
        haveDoneIngView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last three clickable views follow the same find, remember and forward pattern.
        // Because every listener calls the same method with the clicked View, onViewClicked can
        // only distinguish them by that view's id.
        view = Utils.findRequiredView(source, 2131298467, "method 'onViewClicked'");
        voiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298334, "method 'onViewClicked'");
        doneVoiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298442, "method 'onViewClicked'");
        refuseVoiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses everything the constructor set, so the views are no longer reachable through the
     * activity and the listeners no longer hold it. A second call throws instead of silently doing
     * nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity.
        ConstructWorkTaskDetailLzActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the cleanup, so any later call fails the check above even if
        // this one stops partway through with an exception.
        this.target = null;

        // All thirty fields the constructor filled are nulled here, including
        // tv_work_task_detaiil_return, which also has a listener removed below.
        target.tv_jbdw_name = null;
        target.tv_ldbm = null;
        target.tv_zhwz = null;
        target.z_bhtype = null;
        target.tv_bhtype = null;
        target.z_wt_type = null;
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

        // Each listener is removed before its reference is dropped; otherwise a view that outlives
        // the activity would keep it reachable through the captured target. These fields are
        // non-null here because a constructed instance always assigned all fifteen, since any
        // failed lookup throws before construction completes.
        returnView.setOnClickListener(null);
        returnView = null;
        rf2View.setOnClickListener(null);
        rf2View = null;
        haveRfView.setOnClickListener(null);
        haveRfView = null;
        haveIngView.setOnClickListener(null);
        haveIngView = null;
        haveTransferView.setOnClickListener(null);
        haveTransferView = null;
        haveAcceptView.setOnClickListener(null);
        haveAcceptView = null;
        haveGhfaView.setOnClickListener(null);
        haveGhfaView = null;
        haveDoneView.setOnClickListener(null);
        haveDoneView = null;
        haveFinallyDoneView.setOnClickListener(null);
        haveFinallyDoneView = null;
        haveDoneProjectView.setOnClickListener(null);
        haveDoneProjectView = null;
        haveShghView.setOnClickListener(null);
        haveShghView = null;
        haveDoneIngView.setOnClickListener(null);
        haveDoneIngView = null;
        voiceClickView.setOnClickListener(null);
        voiceClickView = null;
        doneVoiceClickView.setOnClickListener(null);
        doneVoiceClickView = null;
        refuseVoiceClickView.setOnClickListener(null);
        refuseVoiceClickView = null;
    }
}
