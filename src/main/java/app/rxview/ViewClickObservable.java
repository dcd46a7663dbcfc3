/*
 * Emits one marker object for each click on a view. Each subscription creates a ClickListener that
 * is both the view's click listener and the subscription's Disposable. Disposing clears the view's
 * click listener on the main thread. Because a view holds a single OnClickListener, a later
 * subscription or setOnClickListener call replaces the earlier one.
 */
package app.rxview;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewClickObservable extends Observable<Object> {
  private final View view;

  ViewClickObservable(View view) {
    this.view = view;
  }

  @Override protected void subscribeActual(Observer<? super Object> observer) {
    // Off the main thread, checkMainThread sends the observer an error and returns false, so no
    // listener is attached.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    ClickListener listener = new ClickListener(view, observer);
    // The observer receives its Disposable before the listener is attached, so it can dispose
    // before any click arrives.
    observer.onSubscribe(listener);
    view.setOnClickListener(listener);

  }

  static final class ClickListener extends MainThreadDisposable implements View.OnClickListener {
    private final View view;
    private final Observer<? super Object> observer;

    ClickListener(View view, Observer<? super Object> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      view.setOnClickListener(null);
    }

    @Override public void onClick(View v) {
      // After disposal, clicks that are still delivered emit nothing.
      if (!isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }
  }
}
