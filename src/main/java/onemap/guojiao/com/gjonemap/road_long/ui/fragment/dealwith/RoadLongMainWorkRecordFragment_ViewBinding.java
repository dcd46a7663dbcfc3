/*
 * Attaches a RoadLongMainWorkRecordFragment to its inflated layout. The constructor fills the
 * fragment's search field, list and refresh layout by id. It also gives the search and history
 * buttons debouncing listeners that both call onViewClicked, which branches on the view id. The
 * two button views are held here only so unbind can detach them; unbind clears fields and
 * listeners and throws if called a second time.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment.dealwith;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongMainWorkRecordFragment_ViewBinding implements Unbinder {
    private RoadLongMainWorkRecordFragment target;

    private View searchView;
    private View historyView;

    @UiThread
    public RoadLongMainWorkRecordFragment_ViewBinding(final RoadLongMainWorkRecordFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout missing one of these ids, or holding a widget of
        // another type, makes the constructor throw.
        target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // The buttons get no fragment field; the reference kept here is the only one unbind can
        // use to remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
        historyView = view;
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
        RoadLongMainWorkRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search_name = null;
        target.recyclerview = null;
        target.swipeLayout = null;

        searchView.setOnClickListener(null);
        searchView = null;
        historyView.setOnClickListener(null);
        historyView = null;
    }
}
