package onemap.peldavio.com.gjonemap.communication;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus on RxJava: post hands any object to every subscriber of its class. Unlike
 * LiveDataBus it needs no lifecycle owner, so the Application can listen before any activity
 * exists. Subscriptions are kept per owner so that the owner can drop them all at once.
 */
public class LiveDataBus2 {

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    private static class InstanceHolder {
        private static final LiveDataBus2 INSTANCE = new LiveDataBus2();
    }

    public static LiveDataBus2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private LiveDataBus2() {
    }

    /**
     * Delivers the event to current subscribers only; one posted before a subscription is not
     * replayed.
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Receives every posted event of the given type on the given scheduler.
     */
    public <T> Disposable subscribe(Class<T> type, Scheduler scheduler, Consumer<T> onNext, Consumer<Throwable> onError) {
        return bus.ofType(type).observeOn(scheduler).subscribe(onNext, onError);
    }

    /**
     * Keeps the subscription under its owner, for unsubscribe(owner).
     */
    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable composite = subscriptions.get(owner);
        if (composite == null) {
            composite = new CompositeDisposable();
            subscriptions.put(owner, composite);
        }
        composite.add(disposable);
    }

    /**
     * Disposes every subscription kept under the owner.
     */
    public synchronized void unsubscribe(Object owner) {
        CompositeDisposable composite = subscriptions.remove(owner);
        if (composite != null) {
            composite.dispose();
        }
    }
}
