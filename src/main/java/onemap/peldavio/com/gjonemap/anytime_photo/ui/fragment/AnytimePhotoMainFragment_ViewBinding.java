/*
 * Connects a fragment to the views of its inflated layout. The constructor looks up each view by
 * id in source, stores six of them into the fragment's fields, and gives ten of them a click
 * listener that forwards to the fragment's single onViewClicked, which must tell the controls
 * apart by the clicked view. The constructor must run before the fragment touches those fields.
 * unbind undoes both the field assignments and the listeners, and a second unbind throws.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment;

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

public class AnytimePhotoMainFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set in the constructor and nulled by unbind, which reads null here
     * as proof that the bindings were already released.
     */
    private AnytimePhotoMainFragment target;

    /**
     * Each of these fields keeps one clickable view so that unbind can later remove its listener;
     * views bound only for a click have no fragment field, so these fields are their only
     * reference here.
     */
    private View view2131296867;
    private View view2131296871;
    private View view2131296880;
    private View view2131296865;
    private View view2131296870;
    private View view2131296869;
    private View view2131296864;
    private View view2131296866;
    private View view2131296868;
    private View view2131298387;

    @UiThread
    public AnytimePhotoMainFragment_ViewBinding(final AnytimePhotoMainFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws IllegalStateException, quoting the description
        // string, when source has no view with this id, so a layout missing any control fails at
        // bind time rather than at the first click.
        view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'iv_map_control_gps' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field description
        // if the layout holds another type under this id.
        target.iv_map_control_gps = Utils.castView(view, R.id.iv_map_control_gps, "field 'iv_map_control_gps'", ImageView.class);
        view2131296867 = view;
        // The debouncing base class from ButterKnife ignores further clicks until a re-enable it
        // posts to the main thread has run, so taps in quick succession, even on different
        // controls, reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text views are needed only as fields, so they get no listener and no view field.
        target.tv_map_control_gps_bg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tv_map_control_gps_bg'", TextView.class);
        target.tv_map_control_gps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tv_map_control_gps'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onViewClicked'");
        target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
        view2131296871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.z_map_control = Utils.findRequiredViewAsType(source, R.id.z_map_control, "field 'z_map_control'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_patrol_start, "field 'iv_patrol_start' and method 'onViewClicked'");
        target.iv_patrol_start = Utils.castView(view, R.id.iv_patrol_start, "field 'iv_patrol_start'", ImageView.class);
        view2131296880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views are bound for their clicks only; the fragment holds no field for
        // them.
        view = Utils.findRequiredView(source, R.id.iv_map_control_zoom_in, "method 'onViewClicked'");
        view2131296865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_zoom_out, "method 'onViewClicked'");
        view2131296870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_locate, "method 'onViewClicked'");
        view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_bg, "method 'onViewClicked'");
        view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_navigation, "method 'onViewClicked'");
        view2131296866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_gps_bg, "method 'onViewClicked'");
        view2131296868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_map_control_btn, "method 'onViewClicked'");
        view2131298387 = view;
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
        AnytimePhotoMainFragment target = this.target;
        // Stops a repeated unbind; the earlier call already cleared everything below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the clearing work makes any later unbind fail at the check above.
        this.target = null;

        // Drops the fragment's references to views of a layout that may be going away.
        target.iv_map_control_gps = null;
        target.tv_map_control_gps_bg = null;
        target.tv_map_control_gps = null;
        target.iv_map_control_tuceng = null;
        target.z_map_control = null;
        target.iv_patrol_start = null;

        // Each view's listener is an anonymous class holding target, so clearing it cuts the path
        // from the view back to the fragment; the listener is removed before its view field is
        // nulled, and reversing that pair would leave no reference to clear it through.
        view2131296867.setOnClickListener(null);
        view2131296867 = null;
        view2131296871.setOnClickListener(null);
        view2131296871 = null;
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131296865.setOnClickListener(null);
        view2131296865 = null;
        view2131296870.setOnClickListener(null);
        view2131296870 = null;
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
        view2131296864.setOnClickListener(null);
        view2131296864 = null;
        view2131296866.setOnClickListener(null);
        view2131296866 = null;
        view2131296868.setOnClickListener(null);
        view2131296868 = null;
        view2131298387.setOnClickListener(null);
        view2131298387 = null;
    }
}
