/*
 * Observable with no items: each subscriber gets the shared no-op disposable and then completion
 * at once, with no scheduling.
 */
package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * An observable which completes immediately when subscribed to.
 */
public final class EmptyObservable extends Observable implements ScalarCallable {

    public static final EmptyObservable INSTANCE = new EmptyObservable();

    public EmptyObservable() {}

    @Override
    public void subscribeActual(Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    @Override
    public Object call() {
        // Returning null from the scalar call marks this source as holding no value.
        return null;
    }
}
