/*
 * Static entry points that return observables of a view's clicks and long clicks. A null view
 * throws at call time, and nothing is attached to the view until something subscribes.
 */
package app.rxview;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;

public final class ViewEvents {

    @CheckResult
    @NonNull
    public static Observable<Object> clicks(@NonNull View view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ViewClickObservable(view);
    }

    // every long click is reported and consumed
    @CheckResult
    @NonNull
    public static Observable<Object> longClicks(@NonNull View view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ViewLongClickObservable(view, com.jakewharton.rxbinding2.internal.Functions.CALLABLE_ALWAYS_TRUE);
    }
}
