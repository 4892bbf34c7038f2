package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * An Observable over a plain RxJava source: each subscriber is handed to that source.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 extends Observable {
    private final ObservableSource source;

    public e_2(ObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(observer);
    }
}
