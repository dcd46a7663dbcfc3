/*
 * Binds MaintainWorkTaskDetailActivity to its layout: the constructor looks up each required view
 * in the source hierarchy, stores 45 of them in the activity's fields, and attaches a debouncing
 * click listener to 17 views that all forward to the activity's onViewClicked. The clicked views
 * are also kept in this object's own fields, so unbind can later detach those listeners after it
 * has nulled the activity's fields. unbind may run only once per binding, and the constructor is
 * marked for the UI thread.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import onemap.peldavio.com.gjonemap.R;

/**
 * Implements ButterKnife's Unbinder, so whoever created this binding releases it by calling
 * unbind.
 */
public class MaintainWorkTaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity and detect a repeated call; the first unbind sets
     * it to null.
     */
    private MaintainWorkTaskDetailActivity target;

    /**
     * These click-bound views are also exposed as activity fields, and they are kept here as well
     * so their listeners can still be removed after the activity fields are nulled.
     */
    private View voicePlayView;
    private View refuseVoicePlayView;
    private View doneVoicePlayView;
    private View doneRefuserVoicePlayView;
    private View newAcceptView;
    /**
     * These click-only views, G through R, have no activity field, so these are the references
     * unbind uses to clear their listeners.
     */
    private View clickTargetG;
    private View clickTargetH;
    private View clickTargetI;
    private View clickTargetJ;
    private View clickTargetK;
    private View clickTargetL;
    private View clickTargetM;
    private View clickTargetN;
    private View clickTargetO;
    private View clickTargetP;
    private View clickTargetQ;
    private View clickTargetR;

    /**
     * Each lookup throws if the id is absent from source or the view has another type, and the
     * quoted description goes into the message. A layout change that removes or retypes any of
     * these ids therefore fails here at bind time, not later with a null field.
     */
    @UiThread
    public MaintainWorkTaskDetailActivity_ViewBinding(MaintainWorkTaskDetailActivity target, View source) {
        this.target = target;

        // Reused for every view that needs a listener, so it refers to the most recently looked-up
        // view until it is reassigned.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call; it is used for views
        // that only need a field and get no listener.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
        target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
        target.tv_level_type = Utils.findRequiredViewAsType(source, R.id.tv_level_type, "field 'tv_level_type'", TextView.class);
        target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
        target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
        target.tv_bhtype = Utils.findRequiredViewAsType(source, R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
        target.tv_bhname = Utils.findRequiredViewAsType(source, R.id.tv_bhname, "field 'tv_bhname'", TextView.class);
        target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
        target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.z_voice_play = Utils.findRequiredViewAsType(source, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
        // Views that are both a field and a click target are looked up once with findRequiredView
        // and then cast, so the field and the listener share one instance; the description names
        // both the field and onViewClicked for the error message.
        view = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'iv_voice_play' and method 'onViewClicked'");
        target.iv_voice_play = Utils.castView(view, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
        voicePlayView = view;
        // Each listener is a separate anonymous instance that captures the constructor's target
        // parameter, not this.target, so nulling the field in unbind does not free the activity
        // from the listeners. DebouncingOnClickListener drops a click that arrives before the
        // previous accepted click has been re-enabled on the main thread. That state is shared by
        // all such listeners, so a quick tap on a second bound view is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        // Each of the refuse, done and done-refuser groups below binds in the same order: its
        // container layouts and text views as plain fields, then its voice-play icon as a field
        // plus a click target.
        target.z_refuse_all = Utils.findRequiredViewAsType(source, R.id.z_refuse_all, "field 'z_refuse_all'", LinearLayout.class);
        target.tv_refuse_reason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tv_refuse_reason'", TextView.class);
        target.z_refuse_voice_play = Utils.findRequiredViewAsType(source, R.id.z_refuse_voice_play, "field 'z_refuse_voice_play'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_refuse_voice_play, "field 'iv_refuse_voice_play' and method 'onViewClicked'");
        target.iv_refuse_voice_play = Utils.castView(view, R.id.iv_refuse_voice_play, "field 'iv_refuse_voice_play'", ImageView.class);
        refuseVoicePlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_refuse_dw = Utils.findRequiredViewAsType(source, R.id.tv_refuse_dw, "field 'tv_refuse_dw'", TextView.class);
        target.tv_refuse_time = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tv_refuse_time'", TextView.class);
        target.z_done_all = Utils.findRequiredViewAsType(source, R.id.z_done_all, "field 'z_done_all'", LinearLayout.class);
        target.z_done_content = Utils.findRequiredViewAsType(source, R.id.z_done_content, "field 'z_done_content'", LinearLayout.class);
        target.z_done_img = Utils.findRequiredViewAsType(source, R.id.z_done_img, "field 'z_done_img'", LinearLayout.class);
        target.tv_done_content = Utils.findRequiredViewAsType(source, R.id.tv_done_content, "field 'tv_done_content'", TextView.class);
        target.z_done_voice_play = Utils.findRequiredViewAsType(source, R.id.z_done_voice_play, "field 'z_done_voice_play'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_done_voice_play, "field 'iv_done_voice_play' and method 'onViewClicked'");
        target.iv_done_voice_play = Utils.castView(view, R.id.iv_done_voice_play, "field 'iv_done_voice_play'", ImageView.class);
        doneVoicePlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only as a field; nothing here sets its adapter or layout manager.
        target.recyclerview_done_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_done_img, "field 'recyclerview_done_img'", RecyclerView.class);
        target.tv_done_dw = Utils.findRequiredViewAsType(source, R.id.tv_done_dw, "field 'tv_done_dw'", TextView.class);
        target.tv_dw_done_time = Utils.findRequiredViewAsType(source, R.id.tv_dw_done_time, "field 'tv_dw_done_time'", TextView.class);
        target.z_done_refuser_all = Utils.findRequiredViewAsType(source, R.id.z_done_refuser_all, "field 'z_done_refuser_all'", LinearLayout.class);
        target.z_done_refuser_content = Utils.findRequiredViewAsType(source, R.id.z_done_refuser_content, "field 'z_done_refuser_content'", LinearLayout.class);
        target.tv_done_refuser_content = Utils.findRequiredViewAsType(source, R.id.tv_done_refuser_content, "field 'tv_done_refuser_content'", TextView.class);
        target.z_done_refuser_voice_play = Utils.findRequiredViewAsType(source, R.id.z_done_refuser_voice_play, "field 'z_done_refuser_voice_play'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_done_refuser_voice_play, "field 'iv_done_refuser_voice_play' and method 'onViewClicked'");
        target.iv_done_refuser_voice_play = Utils.castView(view, R.id.iv_done_refuser_voice_play, "field 'iv_done_refuser_voice_play'", ImageView.class);
        doneRefuserVoicePlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_done_refuser_dw = Utils.findRequiredViewAsType(source, R.id.tv_done_refuser_dw, "field 'tv_done_refuser_dw'", TextView.class);
        target.tv_done_refuser_time = Utils.findRequiredViewAsType(source, R.id.tv_done_refuser_time, "field 'tv_done_refuser_time'", TextView.class);
        // These five panels are fields only. The new_accept panel that follows is also clickable,
        // so a click on it reaches onViewClicked with that layout as the view argument.
        target.z_work_task_detail_detail_action = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_detail_action, "field 'z_work_task_detail_detail_action'", LinearLayout.class);
        target.z_work_task_detail_already_accept = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_already_accept, "field 'z_work_task_detail_already_accept'", LinearLayout.class);
        target.z_work_task_detail_already_refuse = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_already_refuse, "field 'z_work_task_detail_already_refuse'", LinearLayout.class);
        target.z_work_task_detail_done = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_done, "field 'z_work_task_detail_done'", LinearLayout.class);
        target.z_work_task_detail_done_failed = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_done_failed, "field 'z_work_task_detail_done_failed'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.z_work_task_detail_new_accept, "field 'z_work_task_detail_new_accept' and method 'onViewClicked'");
        target.z_work_task_detail_new_accept = Utils.castView(view, R.id.z_work_task_detail_new_accept, "field 'z_work_task_detail_new_accept'", LinearLayout.class);
        newAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are click targets with no activity field: the description names
        // only the method, and each view is stored in a clickTarget field so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.img_return, "method 'onViewClicked'");
        clickTargetG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onViewClicked, so the activity has to tell
                // the 17 sources apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_status, "method 'onViewClicked'");
        clickTargetH = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_detail_leaderdown, "method 'onViewClicked'");
        clickTargetI = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mp_detail_finish_refuser, "method 'onViewClicked'");
        clickTargetJ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mp_detail_finish, "method 'onViewClicked'");
        clickTargetK = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mp_detail_finish_failed, "method 'onViewClicked'");
        clickTargetL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mp_report_action, "method 'onViewClicked'");
        clickTargetM = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mp_detail_leaderpass, "method 'onViewClicked'");
        clickTargetN = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mp_detail_refuse, "method 'onViewClicked'");
        clickTargetO = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_recent_detail, "method 'onViewClicked'");
        clickTargetP = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_detail_remind, "method 'onViewClicked'");
        clickTargetQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every lookup is required, so the constructor either binds all 17 listeners or throws
        // part-way. If it throws, no binding object is returned, and the fields and listeners set
        // before the failure stay in place with nothing to unbind them.
        view = Utils.findRequiredView(source, R.id.mp_detail_return, "method 'onViewClicked'");
        clickTargetR = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The CallSuper annotation means any subclass that overrides unbind must call this
     * implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the method can keep nulling the activity's fields after
        // this.target has been cleared.
        MaintainWorkTaskDetailActivity target = this.target;
        // A second call finds target null and throws, so each binding is unbound exactly once and
        // callers must not call unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining work, so a repeated call is rejected by the check above
        // even if a later step here throws.
        this.target = null;

        // Nulling the activity's 45 view fields drops its references to the layout; after this,
        // any activity code that reads these fields sees null.
        target.banner = null;
        target.tv_collect_time = null;
        target.tv_position = null;
        target.tv_total = null;
        target.tv_xz_name = null;
        target.tv_wt_type = null;
        target.tv_level_type = null;
        target.tv_ldbm = null;
        target.tv_zhwz = null;
        target.tv_bhtype = null;
        target.tv_bhname = null;
        target.tv_jbdw_name = null;
        target.tv_done_time = null;
        target.tv_content = null;
        target.z_voice_play = null;
        target.iv_voice_play = null;
        target.tv_remark = null;
        target.z_refuse_all = null;
        target.tv_refuse_reason = null;
        target.z_refuse_voice_play = null;
        target.iv_refuse_voice_play = null;
        target.tv_refuse_dw = null;
        target.tv_refuse_time = null;
        target.z_done_all = null;
        target.z_done_content = null;
        target.z_done_img = null;
        target.tv_done_content = null;
        target.z_done_voice_play = null;
        target.iv_done_voice_play = null;
        target.recyclerview_done_img = null;
        target.tv_done_dw = null;
        target.tv_dw_done_time = null;
        target.z_done_refuser_all = null;
        target.z_done_refuser_content = null;
        target.tv_done_refuser_content = null;
        target.z_done_refuser_voice_play = null;
        target.iv_done_refuser_voice_play = null;
        target.tv_done_refuser_dw = null;
        target.tv_done_refuser_time = null;
        target.z_work_task_detail_detail_action = null;
        target.z_work_task_detail_already_accept = null;
        target.z_work_task_detail_already_refuse = null;
        target.z_work_task_detail_done = null;
        target.z_work_task_detail_done_failed = null;
        target.z_work_task_detail_new_accept = null;

        // The listeners are removed because each one captured the activity. Nulling the stored
        // views afterwards lets this binding drop its own references as well.
        voicePlayView.setOnClickListener(null);
        voicePlayView = null;
        refuseVoicePlayView.setOnClickListener(null);
        refuseVoicePlayView = null;
        doneVoicePlayView.setOnClickListener(null);
        doneVoicePlayView = null;
        doneRefuserVoicePlayView.setOnClickListener(null);
        doneRefuserVoicePlayView = null;
        newAcceptView.setOnClickListener(null);
        newAcceptView = null;
        clickTargetG.setOnClickListener(null);
        clickTargetG = null;
        clickTargetH.setOnClickListener(null);
        clickTargetH = null;
        clickTargetI.setOnClickListener(null);
        clickTargetI = null;
        clickTargetJ.setOnClickListener(null);
        clickTargetJ = null;
        clickTargetK.setOnClickListener(null);
        clickTargetK = null;
        clickTargetL.setOnClickListener(null);
        clickTargetL = null;
        clickTargetM.setOnClickListener(null);
        clickTargetM = null;
        clickTargetN.setOnClickListener(null);
        clickTargetN = null;
        clickTargetO.setOnClickListener(null);
        clickTargetO = null;
        clickTargetP.setOnClickListener(null);
        clickTargetP = null;
        clickTargetQ.setOnClickListener(null);
        clickTargetQ = null;
        // No null checks are needed on these views, because a successful constructor assigned all
        // 17.
        clickTargetR.setOnClickListener(null);
        clickTargetR = null;
    }
}
