/*
 * Connects a RoadLongMeDetailEditActivity to the views of its layout and wires up its click
 * handling. The constructor looks up each view under the given root and stores it in a field of
 * the target. For eleven clickable views it also installs a debouncing listener that passes the
 * clicked view to target.onViewClicked, which then branches on the view's id. The views that carry
 * listeners are kept in this object's own fields. That lets unbind, which may run only once,
 * detach every listener and clear every target field.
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

public class RoadLongMeDetailEditActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value means the binding has already been cleared, and unbind
     * checks for that to detect a second call.
     */
    private RoadLongMeDetailEditActivity target;

    /**
     * Each of these fields keeps a view that received a click listener, whether or not the
     * activity also has a field for it. Its only use is letting unbind remove that listener later.
     */
    private View view2131298020;
    private View view2131297184;
    private View view2131297179;
    private View view2131297178;
    private View view2131296779;
    private View view2131296782;
    private View view2131296780;
    private View view2131296781;
    private View view2131297690;
    private View view2131297691;
    private View view2131296805;

    /**
     * Must run on the main thread, after the target's layout has been inflated under source.
     * findRequiredViewAsType throws an exception naming the quoted field when an id is missing or
     * the view has a different class. So a layout edit that drops or retypes one of these views
     * breaks the activity at creation, not later with a null field.
     */
    @UiThread
    public RoadLongMeDetailEditActivity_ViewBinding(final RoadLongMeDetailEditActivity target, View source) {
        this.target = target;

        // Reused as a scratch slot for each view that gets a listener, because those views are
        // fetched with findRequiredView rather than by type.
        View view;
        target.tv_collect_time = Utils.findRequiredViewAsType(source, 2131297452, "field 'tv_collect_time'", TextView.class);
        target.tv_xz_name = Utils.findRequiredViewAsType(source, 2131297931, "field 'tv_xz_name'", TextView.class);
        target.tv_lxbm = Utils.findRequiredViewAsType(source, 2131297684, "field 'tv_lxbm'", TextView.class);
        target.tv_record_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_record_ldbm, "field 'tv_record_ldbm'", TextView.class);
        target.et_stake_num = Utils.findRequiredViewAsType(source, 2131296640, "field 'et_stake_num'", EditText.class);
        target.et_stake_num_small = Utils.findRequiredViewAsType(source, 2131296641, "field 'et_stake_num_small'", EditText.class);
        target.ll_record_report_type = Utils.findRequiredViewAsType(source, 2131296942, "field 'll_record_report_type'", LinearLayout.class);
        target.tv_label_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_label_record_report_type, "field 'tv_label_record_report_type'", TextView.class);
        target.tv_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_record_report_type, "field 'tv_record_report_type'", TextView.class);
        target.tv_jbdw_name_desc = Utils.findRequiredViewAsType(source, 2131297616, "field 'tv_jbdw_name_desc'", TextView.class);
        target.tv_jbdw_name = Utils.findRequiredViewAsType(source, 2131297615, "field 'tv_jbdw_name'", TextView.class);
        target.tv_jbdw_member = Utils.findRequiredViewAsType(source, 2131297614, "field 'tv_jbdw_member'", TextView.class);
        target.tv_level_type = Utils.findRequiredViewAsType(source, 2131297665, "field 'tv_level_type'", TextView.class);
        target.z_done_time = Utils.findRequiredViewAsType(source, 2131298054, "field 'z_done_time'", LinearLayout.class);
        target.tv_done_time = Utils.findRequiredViewAsType(source, 2131297515, "field 'tv_done_time'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, 2131296574, "field 'et_content'", EditText.class);
        target.z_remark = Utils.findRequiredViewAsType(source, 2131298171, "field 'z_remark'", LinearLayout.class);
        target.et_remark = Utils.findRequiredViewAsType(source, 2131296635, "field 'et_remark'", EditText.class);
        target.ll_record_voice = Utils.findRequiredViewAsType(source, 2131296943, "field 'll_record_voice'", LinearLayout.class);
        // This view is both an activity field and a click source. It is fetched once and cast to
        // ImageView for the field, and that same instance gets the listener; the description
        // string covers both uses in any error message.
        view = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'iv_voice_play' and method 'onViewClicked'");
        target.iv_voice_play = Utils.castView(view, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
        view2131296805 = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a rapid double tap reaches onViewClicked once. Every listener here passes the clicked
        // view along because one handler serves all of them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_record_voice_start = Utils.findRequiredViewAsType(source, 2131296945, "field 'll_record_voice_start'", LinearLayout.class);
        target.ll_record_voice_finish = Utils.findRequiredViewAsType(source, 2131296944, "field 'll_record_voice_finish'", LinearLayout.class);
        target.recyclerview_img = Utils.findRequiredViewAsType(source, 2131297139, "field 'recyclerview_img'", RecyclerView.class);
        // The remaining ten views only get a listener and have no activity field, so the activity
        // can tell them apart only by id inside onViewClicked.
        view = Utils.findRequiredView(source, 2131298020, "method 'onViewClicked'");
        view2131298020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297184, "method 'onViewClicked'");
        view2131297184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297179, "method 'onViewClicked'");
        view2131297179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297178, "method 'onViewClicked'");
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296779, "method 'onViewClicked'");
        view2131296779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296782, "method 'onViewClicked'");
        view2131296782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296780, "method 'onViewClicked'");
        view2131296780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296781, "method 'onViewClicked'");
        view2131296781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297690, "method 'onViewClicked'");
        view2131297690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297691, "method 'onViewClicked'");
        view2131297691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called once per binding; a second call finds the target already null and throws
     * instead of clearing fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the rest of the method
        // can still reach the activity while the binding already counts as cleared.
        RoadLongMeDetailEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field releases the activity's references to the view tree, so code running
        // after unbind will see null rather than stale views.
        target.tv_collect_time = null;
        target.tv_xz_name = null;
        target.tv_lxbm = null;
        target.tv_record_ldbm = null;
        target.et_stake_num = null;
        target.et_stake_num_small = null;
        target.ll_record_report_type = null;
        target.tv_label_record_report_type = null;
        target.tv_record_report_type = null;
        target.tv_jbdw_name_desc = null;
        target.tv_jbdw_name = null;
        target.tv_jbdw_member = null;
        target.tv_level_type = null;
        target.z_done_time = null;
        target.tv_done_time = null;
        target.et_content = null;
        target.z_remark = null;
        target.et_remark = null;
        target.ll_record_voice = null;
        target.iv_voice_play = null;
        target.ll_record_voice_start = null;
        target.ll_record_voice_finish = null;
        target.recyclerview_img = null;

        // Detaching the listeners stops later clicks from calling onViewClicked after the
        // activity's view fields have been set to null. It also drops each listener's captured
        // reference to the activity.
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
