/*
 * Binds only WebViewActivity's back button, routing its taps to onViewClicked. unbind releases
 * that listener. No activity fields are assigned.
 */
package onemap.guojiao.com.gjonemap.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View leftImgBtnView;

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // Throws if leftImgBtn is absent from the layout, naming the method in the message.
        view = Utils.findRequiredView(source, R.id.leftImgBtn, "method 'onViewClicked'");
        leftImgBtnView = view;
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
        WebViewActivity target = this.target;
        // target is nulled on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        // Removing the listener drops the handler's reference to the activity.
        leftImgBtnView.setOnClickListener(null);
        leftImgBtnView = null;
    }
}
