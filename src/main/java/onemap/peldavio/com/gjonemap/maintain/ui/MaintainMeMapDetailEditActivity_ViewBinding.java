/*
 * Connects a MaintainMeMapDetailEditActivity to the views of its layout and later releases them
 * again. The constructor looks up each view under the source root by resource id and stores 27 of
 * them in the activity's fields. It gives 16 views a click listener that forwards every click to
 * the activity's single onViewClicked method. This object keeps its own references to those 16
 * views and to the activity, and unbind uses them to null the activity's fields and detach the
 * listeners. The intended order is one construction followed by one unbind; a second unbind
 * throws.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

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
import onemap.guojiao.com.gjonemap.maintain.ui.MaintainMeMapDetailEditActivity;
import onemap.peldavio.com.gjonemap.R;

/**
 * Implementing Unbinder lets the owner release every binding through the single unbind call
 * without knowing which views were bound.
 */
public class MaintainMeMapDetailEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set in the constructor and cleared at the start
     * of unbind, so a null value marks bindings that were already released.
     */
    private MaintainMeMapDetailEditActivity target;

    /**
     * Each of these sixteen fields keeps one clickable view found in the constructor so that
     * unbind can remove its listener later; only the first is also stored in an activity field, so
     * the rest could not be reached through the activity's bound fields.
     */
    private View view2131296805;
    private View view2131298020;
    private View view2131297184;
    private View view2131297179;
    private View view2131297178;
    private View view2131297190;
    private View view2131297171;
    private View view2131297170;
    private View view2131297187;
    private View view2131297174;
    private View view2131296779;
    private View view2131296782;
    private View view2131296780;
    private View view2131296781;
    private View view2131297690;
    private View view2131297691;

    /**
     * Must run on the main thread because it reads views and attaches listeners; target is final
     * because each anonymous listener below captures it.
     */
    @UiThread
    public MaintainMeMapDetailEditActivity_ViewBinding(final MaintainMeMapDetailEditActivity target, View source) {
        this.target = target;

        // One local is reused for every view that needs a listener, holding the lookup result
        // until it is stored in a field and wired.
        View view;
        // Each findRequiredViewAsType call searches source for the id and casts the result to the
        // given class; a missing view or wrong type ends in an exception whose message includes
        // the quoted description, so a layout lacking any of these ids stops construction at that
        // lookup.
        target.tv_collect_time = Utils.findRequiredViewAsType(source, 2131297452, "field 'tv_collect_time'", TextView.class);
        target.tv_xz_name = Utils.findRequiredViewAsType(source, 2131297931, "field 'tv_xz_name'", TextView.class);
        target.tv_lxbm = Utils.findRequiredViewAsType(source, 2131297684, "field 'tv_lxbm'", TextView.class);
        target.tv_record_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_record_ldbm, "field 'tv_record_ldbm'", TextView.class);
        target.tv_wt_type = Utils.findRequiredViewAsType(source, 2131297907, "field 'tv_wt_type'", TextView.class);
        target.z_zhwz = Utils.findRequiredViewAsType(source, 2131298256, "field 'z_zhwz'", LinearLayout.class);
        target.et_stake_num = Utils.findRequiredViewAsType(source, 2131296640, "field 'et_stake_num'", EditText.class);
        target.et_stake_num_small = Utils.findRequiredViewAsType(source, 2131296641, "field 'et_stake_num_small'", EditText.class);
        target.tv_bhtype = Utils.findRequiredViewAsType(source, 2131297437, "field 'tv_bhtype'", TextView.class);
        target.tv_bhname = Utils.findRequiredViewAsType(source, 2131297436, "field 'tv_bhname'", TextView.class);
        target.ll_record_report_type = Utils.findRequiredViewAsType(source, 2131296942, "field 'll_record_report_type'", LinearLayout.class);
        target.tv_label_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_label_record_report_type, "field 'tv_label_record_report_type'", TextView.class);
        target.tv_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_record_report_type, "field 'tv_record_report_type'", TextView.class);
        target.tv_jbdw_name_desc = Utils.findRequiredViewAsType(source, 2131297616, "field 'tv_jbdw_name_desc'", TextView.class);
        target.tv_jbdw_name = Utils.findRequiredViewAsType(source, 2131297615, "field 'tv_jbdw_name'", TextView.class);
        target.z_jbdw_member = Utils.findRequiredViewAsType(source, R.id.z_jbdw_member, "field 'z_jbdw_member'", LinearLayout.class);
        target.tv_jbdw_member = Utils.findRequiredViewAsType(source, 2131297614, "field 'tv_jbdw_member'", TextView.class);
        target.tv_level_type = Utils.findRequiredViewAsType(source, 2131297665, "field 'tv_level_type'", TextView.class);
        target.z_done_time = Utils.findRequiredViewAsType(source, 2131298054, "field 'z_done_time'", LinearLayout.class);
        target.tv_done_time = Utils.findRequiredViewAsType(source, 2131297515, "field 'tv_done_time'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, 2131296574, "field 'et_content'", EditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, 2131296635, "field 'et_remark'", EditText.class);
        target.ll_record_voice = Utils.findRequiredViewAsType(source, 2131296943, "field 'll_record_voice'", LinearLayout.class);
        // iv_voice_play is both a field and a click target, so it is fetched once untyped and
        // castView then checks that it is an ImageView before assigning it; the description names
        // both uses so a failure message points to either.
        view = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'iv_voice_play' and method 'onViewClicked'");
        target.iv_voice_play = Utils.castView(view, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
        view2131296805 = view;
        // DebouncingOnClickListener drops further clicks until a re-enable step it posts to the
        // main thread has run, so a quick double tap normally reaches onViewClicked once rather
        // than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_record_voice_start = Utils.findRequiredViewAsType(source, 2131296945, "field 'll_record_voice_start'", LinearLayout.class);
        target.ll_record_voice_finish = Utils.findRequiredViewAsType(source, 2131296944, "field 'll_record_voice_finish'", LinearLayout.class);
        target.recyclerview_img = Utils.findRequiredViewAsType(source, 2131297139, "field 'recyclerview_img'", RecyclerView.class);
        // From here on the views are fetched only for their clicks and get no activity field; the
        // stored field is the only handle unbind has on each one.
        view = Utils.findRequiredView(source, 2131298020, "method 'onViewClicked'");
        view2131298020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the same method the clicked view, so onViewClicked must
                // tell the sixteen sources apart from v alone.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297184, "method 'onViewClicked'");
        view2131297184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297179, "method 'onViewClicked'");
        view2131297179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297178, "method 'onViewClicked'");
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297190, "method 'onViewClicked'");
        view2131297190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297171, "method 'onViewClicked'");
        view2131297171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297170, "method 'onViewClicked'");
        view2131297170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297187, "method 'onViewClicked'");
        view2131297187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297174, "method 'onViewClicked'");
        view2131297174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296779, "method 'onViewClicked'");
        view2131296779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296782, "method 'onViewClicked'");
        view2131296782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296780, "method 'onViewClicked'");
        view2131296780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296781, "method 'onViewClicked'");
        view2131296781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297690, "method 'onViewClicked'");
        view2131297690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the sixteen click bindings; adding another clickable view takes a new field, a
        // lookup with a listener here, and a matching clear in unbind, or its listener would
        // outlive the unbind.
        view = Utils.findRequiredView(source, 2131297691, "method 'onViewClicked'");
        view2131297691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * CallSuper means an override must still call this method, or the fields and listeners set up
     * in the constructor are never released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field before any other work turns the null
        // check into a once-only guard: the first call passes, and a second call sees null and
        // throws IllegalStateException instead of touching the views again.
        MaintainMeMapDetailEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 27 activity fields the constructor filled, in the same order, so the
        // activity's view references read null after unbind; code in the activity that uses them
        // later would hit a NullPointerException.
        target.tv_collect_time = null;
        target.tv_xz_name = null;
        target.tv_lxbm = null;
        target.tv_record_ldbm = null;
        target.tv_wt_type = null;
        target.z_zhwz = null;
        target.et_stake_num = null;
        target.et_stake_num_small = null;
        target.tv_bhtype = null;
        target.tv_bhname = null;
        target.ll_record_report_type = null;
        target.tv_label_record_report_type = null;
        target.tv_record_report_type = null;
        target.tv_jbdw_name_desc = null;
        target.tv_jbdw_name = null;
        target.z_jbdw_member = null;
        target.tv_jbdw_member = null;
        target.tv_level_type = null;
        target.z_done_time = null;
        target.tv_done_time = null;
        target.et_content = null;
        target.et_remark = null;
        target.ll_record_voice = null;
        target.iv_voice_play = null;
        target.ll_record_voice_start = null;
        target.ll_record_voice_finish = null;
        target.recyclerview_img = null;

        // Removing each listener matters because every anonymous listener holds the activity
        // captured at construction, so a view that keeps its listener keeps the activity
        // reachable; each field is then nulled so this object drops the view as well.
        view2131296805.setOnClickListener(null);
        view2131296805 = null;
        view2131298020.setOnClickListener(null);
        view2131298020 = null;
        view2131297184.setOnClickListener(null);
        view2131297184 = null;
        view2131297179.setOnClickListener(null);
        view2131297179 = null;
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131297190.setOnClickListener(null);
        view2131297190 = null;
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
        view2131297170.setOnClickListener(null);
        view2131297170 = null;
        view2131297187.setOnClickListener(null);
        view2131297187 = null;
        view2131297174.setOnClickListener(null);
        view2131297174 = null;
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
        view2131296780.setOnClickListener(null);
        view2131296780 = null;
        view2131296781.setOnClickListener(null);
        view2131296781 = null;
        view2131297690.setOnClickListener(null);
        view2131297690 = null;
        view2131297691.setOnClickListener(null);
        view2131297691 = null;
    }
}
