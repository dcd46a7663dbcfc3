/*
 * Connects a RoadLongMainWorkNoticeFragment to its inflated layout. The constructor looks up each
 * view by resource id in the source view and stores it in the matching fragment field. Clickable
 * views get a debouncing listener that forwards to the fragment's single onViewClicked method.
 * Views that only receive clicks are also held in this object's own fields, so unbind can later
 * detach their listeners. unbind must run once, after the constructor; it clears every fragment
 * field and listener it set, and a second call throws.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment.dealwith;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongMainWorkNoticeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null value is how unbind detects
     * that it already ran.
     */
    private RoadLongMainWorkNoticeFragment target;

    /**
     * Each of these holds a view whose click listener was set in the constructor, so unbind can
     * remove that listener. The first seven are the same objects as fragment fields; the last five
     * exist only here.
     */
    private View jbdwType1View;
    private View jbdwType2View;
    private View jbdwCunType1View;
    private View jbdwCunType2View;
    private View addCompanyView;
    private View voiceRecordView;
    private View voicePlayView;
    private View workNoticeClick1View;
    private View workNoticeClick2View;
    private View workNoticeClick3View;
    private View workNoticeClick4View;
    private View workNoticeClick5View;

    /**
     * Must run on the UI thread, and source is the root the lookups search. Every lookup is
     * required, so a layout lacking any of these ids makes construction throw instead of leaving a
     * field null.
     */
    @UiThread
    public RoadLongMainWorkNoticeFragment_ViewBinding(final RoadLongMainWorkNoticeFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text only feeds the exception message that names the failing field. The class
        // argument checks the view's type, so a different widget at this id also throws.
        target.z_work_notice_tab = Utils.findRequiredViewAsType(source, R.id.z_work_notice_tab, "field 'z_work_notice_tab'", LinearLayout.class);
        // These two tab views are bound as plain View, so any widget type is accepted at their
        // ids.
        target.v_work_notice_tab_1 = Utils.findRequiredView(source, R.id.v_work_notice_tab_1, "field 'v_work_notice_tab_1'");
        target.v_work_notice_tab_2 = Utils.findRequiredView(source, R.id.v_work_notice_tab_2, "field 'v_work_notice_tab_2'");
        target.z_work_notice_add = Utils.findRequiredViewAsType(source, R.id.z_work_notice_add, "field 'z_work_notice_add'", LinearLayout.class);
        target.tv_work_notice_add_time = Utils.findRequiredViewAsType(source, R.id.tv_work_notice_add_time, "field 'tv_work_notice_add_time'", TextView.class);
        // Clickable fields take two steps: the raw view is found once, then cast for the field.
        // That lets the same reference be stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.z_jbdw_type_1, "field 'z_jbdw_type_1' and method 'onViewClicked'");
        target.z_jbdw_type_1 = Utils.castView(view, R.id.z_jbdw_type_1, "field 'z_jbdw_type_1'", LinearLayout.class);
        jbdwType1View = view;
        // Butter Knife's debouncing listener drops a click that arrives while another debounced
        // click is still pending on the main thread, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same method with the clicked view, so
                // onViewClicked has to tell the controls apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_jbdw_type_2, "field 'z_jbdw_type_2' and method 'onViewClicked'");
        target.z_jbdw_type_2 = Utils.castView(view, R.id.z_jbdw_type_2, "field 'z_jbdw_type_2'", LinearLayout.class);
        jbdwType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_jbdw_cun_type_1, "field 'z_jbdw_cun_type_1' and method 'onViewClicked'");
        target.z_jbdw_cun_type_1 = Utils.castView(view, R.id.z_jbdw_cun_type_1, "field 'z_jbdw_cun_type_1'", LinearLayout.class);
        jbdwCunType1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_jbdw_cun_type_2, "field 'z_jbdw_cun_type_2' and method 'onViewClicked'");
        target.z_jbdw_cun_type_2 = Utils.castView(view, R.id.z_jbdw_cun_type_2, "field 'z_jbdw_cun_type_2'", LinearLayout.class);
        jbdwCunType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The add-company container is bound as a field only; clicks are taken by the text view
        // inside it, which is bound next.
        target.z_work_notice_add_company = Utils.findRequiredViewAsType(source, R.id.z_work_notice_add_company, "field 'z_work_notice_add_company'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_work_notice_add_company, "field 'tv_work_notice_add_company' and method 'onViewClicked'");
        target.tv_work_notice_add_company = Utils.castView(view, R.id.tv_work_notice_add_company, "field 'tv_work_notice_add_company'", TextView.class);
        addCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The content input and voice-length label are bound with no listener; in that area only
        // the record and play containers below react to taps.
        target.et_work_notice_add_content = Utils.findRequiredViewAsType(source, R.id.et_work_notice_add_content, "field 'et_work_notice_add_content'", EditText.class);
        target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
        view = Utils.findRequiredView(source, R.id.z_voice_record, "field 'z_voice_record' and method 'onViewClicked'");
        target.z_voice_record = Utils.castView(view, R.id.z_voice_record, "field 'z_voice_record'", LinearLayout.class);
        voiceRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_voice_play, "field 'z_voice_play' and method 'onViewClicked'");
        target.z_voice_play = Utils.castView(view, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
        voicePlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two recyclers, the annex row, its name label and the refresh layout are bound
        // without listeners, so this binding adds no behaviour to them.
        target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
        target.z_annex = Utils.findRequiredViewAsType(source, R.id.z_annex, "field 'z_annex'", RelativeLayout.class);
        target.tv_annex_name = Utils.findRequiredViewAsType(source, R.id.tv_annex_name, "field 'tv_annex_name'", TextView.class);
        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // From here on, views are needed only for their clicks. No fragment field is written, and
        // the reference lives solely in this binding's fields.
        view = Utils.findRequiredView(source, R.id.z_work_notice_tab_1, "method 'onViewClicked'");
        workNoticeClick1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_work_notice_tab_2, "method 'onViewClicked'");
        workNoticeClick2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_notice_submit, "method 'onViewClicked'");
        workNoticeClick3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_annex, "method 'onViewClicked'");
        workNoticeClick4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_annex_delete, "method 'onViewClicked'");
        workNoticeClick5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set. It can run only once, because target is cleared
     * first and any later call finds it null.
     */
    @Override
    @CallSuper
    public void unbind() {
        RoadLongMainWorkNoticeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because the field is cleared before the remaining work, a repeat call is rejected even
        // if a later line of this call throws.
        this.target = null;

        // Nulling the fragment's fields drops its references to the torn-down layout's views. Any
        // later use of them then fails as a null dereference instead of touching stale widgets.
        target.z_work_notice_tab = null;
        target.v_work_notice_tab_1 = null;
        target.v_work_notice_tab_2 = null;
        target.z_work_notice_add = null;
        target.tv_work_notice_add_time = null;
        target.z_jbdw_type_1 = null;
        target.z_jbdw_type_2 = null;
        target.z_jbdw_cun_type_1 = null;
        target.z_jbdw_cun_type_2 = null;
        target.z_work_notice_add_company = null;
        target.tv_work_notice_add_company = null;
        target.et_work_notice_add_content = null;
        target.tv_voice_length = null;
        target.z_voice_record = null;
        target.z_voice_play = null;
        target.recyclerview_img = null;
        target.z_annex = null;
        target.tv_annex_name = null;
        target.recyclerview_list = null;
        target.swipeLayout = null;

        // Each listener reaches the fragment through the captured target, so detaching them stops
        // these views from calling into the fragment after unbind.
        jbdwType1View.setOnClickListener(null);
        jbdwType1View = null;
        jbdwType2View.setOnClickListener(null);
        jbdwType2View = null;
        jbdwCunType1View.setOnClickListener(null);
        jbdwCunType1View = null;
        jbdwCunType2View.setOnClickListener(null);
        jbdwCunType2View = null;
        addCompanyView.setOnClickListener(null);
        addCompanyView = null;
        voiceRecordView.setOnClickListener(null);
        voiceRecordView = null;
        voicePlayView.setOnClickListener(null);
        voicePlayView = null;
        workNoticeClick1View.setOnClickListener(null);
        workNoticeClick1View = null;
        workNoticeClick2View.setOnClickListener(null);
        workNoticeClick2View = null;
        workNoticeClick3View.setOnClickListener(null);
        workNoticeClick3View = null;
        workNoticeClick4View.setOnClickListener(null);
        workNoticeClick4View = null;
        workNoticeClick5View.setOnClickListener(null);
        workNoticeClick5View = null;
    }
}
