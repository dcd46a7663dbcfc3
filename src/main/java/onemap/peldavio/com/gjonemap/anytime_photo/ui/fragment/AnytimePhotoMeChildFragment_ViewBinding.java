/*
 * Binds the fragment's recyclerview and swipeLayout fields to their views in source and clears
 * both in unbind. findRequiredViewAsType throws if either view is missing or of another type, and
 * a second unbind throws IllegalStateException. After unbind, swipeLayout is null, the state that
 * the fragment's setupRecyclerView checks before touching its views.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnytimePhotoMeChildFragment_ViewBinding implements Unbinder {
    private AnytimePhotoMeChildFragment target;

    @UiThread
    public AnytimePhotoMeChildFragment_ViewBinding(AnytimePhotoMeChildFragment target, View source) {
        this.target = target;

        // Both lookups run in the constructor, so the fields are set before the fragment uses
        // them.
        target.recyclerview = Utils.findRequiredViewAsType(source, 2131297325, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, 2131297632, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnytimePhotoMeChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.swipeLayout = null;
    }
}
