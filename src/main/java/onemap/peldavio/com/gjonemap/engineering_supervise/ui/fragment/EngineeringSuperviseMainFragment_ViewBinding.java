/*
 * Butter Knife view binding for EngineeringSuperviseMainFragment. The constructor finds views in
 * the inflated layout and assigns six view fields on the fragment. It also attaches debounced
 * click listeners to eleven views, and every one of them calls the fragment's single
 * onViewClicked, so that method must branch on the view id. Each clicked view is kept in a private
 * field so that unbind can detach its listener. unbind clears everything once, and a second call
 * throws IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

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

public class EngineeringSuperviseMainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null doubles as the marker that the bindings are already
     * cleared.
     */
    private EngineeringSuperviseMainFragment target;
    /**
     * These eleven fields each hold one view that got a click listener in the constructor. Only
     * unbind reads them, to remove that listener.
     */
    private View view2131296864;
    private View view2131296865;
    private View view2131296866;
    private View view2131296867;
    private View view2131296868;
    private View view2131296869;
    private View view2131296870;
    private View view2131296871;
    private View view2131298303;
    private View view2131298304;
    private View view2131298387;

    @UiThread
    public EngineeringSuperviseMainFragment_ViewBinding(final EngineeringSuperviseMainFragment target, View source) {
        this.target = target;
        // This view is both a fragment field and a click target, so it is found once, cast to
        // ImageView and then given its listener.
        View view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'iv_map_control_gps' and method 'onViewClicked'");
        target.iv_map_control_gps = Utils.castView(view, R.id.iv_map_control_gps, "field 'iv_map_control_gps'", ImageView.class);
        this.view2131296867 = view;
        // Butter Knife's debouncing listeners share one enabled flag. A second click in the same
        // main-thread frame, on this view or any other debounced view, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. These display-only
        // views get no listener.
        target.tv_map_control_gps_bg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tv_map_control_gps_bg'", TextView.class);
        target.tv_map_control_gps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tv_map_control_gps'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onViewClicked'");
        target.iv_map_control_tuceng = Utils.castView(view2, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
        this.view2131296871 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // z_title and z_map_control are assigned as LinearLayout and get no click handling here.
        target.z_title = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'z_title'", LinearLayout.class);
        target.z_map_control = Utils.findRequiredViewAsType(source, R.id.z_map_control, "field 'z_map_control'", LinearLayout.class);

        // From here on, views are bound only for clicks and have no fragment field, so the local
        // variable is reused. Some are looked up by raw numeric id instead of an R.id constant,
        // but the lookup works the same way.
        view = Utils.findRequiredView(source, 2131296865, "method 'onViewClicked'");
        this.view2131296865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296870, "method 'onViewClicked'");
        this.view2131296870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296869, "method 'onViewClicked'");
        this.view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296864, "method 'onViewClicked'");
        this.view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296866, "method 'onViewClicked'");
        this.view2131296866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296868, "method 'onViewClicked'");
        this.view2131296868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131298387, "method 'onViewClicked'");
        this.view2131298387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // gc_btn_jindu is stored in view2131298304, and unbind clears it under that name.
        view = Utils.findRequiredView(source, R.id.gc_btn_jindu, "method 'onViewClicked'");
        this.view2131298304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_title_print is stored in view2131298303.
        view = Utils.findRequiredView(source, R.id.tv_title_print, "method 'onViewClicked'");
        this.view2131298303 = view;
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
        EngineeringSuperviseMainFragment engineeringSuperviseMainFragment = this.target;
        if (engineeringSuperviseMainFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            engineeringSuperviseMainFragment.iv_map_control_gps = null;
            engineeringSuperviseMainFragment.tv_map_control_gps_bg = null;
            engineeringSuperviseMainFragment.tv_map_control_gps = null;
            engineeringSuperviseMainFragment.iv_map_control_tuceng = null;
            engineeringSuperviseMainFragment.z_title = null;
            engineeringSuperviseMainFragment.z_map_control = null;
            // Detaching the listener stops clicks after unbind from reaching a fragment whose view
            // fields are already null.
            this.view2131296867.setOnClickListener(null);
            this.view2131296867 = null;
            this.view2131296871.setOnClickListener(null);
            this.view2131296871 = null;
            this.view2131296865.setOnClickListener(null);
            this.view2131296865 = null;
            this.view2131296870.setOnClickListener(null);
            this.view2131296870 = null;
            this.view2131296869.setOnClickListener(null);
            this.view2131296869 = null;
            this.view2131296864.setOnClickListener(null);
            this.view2131296864 = null;
            this.view2131296866.setOnClickListener(null);
            this.view2131296866 = null;
            this.view2131296868.setOnClickListener(null);
            this.view2131296868 = null;
            this.view2131298387.setOnClickListener(null);
            this.view2131298387 = null;
            this.view2131298304.setOnClickListener(null);
            this.view2131298304 = null;
            this.view2131298303.setOnClickListener(null);
            this.view2131298303 = null;
        }
    }
}
