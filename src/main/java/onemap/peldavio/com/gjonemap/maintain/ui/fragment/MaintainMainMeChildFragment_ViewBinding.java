/*
 * Binds a MaintainMainMeChildFragment to its layout. v_me_tab_1 and v_me_tab_2 are assigned as
 * untyped Views, the list and refresh views as typed fields, and rl_me_tab_1 and rl_me_tab_2 are
 * connected to the fragment's onViewClicked. unbind can be called only once, and it nulls those
 * fields and removes both listeners.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.maintain.ui.fragment.MaintainMainMeChildFragment;

public class MaintainMainMeChildFragment_ViewBinding implements Unbinder {
    private MaintainMainMeChildFragment target;

    /**
     * These hold the two tappable views only so that unbind can remove their listeners, because
     * the fragment gets no field for them.
     */
    private View viewRlMeTab1;
    private View viewRlMeTab2;

    @UiThread
    public MaintainMainMeChildFragment_ViewBinding(final MaintainMainMeChildFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView returns a plain View and checks no type, so these fields accept
        // whatever widget the layout declares under each id. A missing id still throws
        // IllegalStateException.
        target.v_me_tab_1 = Utils.findRequiredView(source, R.id.v_me_tab_1, "field 'v_me_tab_1'");
        target.v_me_tab_2 = Utils.findRequiredView(source, R.id.v_me_tab_2, "field 'v_me_tab_2'");
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // Both taps reach the same onViewClicked with the tapped view, so the fragment can tell
        // rl_me_tab_1 from rl_me_tab_2 only by the view it receives.
        view = Utils.findRequiredView(source, R.id.rl_me_tab_1, "method 'onViewClicked'");
        viewRlMeTab1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_me_tab_2, "method 'onViewClicked'");
        viewRlMeTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainMainMeChildFragment target = this.target;
        // A second unbind throws here because target was already reset. The local copy keeps the
        // object whose fields are cleared next.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_me_tab_1 = null;
        target.v_me_tab_2 = null;
        target.recyclerview = null;
        target.swipeLayout = null;

        // Removing the listeners releases the anonymous objects that capture target, so a late tap
        // can no longer reach the unbound fragment.
        viewRlMeTab1.setOnClickListener(null);
        viewRlMeTab1 = null;
        viewRlMeTab2.setOnClickListener(null);
        viewRlMeTab2 = null;
    }
}
