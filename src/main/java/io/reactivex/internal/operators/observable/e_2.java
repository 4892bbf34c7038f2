package io.reactivex.internal.operators.observable;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * An h7.b over a plain RxJava source (what just, observeOn and flatMap give): each subscriber is
 * handed to that source.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 extends h7.b {
    private final ObservableSource source;

    public e_2(ObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(observer);
    }
}
