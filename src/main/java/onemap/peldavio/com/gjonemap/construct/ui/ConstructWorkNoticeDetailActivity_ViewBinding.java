/*
 * Connects the layout of ConstructWorkNoticeDetailActivity to that activity through the Butter
 * Knife library. The constructor looks up each view by id in the given root view and stores it in
 * a field of the activity. It also attaches click handlers to three views. unbind later clears all
 * of this, so it must run only after the constructor, and only once.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ConstructWorkNoticeDetailActivity_ViewBinding implements Unbinder {
    private ConstructWorkNoticeDetailActivity target;

    /**
     * These three views are kept only so that unbind can detach their click listeners.
     */
    private View backView;
    private View voicePlayView;
    private View annexOpenView;

    @UiThread
    public ConstructWorkNoticeDetailActivity_ViewBinding(final ConstructWorkNoticeDetailActivity target, View source) {
        this.target = target;

        // This one local variable is reused for each of the three clickable views in turn.
        View view;
        // findRequiredViewAsType fails if the id is missing from source or the view has the wrong
        // class, and the quoted text names the field in that error, so the layout must contain
        // every one of these ids.
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_souce = Utils.findRequiredViewAsType(source, R.id.tv_souce, "field 'tv_souce'", TextView.class);
        target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
        target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
        target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
        target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
        target.z_annex_all = Utils.findRequiredViewAsType(source, R.id.z_annex_all, "field 'z_annex_all'", LinearLayout.class);
        target.tv_annex_name = Utils.findRequiredViewAsType(source, R.id.tv_annex_name, "field 'tv_annex_name'", TextView.class);
        target.z_unread = Utils.findRequiredViewAsType(source, R.id.z_unread, "field 'z_unread'", LinearLayout.class);
        target.z_unread_user = Utils.findRequiredViewAsType(source, R.id.z_unread_user, "field 'z_unread_user'", RelativeLayout.class);
        target.tv_unread_num = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tv_unread_num'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // rx_back, voice_play and z_annex_open all call the same onViewClicked, so the activity
        // must tell them apart by the id of the View it receives.
        view = Utils.findRequiredView(source, R.id.rx_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops quick repeat clicks, so a double tap leads to one
        // onViewClicked call rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_play, "method 'onViewClicked'");
        voicePlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_annex_open, "method 'onViewClicked'");
        annexOpenView = view;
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
        ConstructWorkNoticeDetailActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views are, so a failure partway through unbinding still
        // makes any later call fail at the check above.
        this.target = null;

        // Setting these fields to null releases the activity's hold on the views, which are then
        // null to any later code in the activity.
        target.tv_create_time = null;
        target.tv_content = null;
        target.tv_souce = null;
        target.z_voice_all = null;
        target.tv_voice_length = null;
        target.z_img_all = null;
        target.recyclerview_img = null;
        target.z_annex_all = null;
        target.tv_annex_name = null;
        target.z_unread = null;
        target.z_unread_user = null;
        target.tv_unread_num = null;
        target.recyclerview = null;

        // Each listener is removed so that the view no longer refers to the activity through the
        // listener.
        backView.setOnClickListener(null);
        backView = null;
        voicePlayView.setOnClickListener(null);
        voicePlayView = null;
        annexOpenView.setOnClickListener(null);
        annexOpenView = null;
    }
}
