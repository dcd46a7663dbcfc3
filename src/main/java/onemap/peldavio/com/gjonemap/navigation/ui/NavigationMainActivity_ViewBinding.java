/*
 * Binds NavigationMainActivity's annotated view fields and click handlers to the views under a
 * given root. The constructor looks up each required view, assigns the matching activity field and
 * gives each clickable view a DebouncingOnClickListener that calls the activity's onViewClicked.
 * The clickable views are also kept in fields of this class so that unbind can remove their
 * listeners later. unbind then clears the activity's fields and those views, and it may be called
 * only once.
 */
package onemap.peldavio.com.gjonemap.navigation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class NavigationMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private NavigationMainActivity target;
    /**
     * This field and the nine after it each hold one clickable view, kept only so that unbind can
     * detach its listener and drop the reference.
     */
    private View view2131296867;
    private View view2131296871;
    private View view2131296865;
    private View view2131296870;
    private View view2131296869;
    private View view2131296864;
    private View view2131296866;
    private View view2131296868;
    private View view2131298387;
    private View view2131298448;

    /**
     * Must run on the UI thread; a required view missing from source makes the lookup fail with
     * the quoted field or method description.
     */
    @UiThread
    public NavigationMainActivity_ViewBinding(final NavigationMainActivity target, View source) {
        this.target = target;

        View view;
        // Views used only as fields are found and cast to their declared type in a single step.
        target.z_title = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'z_title'", LinearLayout.class);
        target.z_map_control = Utils.findRequiredViewAsType(source, R.id.z_map_control, "field 'z_map_control'", LinearLayout.class);
        target.z_patrol_search = Utils.findRequiredViewAsType(source, R.id.z_patrol_search, "field 'z_patrol_search'", LinearLayout.class);
        target.et_patrol_search_name = Utils.findRequiredViewAsType(source, R.id.et_patrol_search_name, "field 'et_patrol_search_name'", EditText.class);
        target.z_patrol_start = Utils.findRequiredViewAsType(source, R.id.z_patrol_start, "field 'z_patrol_start'", LinearLayout.class);
        // Views used both as a field and as a click source are found once, cast for the field,
        // stored, and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'iv_map_control_gps' and method 'onViewClicked'");
        target.iv_map_control_gps = Utils.castView(view, R.id.iv_map_control_gps, "field 'iv_map_control_gps'", ImageView.class);
        view2131296867 = view;
        // The debouncing listener passes the clicked view to onViewClicked, which picks the action
        // by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_map_control_gps_bg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tv_map_control_gps_bg'", TextView.class);
        target.tv_map_control_gps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tv_map_control_gps'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onViewClicked'");
        target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
        view2131296871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views used only for clicks get no activity field, only a stored reference and a
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_map_control_zoom_in, "method 'onViewClicked'");
        view2131296865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_zoom_out, "method 'onViewClicked'");
        view2131296870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_gps_locate, "method 'onViewClicked'");
        view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_type, "method 'onViewClicked'");
        view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_navigation, "method 'onViewClicked'");
        view2131296866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_extra, "method 'onViewClicked'");
        view2131296868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_tools, "method 'onViewClicked'");
        view2131298387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_search, "method 'onViewClicked'");
        view2131298448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call through to it.
     */
    @CallSuper
    @Override
    public void unbind() {
        NavigationMainActivity target = this.target;
        // Throws on a second call, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.z_title = null;
        target.z_map_control = null;
        target.z_patrol_search = null;
        target.et_patrol_search_name = null;
        target.z_patrol_start = null;
        target.iv_map_control_gps = null;
        target.tv_map_control_gps_bg = null;
        target.tv_map_control_gps = null;
        target.iv_map_control_tuceng = null;

        // Removing each listener drops that view's reference back to the activity before the
        // stored view is cleared.
        view2131296867.setOnClickListener(null);
        view2131296867 = null;
        view2131296871.setOnClickListener(null);
        view2131296871 = null;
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
        view2131298448.setOnClickListener(null);
        view2131298448 = null;
    }
}
