/*
 * Wires the views in RoadLongMainJiluActivity's layout to that activity, and later unwires them,
 * through ButterKnife's Unbinder contract. The constructor finds each required view under the
 * given source root and stores typed references in the activity's fields. It also attaches
 * debounced click listeners that all forward to the activity's single onViewClick method. Views
 * that carry a listener are also kept in this object's own fields, so that unbind can detach those
 * listeners after it nulls the activity's fields. Bind only once the activity's layout is in
 * place, and call unbind only once.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;

/**
 * A binding is live while it holds its target activity; a null target marks a binding that has
 * already been cleared.
 */
public class RoadLongMainJiluActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; unbind reads it to reject a
     * second call.
     */
    private RoadLongMainJiluActivity target;

    /**
     * Each clickable view is kept here so that unbind can remove the listener it set. That
     * includes views the activity has no field for, which the activity's fields could not reach.
     */
    private View viewRecordJisuan;
    private View viewCheckLdMsg;
    private View viewRecordVoiceOk;
    private View viewRecordVoiceCancel;
    private View viewVoicePlay;
    private View viewRecordMainMe;
    private View viewRecordMainMap;
    private View viewRecordMainList;
    private View viewRecordMainCamera;
    private View viewRecordMainRecord;
    private View viewRecordMainMessage;
    private View viewRecordMainRecordList;
    private View viewRecordMainLdDetail;
    private View viewRecordMainJiankong;
    private View viewRecordMainAddLd;
    private View viewRecordExit;
    private View viewRecordSubmit;
    private View viewRecordTemporaryTrack;
    private View viewRecordStopTrack;

    /**
     * Runs on the main thread, since it reads views and sets listeners on them. If an id is
     * missing from source, or a view has the wrong class, the lookup throws IllegalStateException.
     * The fields set before that point stay set on the activity.
     */
    @UiThread
    public RoadLongMainJiluActivity_ViewBinding(RoadLongMainJiluActivity target, View source) {
        // Stored before any lookup so the unbind guard sees a live binding. The listeners below
        // capture the constructor's target parameter, not this field.
        this.target = target;

        // The quoted description only feeds the exception message when the lookup fails; it plays
        // no part in finding the view.
        target.tv_label_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_label_xz_name, "field 'tv_label_xz_name'", TextView.class);
        target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
        target.tv_label_record_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_label_record_lxbm, "field 'tv_label_record_lxbm'", TextView.class);
        target.tv_record_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_record_lxbm, "field 'tv_record_lxbm'", TextView.class);
        target.tv_record_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_record_ldbm, "field 'tv_record_ldbm'", TextView.class);
        target.tv_label_zh = Utils.findRequiredViewAsType(source, R.id.tv_label_zh, "field 'tv_label_zh'", TextView.class);
        // The two stake-number inputs are cast to EditText, unlike the TextView fields around
        // them. If either widget's class changes in the layout, this cast must change with it, or
        // binding throws.
        target.et_patrol_submit_stake_num = Utils.findRequiredViewAsType(source, R.id.et_patrol_submit_stake_num, "field 'et_patrol_submit_stake_num'", EditText.class);
        target.et_patrol_submit_stake_num_small = Utils.findRequiredViewAsType(source, R.id.et_patrol_submit_stake_num_small, "field 'et_patrol_submit_stake_num_small'", EditText.class);
        // A view that both fills a field and has a click handler is first fetched as a plain View
        // and kept in this object, then cast for the field. The same instance therefore carries
        // both the listener and the activity's reference.
        viewRecordJisuan = Utils.findRequiredView(source, R.id.tv_record_jisuan, "field 'tv_record_jisuan' and method 'onViewClick'");
        target.tv_record_jisuan = Utils.castView(viewRecordJisuan, R.id.tv_record_jisuan, "field 'tv_record_jisuan'", TextView.class);
        // After one click, DebouncingOnClickListener drops further clicks until the main thread
        // re-enables it in a posted task. That flag is shared by all debounced listeners, so two
        // quick taps on different views here yield one call.
        viewRecordJisuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler passes the clicked view itself, so onViewClick has to tell the
                // source apart from that argument.
                target.onViewClick(p0);
            }
        });

        viewCheckLdMsg = Utils.findRequiredView(source, R.id.tv_check_ld_msg, "field 'tv_check_ld_msg' and method 'onViewClick'");
        target.tv_check_ld_msg = Utils.castView(viewCheckLdMsg, R.id.tv_check_ld_msg, "field 'tv_check_ld_msg'", TextView.class);
        viewCheckLdMsg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // Display and input views bound only as fields get no listener, so unbind only needs to
        // null them.
        target.tv_label_record_content = Utils.findRequiredViewAsType(source, R.id.tv_label_record_content, "field 'tv_label_record_content'", TextView.class);
        target.et_record_content = Utils.findRequiredViewAsType(source, R.id.et_record_content, "field 'et_record_content'", EditText.class);
        target.ll_record_voice = Utils.findRequiredViewAsType(source, R.id.ll_record_voice, "field 'll_record_voice'", LinearLayout.class);
        target.ll_record_voice_start = Utils.findRequiredViewAsType(source, R.id.ll_record_voice_start, "field 'll_record_voice_start'", LinearLayout.class);
        // The voice confirm, cancel and play controls are cast to ImageView, unlike the text-based
        // click targets above.
        viewRecordVoiceOk = Utils.findRequiredView(source, R.id.iv_record_voice_ok, "field 'iv_record_voice_ok' and method 'onViewClick'");
        target.iv_record_voice_ok = Utils.castView(viewRecordVoiceOk, R.id.iv_record_voice_ok, "field 'iv_record_voice_ok'", ImageView.class);
        viewRecordVoiceOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        viewRecordVoiceCancel = Utils.findRequiredView(source, R.id.iv_record_voice_cancel, "field 'iv_record_voice_cancel' and method 'onViewClick'");
        target.iv_record_voice_cancel = Utils.castView(viewRecordVoiceCancel, R.id.iv_record_voice_cancel, "field 'iv_record_voice_cancel'", ImageView.class);
        viewRecordVoiceCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.ll_record_voice_finish = Utils.findRequiredViewAsType(source, R.id.ll_record_voice_finish, "field 'll_record_voice_finish'", LinearLayout.class);
        viewVoicePlay = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'iv_voice_play' and method 'onViewClick'");
        target.iv_voice_play = Utils.castView(viewVoicePlay, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
        viewVoicePlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // Cast to the support-library RecyclerView; the layout must use that same class, or the
        // cast fails at bind time.
        target.rv_record_img_list = Utils.findRequiredViewAsType(source, R.id.rv_record_img_list, "field 'rv_record_img_list'", RecyclerView.class);
        target.tv_label_record_task_level = Utils.findRequiredViewAsType(source, R.id.tv_label_record_task_level, "field 'tv_label_record_task_level'", TextView.class);
        target.tv_record_task_level = Utils.findRequiredViewAsType(source, R.id.tv_record_task_level, "field 'tv_record_task_level'", TextView.class);
        target.ll_record_report_type = Utils.findRequiredViewAsType(source, R.id.ll_record_report_type, "field 'll_record_report_type'", LinearLayout.class);
        target.tv_label_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_label_record_report_type, "field 'tv_label_record_report_type'", TextView.class);
        target.tv_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_record_report_type, "field 'tv_record_report_type'", TextView.class);
        target.tv_label_report_dw = Utils.findRequiredViewAsType(source, R.id.tv_label_report_dw, "field 'tv_label_report_dw'", TextView.class);
        target.tv_jbdw = Utils.findRequiredViewAsType(source, R.id.tv_jbdw, "field 'tv_jbdw'", TextView.class);
        target.ll_record_report_dw_name = Utils.findRequiredViewAsType(source, R.id.ll_record_report_dw_name, "field 'll_record_report_dw_name'", LinearLayout.class);
        target.tv_label_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_label_jbdw_name, "field 'tv_label_jbdw_name'", TextView.class);
        target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
        target.z_done_time = Utils.findRequiredViewAsType(source, R.id.z_done_time, "field 'z_done_time'", LinearLayout.class);
        target.tv_label_record_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_label_record_finish_time, "field 'tv_label_record_finish_time'", TextView.class);
        target.tv_record_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_record_finish_time, "field 'tv_record_finish_time'", TextView.class);
        target.tv_label_record_remark = Utils.findRequiredViewAsType(source, R.id.tv_label_record_remark, "field 'tv_label_record_remark'", TextView.class);
        target.et_record_remark = Utils.findRequiredViewAsType(source, R.id.et_record_remark, "field 'et_record_remark'", EditText.class);
        // From here on, views are bound only for their click. The activity gets no field for them,
        // so this object's field is the only reference kept.
        viewRecordMainMe = Utils.findRequiredView(source, R.id.iv_record_main_me, "method 'onViewClick'");
        viewRecordMainMe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordMainMap = Utils.findRequiredView(source, R.id.iv_record_main_map, "method 'onViewClick'");
        viewRecordMainMap.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordMainList = Utils.findRequiredView(source, R.id.iv_record_main_list, "method 'onViewClick'");
        viewRecordMainList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordMainCamera = Utils.findRequiredView(source, R.id.iv_record_main_camera, "method 'onViewClick'");
        viewRecordMainCamera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordMainRecord = Utils.findRequiredView(source, R.id.iv_record_main_record, "method 'onViewClick'");
        viewRecordMainRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordMainMessage = Utils.findRequiredView(source, R.id.iv_record_main_message, "method 'onViewClick'");
        viewRecordMainMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordMainRecordList = Utils.findRequiredView(source, R.id.iv_record_main_record_list, "method 'onViewClick'");
        viewRecordMainRecordList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordMainLdDetail = Utils.findRequiredView(source, R.id.iv_record_main_ld_detail, "method 'onViewClick'");
        viewRecordMainLdDetail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordMainJiankong = Utils.findRequiredView(source, R.id.iv_record_main_jiankong, "method 'onViewClick'");
        viewRecordMainJiankong.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewRecordMainAddLd = Utils.findRequiredView(source, R.id.iv_record_main_add_ld, "method 'onViewClick'");
        viewRecordMainAddLd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These last bindings differ from the earlier ones only in their id. A failed lookup here
        // still leaves all earlier listeners attached.
        viewRecordExit = Utils.findRequiredView(source, R.id.tv_record_exit, "method 'onViewClick'");
        viewRecordExit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        viewRecordStopTrack = Utils.findRequiredView(source, R.id.tv_record_stop_track, "method 'onViewClick'");
        // This is the last lookup, so reaching the end of the constructor means every required
        // view was present and of the right class.
        viewRecordStopTrack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the field can be cleared before the activity's fields are
        // touched.
        RoadLongMainJiluActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so the binding counts as released even if a later
        // step throws.
        this.target = null;

        // Nulling these drops the activity's references to views of the old layout. Code in the
        // activity that reads them after unbind gets null.
        target.tv_label_xz_name = null;
        target.tv_xz_name = null;
        target.tv_label_record_lxbm = null;
        target.tv_record_lxbm = null;
        target.tv_record_ldbm = null;
        target.tv_label_zh = null;
        target.et_patrol_submit_stake_num = null;
        target.et_patrol_submit_stake_num_small = null;
        target.tv_record_jisuan = null;
        target.tv_check_ld_msg = null;
        target.tv_label_record_content = null;
        target.et_record_content = null;
        target.ll_record_voice = null;
        target.ll_record_voice_start = null;
        target.iv_record_voice_ok = null;
        target.iv_record_voice_cancel = null;
        target.ll_record_voice_finish = null;
        target.iv_voice_play = null;
        target.rv_record_img_list = null;
        target.tv_label_record_task_level = null;
        target.tv_record_task_level = null;
        target.ll_record_report_type = null;
        target.tv_label_record_report_type = null;
        target.tv_record_report_type = null;
        target.tv_label_report_dw = null;
        target.tv_jbdw = null;
        target.ll_record_report_dw_name = null;
        target.tv_label_jbdw_name = null;
        target.tv_jbdw_name = null;
        target.z_done_time = null;
        target.tv_label_record_finish_time = null;
        target.tv_record_finish_time = null;
        target.tv_label_record_remark = null;
        target.et_record_remark = null;

        // Each listener holds the activity through the reference it captured. Nulling only this
        // object's field would leave the view pointing at the activity, so each listener is
        // removed first.
        viewRecordJisuan.setOnClickListener(null);
        viewRecordJisuan = null;
        viewCheckLdMsg.setOnClickListener(null);
        viewCheckLdMsg = null;
        viewRecordVoiceOk.setOnClickListener(null);
        viewRecordVoiceOk = null;
        viewRecordVoiceCancel.setOnClickListener(null);
        viewRecordVoiceCancel = null;
        viewVoicePlay.setOnClickListener(null);
        viewVoicePlay = null;
        // The click-only views can be reached only through these fields, which is why they were
        // stored at bind time.
        viewRecordMainMe.setOnClickListener(null);
        viewRecordMainMe = null;
        viewRecordMainMap.setOnClickListener(null);
        viewRecordMainMap = null;
        viewRecordMainList.setOnClickListener(null);
        viewRecordMainList = null;
        viewRecordMainCamera.setOnClickListener(null);
        viewRecordMainCamera = null;
        viewRecordMainRecord.setOnClickListener(null);
        viewRecordMainRecord = null;
        viewRecordMainMessage.setOnClickListener(null);
        viewRecordMainMessage = null;
        viewRecordMainRecordList.setOnClickListener(null);
        viewRecordMainRecordList = null;
        viewRecordMainLdDetail.setOnClickListener(null);
        viewRecordMainLdDetail = null;
        viewRecordMainJiankong.setOnClickListener(null);
        viewRecordMainJiankong = null;
        viewRecordMainAddLd.setOnClickListener(null);
        viewRecordMainAddLd = null;
        viewRecordExit.setOnClickListener(null);
        viewRecordExit = null;
        viewRecordSubmit.setOnClickListener(null);
        viewRecordSubmit = null;
        viewRecordTemporaryTrack.setOnClickListener(null);
        viewRecordTemporaryTrack = null;
        viewRecordStopTrack.setOnClickListener(null);
        // After this line the binding holds no reference to any view or to the activity.
        viewRecordStopTrack = null;
    }
}
