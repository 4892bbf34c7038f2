/*
 * Groups upstream items into collections of bufferSize items, each obtained from bufferSupplier,
 * and emits a collection as soon as it fills. createBuffer must succeed before items arrive; while
 * buffer is null, onNext drops items and onComplete sends nothing. On completion a partly filled
 * collection is emitted before onComplete.
 */
package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class ObservableBuffer implements Observer, Disposable {
    public final Observer downstream;
    public final int bufferSize;
    public final Callable bufferSupplier;

    public Collection buffer;
    public Disposable upstreamDisposable;
    public int count;

    public ObservableBuffer(Observer downstream, int bufferSize, Callable bufferSupplier) {
        this.downstream = downstream;
        this.bufferSize = bufferSize;
        this.bufferSupplier = bufferSupplier;
    }

    @Override
    public void dispose() {
        upstreamDisposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstreamDisposable.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstreamDisposable, d)) {
            upstreamDisposable = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        Collection b = buffer;
        if (b != null) {
            b.add(t);
            // With bufferSize 3, items a, b, c, d then completion emit [a, b, c], then [d], then
            // completion; the emitted collection is handed over and a fresh one replaces it.
            if (++count >= bufferSize) {
                downstream.onNext(b);
                count = 0;
                createBuffer();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Clearing buffer makes any later onNext or onComplete do nothing.
        buffer = null;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        Collection b = buffer;
        if (b != null) {
            buffer = null;
            if (!b.isEmpty()) {
                downstream.onNext(b);
            }
            downstream.onComplete();
        }
    }

    public boolean createBuffer() {
        Collection b;
        try {
            Object bufferValue = bufferSupplier.call();
            ObjectHelper.requireNonNull(bufferValue, "Empty buffer supplied");
            b = (Collection) bufferValue;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            buffer = null;
            Disposable d = upstreamDisposable;
            // Without an upstream yet, downstream has not had onSubscribe, so it gets an empty
            // disposable first to keep the required signal order.
            if (d == null) {
                downstream.onSubscribe(EmptyDisposable.INSTANCE);
                downstream.onError(ex);
            } else {
                d.dispose();
                downstream.onError(ex);
            }
            // false tells the caller that no buffer exists.
            return false;
        }
        buffer = b;
        return true;
    }
}
