/*
 * Binds the activity's view fields and click handling to a layout root, and undoes that binding.
 * The constructor looks up each required view by id, assigns the fields on the target, and sends
 * clicks from seven views to target.onViewClicked through debouncing listeners. unbind clears the
 * fields, detaches those listeners and drops the target, so it can run only once.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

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

public class MaintainWorkTaskAssignedActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as cleared.
     */
    private MaintainWorkTaskAssignedActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewJbdwName;
    private View viewJbdwMember;
    private View viewDoneTime;
    private View viewBack;
    private View viewVoicePlay;
    private View viewCancel;
    private View viewOk;

    @UiThread
    public MaintainWorkTaskAssignedActivity_ViewBinding(final MaintainWorkTaskAssignedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name' and method 'onViewClicked'");
        target.tv_jbdw_name = Utils.castView(view, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
        viewJbdwName = view;
        // The debouncing listener forwards to onViewClicked, which switches on the view id to pick
        // the action.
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

        // These views take no clicks, so they are only looked up and cast onto the target's
        // fields.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
        target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);

        // Back, voice play, cancel and ok have no fields on the activity. They are looked up only
        // to attach the click handler.
        view = Utils.findRequiredView(source, R.id.tv_ib_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.z_voice_play, "method 'onViewClicked'");
        viewVoicePlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        viewOk = view;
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
        MaintainWorkTaskAssignedActivity target = this.target;
        // A second call throws, because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer point at the old layout.
        target.tv_jbdw_name = null;
        target.tv_jbdw_member = null;
        target.tv_done_time = null;
        target.tv_content = null;
        target.z_voice_all = null;
        target.tv_voice_length = null;
        target.et_remark = null;
        target.recyclerview_img = null;

        // Detaches each listener so the views stop holding the target through the click callbacks.
        viewJbdwName.setOnClickListener(null);
        viewJbdwName = null;
        viewJbdwMember.setOnClickListener(null);
        viewJbdwMember = null;
        viewDoneTime.setOnClickListener(null);
        viewDoneTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewVoicePlay.setOnClickListener(null);
        viewVoicePlay = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewOk.setOnClickListener(null);
        viewOk = null;

    }
}
