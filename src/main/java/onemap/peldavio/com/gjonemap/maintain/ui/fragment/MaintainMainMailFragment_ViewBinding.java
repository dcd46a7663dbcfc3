/*
 * Connects a MaintainMainMailFragment to the views of its inflated layout. The constructor looks
 * up each required view in source and stores it in the fragment's fields, and it sends taps on
 * tv_search to the fragment's onViewClicked. unbind reverses both steps, and it can be called only
 * once.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;

public class MaintainMainMailFragment_ViewBinding implements Unbinder {
    private MaintainMainMailFragment target;

    /**
     * This field holds tv_search only so that unbind can remove its listener, because the binding
     * assigns no fragment field for it.
     */
    private View viewTvSearch;

    @UiThread
    public MaintainMainMailFragment_ViewBinding(final MaintainMainMailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the quoted field, if source lacks the
        // id or the view is not of the given class, so a layout mismatch fails here when the
        // binding is made.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewTvSearch = view;
        // ButterKnife's debouncing listener ignores further clicks until its re-enable post runs
        // on the main thread, so a quick double tap reaches onViewClicked only once.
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
        MaintainMainMailFragment target = this.target;
        // The local copy lets the fields below be cleared after this.target is reset, and a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.et_search_name = null;
        target.recyclerview = null;
        target.swipeLayout = null;

        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
