/*
 * Wires the views of RoadLongWorkTaskAssignedActivity to its fields and its click handler, and
 * undoes that wiring in unbind. The constructor looks up each view by id in source, stores twelve
 * views on the target's fields, and gives eight views a debouncing click listener that forwards to
 * target.onViewClicked. Four of those clickable views are also fields; the other four are
 * clickable only. Each clickable view is kept in its own field here so unbind can detach its
 * listener, and unbind nulls the target's fields and may run only once.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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

/**
 * Holds the target until unbind; a null target marks the bindings as cleared.
 */
public class RoadLongWorkTaskAssignedActivity_ViewBinding implements Unbinder {
    private RoadLongWorkTaskAssignedActivity target;

    /**
     * These eight fields keep the clickable views only so unbind can remove their listeners.
     */
    private View viewJbdwName;
    private View viewJbdwMember;
    private View viewDoneTime;
    private View viewLevelType;
    private View viewBack;
    private View viewVoicePlay;
    private View viewClose;
    private View viewSubmit;

    /**
     * Must run on the UI thread, as the annotation marks; each required lookup throws if its id is
     * absent from source, naming the field or method in the message.
     */
    @UiThread
    public RoadLongWorkTaskAssignedActivity_ViewBinding(final RoadLongWorkTaskAssignedActivity target, View source) {
        this.target = target;

        View view;
        // The description names both a field and a method because this one view is stored on the
        // target and also handles taps.
        view = Utils.findRequiredView(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and throws with the given description
        // if it is not.
        target.tv_jbdw_name = Utils.castView(view, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
        viewJbdwName = view;
        // The debouncing listener ignores taps that follow the first one until it re-enables
        // itself, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jbdw_member, "field 'tv_jbdw_member' and method 'onViewClicked'");
        target.tv_jbdw_member = Utils.castView(view, R.id.tv_jbdw_member, "field 'tv_jbdw_member'", TextView.class);
        viewJbdwMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done_time, "field 'tv_done_time' and method 'onViewClicked'");
        target.tv_done_time = Utils.castView(view, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
        viewDoneTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level_type, "field 'tv_level_type' and method 'onViewClicked'");
        target.tv_level_type = Utils.castView(view, R.id.tv_level_type, "field 'tv_level_type'", TextView.class);
        viewLevelType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views: a typed lookup with no listener and nothing kept here for unbind.
        target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
        target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
        target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
        target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);

        // Clickable-only view: kept here for unbind but not stored on the target, since the
        // activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_play, "method 'onViewClicked'");
        viewVoicePlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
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

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        // A local copy keeps the target reachable for nulling its fields after this.target is
        // cleared.
        RoadLongWorkTaskAssignedActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity finds null, so it must not touch its
        // views once unbound.
        target.tv_jbdw_name = null;
        target.tv_jbdw_member = null;
        target.tv_done_time = null;
        target.tv_level_type = null;
        target.tv_xz_name = null;
        target.tv_lxbm = null;
        target.tv_zhwz = null;
        target.tv_content = null;
        target.z_voice_all = null;
        target.tv_voice_length = null;
        target.et_remark = null;
        target.recyclerview_img = null;

        // Each listener is removed before its view is dropped, so the views no longer hold
        // listeners that point back to the target.
        viewJbdwName.setOnClickListener(null);
        viewJbdwName = null;
        viewJbdwMember.setOnClickListener(null);
        viewJbdwMember = null;
        viewDoneTime.setOnClickListener(null);
        viewDoneTime = null;
        viewLevelType.setOnClickListener(null);
        viewLevelType = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewVoicePlay.setOnClickListener(null);
        viewVoicePlay = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
