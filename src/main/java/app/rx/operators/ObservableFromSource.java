/*
 * Builds an Observable from one of several source types chosen by kind. Every branch except the
 * last gives the observer onSubscribe before any other signal; the array and Iterable branches use
 * fusable disposables so a fusing observer can pull items through poll, while otherwise items are
 * pushed here in a loop that stops once the disposable's cancelled flag is set.
 */
package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class ObservableFromSource extends Observable implements ObservableSource {
    public final int kind;
    public final Object source;

    public ObservableFromSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {
        // kind picks the source type: 0 is a Callable yielding a Throwable, 1 an array, 2 an
        // Iterable, and anything else an Observable subscribed directly.
        switch (kind) {
            case 0: {
                Throwable error;
                try {
                    Callable callable = (Callable) this.source;
                    Object returnedValue = callable.call();
                    // The Callable's result is the error to emit; if call itself throws, that
                    // exception is emitted instead, after fatal ones are rethrown.
                    ObjectHelper.requireNonNull(returnedValue, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
                    error = (Throwable) returnedValue;
                } catch (Throwable ex) {
                    error = ex;
                    Exceptions.throwIfFatal(ex);
                }
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(error);
                return;
            }
            case 1: {
                Object[] array = (Object[]) this.source;
                ArrayFusedDisposable fs = new ArrayFusedDisposable(observer, array);
                observer.onSubscribe(fs);
                // onSubscribe lets the observer request fusion; when it did, it pulls the array
                // through poll, so no loop runs here.
                if (fs.fused) {
                    return;
                }
                int len = array.length;
                for (int i = 0; i < len && !fs.cancelled; ++i) {
                    Object u = array[i];
                    // A null element stops the stream with an error naming its index: for [a,
                    // null, c], a is emitted, then "The element at index 1 is null".
                    if (u == null) {
                        fs.downstream.onError(new NullPointerException("The element at index " + i + " is null"));
                        return;
                    }
                    fs.downstream.onNext(u);
                }
                if (!fs.cancelled) {
                    fs.downstream.onComplete();
                }
                return;
            }
            case 2: {
                Iterable iterable = (Iterable) this.source;
                Iterator iterator;
                boolean b;
                try {
                    iterator = iterable.iterator();
                    // hasNext is called once before any disposable exists, so an iterator that
                    // fails or is empty ends with the shared empty disposable.
                    b = iterator.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(ex);
                    return;
                }
                if (!b) {
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onComplete();
                    return;
                }
                IteratorFusedDisposable fs = new IteratorFusedDisposable(observer, iterator);
                observer.onSubscribe(fs);
                // When fused, IteratorFusedDisposable.poll skips hasNext on its first call because
                // it was already checked above.
                if (fs.fused) {
                    return;
                }
                while (true) {
                    if (fs.cancelled) {
                        return;
                    }
                    Object v;
                    try {
                        v = fs.iterator.next();
                        ObjectHelper.requireNonNull(v, "The iterator returned a null value");
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        // Errors after onSubscribe go straight to downstream, since the observer
                        // already holds fs.
                        fs.downstream.onError(ex);
                        return;
                    }
                    fs.downstream.onNext(v);
                    // Cancellation during onNext is checked before hasNext, so the iterator is not
                    // advanced after disposal.
                    if (fs.cancelled) {
                        return;
                    }
                    try {
                        b = fs.iterator.hasNext();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        fs.downstream.onError(ex);
                        return;
                    }
                    if (!b) {
                        break;
                    }
                }
                if (!fs.cancelled) {
                    fs.downstream.onComplete();
                }
                return;
            }
            default:
                ((Observable) this.source).subscribe(observer);
        }
    }
}
