/*
 * ButterKnife binding for the assign activity. The constructor finds each required view in the
 * source view, writes it into the activity's package-private fields, and gives the clickable ones
 * debouncing listeners that all call onViewClicked. The eight clickable views are also kept here
 * so unbind can detach their listeners. unbind clears the target's fields and those listeners, and
 * a second call throws.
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

public class RoadLongWorkRecordAssignedActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private RoadLongWorkRecordAssignedActivity target;

    /**
     * Held only so unbind can remove the click listeners later.
     */
    private View viewJbdwName;
    private View viewJbdwMember;
    private View viewDoneTime;
    private View viewLevelType;
    private View viewBack;
    private View viewPlayVoice;
    private View viewCancel;
    private View viewSubmit;

    @UiThread
    public RoadLongWorkRecordAssignedActivity_ViewBinding(final RoadLongWorkRecordAssignedActivity target,
                                                          View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name' and method 'onViewClicked'");
        target.tv_jbdw_name = Utils.castView(view, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
        viewJbdwName = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a quick double tap calls onViewClicked only once.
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
        // Views with no click handler are found and cast in one call.
        target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
        target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
        target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
        target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
        // back, v_play_voice, z_cancel and z_submit have no field in the activity and are bound
        // only for clicks.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_play_voice, "method 'onViewClicked'");
        viewPlayVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RoadLongWorkRecordAssignedActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call trips the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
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

        // Removing each listener breaks the link from the view back to the activity before the
        // view reference is dropped.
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
        viewPlayVoice.setOnClickListener(null);
        viewPlayVoice = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
