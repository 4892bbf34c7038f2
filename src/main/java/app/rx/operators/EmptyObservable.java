package app.rx.operators;

import app.rx.Receiver;
import app.rx.StreamBase;
import app.rx.fuseable.ConstantCallable;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * An observable which completes immediately when subscribed to.
 */
public final class EmptyObservable extends StreamBase implements ConstantCallable {

    public static final EmptyObservable INSTANCE = new EmptyObservable();

    public EmptyObservable() {}

    @Override
    public void subscribeActual(Receiver observer) {
        // onSubscribe must come before onComplete.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    @Override
    public Object call() {
        // Null stands for "no value", matching a source that emits nothing.
        return null;
    }
}
