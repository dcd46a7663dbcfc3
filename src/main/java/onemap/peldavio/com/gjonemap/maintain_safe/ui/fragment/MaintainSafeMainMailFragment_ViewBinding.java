/*
 * Assigns the fragment's four view fields by id in the given layout and routes clicks on iv_finish
 * to onViewClicked through a debouncing listener. unbind clears those fields and the click
 * listener, and may run only once.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainSafeMainMailFragment_ViewBinding implements Unbinder {
    private MaintainSafeMainMailFragment target;
    /**
     * Kept so unbind can remove the click listener it sets.
     */
    private View viewIvFinish;

    @UiThread
    public MaintainSafeMainMailFragment_ViewBinding(final MaintainSafeMainMailFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has a different type,
        // naming the field in its message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        this.viewIvFinish = view;
        // The debouncing listener ignores a click that follows another too quickly before
        // forwarding it to onViewClicked.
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
        MaintainSafeMainMailFragment target = this.target;
        // target is null after a first unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the check above catches any repeat call.
        this.target = null;
        target.tv_title = null;
        target.et_search_name = null;
        target.recyclerview = null;
        target.swipeLayout = null;
        // Removing the listener drops the view's reference back to the fragment.
        this.viewIvFinish.setOnClickListener(null);
        this.viewIvFinish = null;
    }
}
