/*
 * Assigns six view fields of MaintainSafeMainMainFragment and attaches onViewClicked to eleven
 * clickable views, each through its own debouncing listener, so the fragment's single handler must
 * tell them apart by the view it receives. Two clickable views, the GPS and layer buttons, are
 * also stored as ImageView fields; the other nine are held only here so unbind can detach them.
 * unbind clears the fields, detaches all eleven listeners, and throws if called again.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeMainMainFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on it.
     */
    private MaintainSafeMainMainFragment target;
    /**
     * Each holder keeps one clickable view for unbind. Their names do not follow the ids they
     * hold: viewIvMapControlDingwei holds iv_map_control_location and viewIvMapControlBohao holds
     * iv_map_control_jpd.
     */
    private View viewIvMapControlBohao;
    private View viewIvMapControlDingwei;
    private View viewIvMapControlXundian;
    private View viewIvMapControlGps;
    private View viewIvMapControlYinhuan;
    private View viewIvMapControlSossearch;
    private View viewIvMapControlSongxin;
    private View viewIvMapControlTuceng;
    private View viewTvMapControlSearch;
    private View viewTvMapControlLocation;
    private View viewTvTitleRx;

    @UiThread
    public MaintainSafeMainMainFragment_ViewBinding(final MaintainSafeMainMainFragment target, View source) {
        this.target = target;
        // The found view serves both as a field and as a click source, so the message names both
        // the field and the method.
        View view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'iv_map_control_gps' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView.
        target.iv_map_control_gps = Utils.castView(view, R.id.iv_map_control_gps, "field 'iv_map_control_gps'", ImageView.class);
        // Stored so unbind can remove this listener.
        this.viewIvMapControlGps = view;
        // Each debounced listener ignores a click that follows another too quickly, then forwards
        // the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain view fields with no click handling.
        target.tv_map_control_gps_bg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tv_map_control_gps_bg'", TextView.class);
        target.tv_map_control_gps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tv_map_control_gps'", TextView.class);
        // The layer button is, like the GPS button, both a field and a click source.
        view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onViewClicked'");
        target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
        this.viewIvMapControlTuceng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Layout containers bound for the fragment's own use; no listener is attached.
        target.z_title = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'z_title'", LinearLayout.class);
        target.z_map_control = Utils.findRequiredViewAsType(source, R.id.z_map_control, "field 'z_map_control'", LinearLayout.class);
        // From here on, views are only click sources and are not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_map_control_location, "method 'onViewClicked'");
        this.viewIvMapControlDingwei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_to, "method 'onViewClicked'");
        // iv_map_control_to is held in viewIvMapControlSongxin.
        this.viewIvMapControlSongxin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_search, "method 'onViewClicked'");
        // iv_map_control_search is held in viewIvMapControlSossearch.
        this.viewIvMapControlSossearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_jpd, "method 'onViewClicked'");
        this.viewIvMapControlBohao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reportDucha, "method 'onViewClicked'");
        // btn_reportDucha is held in viewIvMapControlXundian, and btn_reportLxDay below in
        // viewIvMapControlYinhuan.
        this.viewIvMapControlXundian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reportLxDay, "method 'onViewClicked'");
        this.viewIvMapControlYinhuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_map_back, "method 'onViewClicked'");
        // z_map_back is held in viewTvTitleRx.
        this.viewTvTitleRx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_zoom_in, "method 'onViewClicked'");
        // Zoom-in is held in viewTvMapControlLocation and zoom-out below in
        // viewTvMapControlSearch, despite those names.
        this.viewTvMapControlLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_zoom_out, "method 'onViewClicked'");
        this.viewTvMapControlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainSafeMainMainFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so a repeat call fails at the check above.
        this.target = null;
        target.iv_map_control_gps = null;
        target.tv_map_control_gps_bg = null;
        target.tv_map_control_gps = null;
        target.iv_map_control_tuceng = null;
        target.z_title = null;
        target.z_map_control = null;
        // Each listener is set to null before its holder is dropped, removing the view's reference
        // to the fragment; all eleven holders are handled.
        this.viewIvMapControlGps.setOnClickListener(null);
        this.viewIvMapControlGps = null;
        this.viewIvMapControlTuceng.setOnClickListener(null);
        this.viewIvMapControlTuceng = null;
        this.viewIvMapControlDingwei.setOnClickListener(null);
        this.viewIvMapControlDingwei = null;
        this.viewIvMapControlSongxin.setOnClickListener(null);
        this.viewIvMapControlSongxin = null;
        this.viewIvMapControlSossearch.setOnClickListener(null);
        this.viewIvMapControlSossearch = null;
        this.viewIvMapControlBohao.setOnClickListener(null);
        this.viewIvMapControlBohao = null;
        this.viewIvMapControlXundian.setOnClickListener(null);
        this.viewIvMapControlXundian = null;
        this.viewIvMapControlYinhuan.setOnClickListener(null);
        this.viewIvMapControlYinhuan = null;
        this.viewTvTitleRx.setOnClickListener(null);
        this.viewTvTitleRx = null;
        this.viewTvMapControlLocation.setOnClickListener(null);
        this.viewTvMapControlLocation = null;
        this.viewTvMapControlSearch.setOnClickListener(null);
        this.viewTvMapControlSearch = null;
    }
}
