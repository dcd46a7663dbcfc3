/*
 * Emits a marker object for long clicks on a view, filtered by a predicate called on each long
 * click. Subscribing installs a LongClickListener that also serves as the subscription's
 * Disposable, and disposing removes the view's long-click listener. A true predicate emits and
 * consumes the long click, and a false one leaves it to the view's default handling. An exception
 * from the predicate ends the stream with that error and detaches the listener.
 */
package app.rxview;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.util.concurrent.Callable;

final class ViewLongClickObservable extends Observable<Object> {
  private final View view;
  private final Callable<Boolean> predicate;

  ViewLongClickObservable(View view, Callable<Boolean> predicate) {
    this.view = view;
    this.predicate = predicate;
  }

  @Override protected void subscribeActual(Observer<? super Object> observer) {
    // Off the main thread the observer gets an error and no listener is attached.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    LongClickListener listener = new LongClickListener(view, predicate, observer);
    observer.onSubscribe(listener);
    view.setOnLongClickListener(listener);

  }

  static final class LongClickListener extends MainThreadDisposable
          implements View.OnLongClickListener {
    private final View view;
    private final Observer<? super Object> observer;
    private final Callable<Boolean> predicate;

    LongClickListener(View view, Callable<Boolean> predicate, Observer<? super Object> observer) {
      this.view = view;
      this.observer = observer;
      this.predicate = predicate;
    }

    @Override protected void onDispose() {
      view.setOnLongClickListener(null);
    }

    /**
     * Returning false leaves the long click unconsumed, which is also the result after disposal or
     * when the predicate throws.
     */
    @Override public boolean onLongClick(View v) {
      if (!isDisposed()) {
        try {
          // the predicate decides whether the long click is consumed
          if (predicate.call()) {
            observer.onNext(Notification.INSTANCE);
            return true;
          }
        } catch (Exception e) {
          // The error is delivered before disposal. After that, isDisposed is true, so later long
          // clicks return false without calling the predicate.
          observer.onError(e);
          dispose();
        }
      }
      return false;
    }
  }
}
