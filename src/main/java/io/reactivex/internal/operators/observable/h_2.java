/*
 * Wraps a source and, on each subscribe, builds a single RxJava operator on it chosen by kind,
 * then subscribes the observer to that chain.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * One operator on a source, chosen by kind: 0 subscribeOn (arg is the Scheduler), 1 filter (arg
 * is a Predicate), 2 map (arg is a Function).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class h_2 extends Observable {
    private final ObservableSource source;
    private final Object arg;
    private final int kind;

    public h_2(ObservableSource source, Object arg, int kind) {
        this.source = source;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        switch (kind) {
            case 1:
                upstream = upstream.filter((Predicate) arg);
                break;
            case 2:
                upstream = upstream.map((Function) arg);
                break;
            // Any kind other than 1 or 2 lands here, so 0 and unknown kinds alike become
            // subscribeOn; an arg of the wrong type fails with a ClassCastException at subscribe
            // time.
            default:
                upstream = upstream.subscribeOn((Scheduler) arg);
                break;
        }
        upstream.subscribe(observer);
    }
}
