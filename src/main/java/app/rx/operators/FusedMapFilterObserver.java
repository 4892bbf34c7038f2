/*
 * Applies either a filter (kind 0, function is an ObjectPredicate) or a map (any other kind,
 * function is an ObjectFunction) to items passing from upstream to downstream. Unfused, onNext
 * runs the function itself; once requestFusion has set sourceMode, onNext only forwards null and
 * the function runs inside poll as the downstream drains the upstream queue.
 */
package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import app.rx.observers.FuseableObserverBase;
import io.reactivex.exceptions.Exceptions;

import util.function.ObjectFunction;
import util.function.ObjectPredicate;

/**
 * Fused base class used in map and filter operators.
 */
public final class FusedMapFilterObserver extends FuseableObserverBase {
    /**
     * Predicate or mapper depending on kind; a mismatch fails with ClassCastException on first
     * use.
     */
    public final Object function;
    public final int kind;

    public FusedMapFilterObserver(Observer actual, Object function, int kind) {
        super(actual);
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onNext(Object t) {
        switch (kind) {
            case 0:
                if (this.sourceMode == 0) {
                    boolean ok;
                    try {
                        ok = ((ObjectPredicate) function).test(t);
                    } catch (Throwable ex) {
                        // Fatal errors are rethrown; others dispose upstream first so no further
                        // items arrive, then end the stream with onError.
                        Exceptions.throwIfFatal(ex);
                        this.upstream.dispose();
                        onError(ex);
                        return;
                    }
                    if (ok) {
                        downstream.onNext(t);
                    }
                } else {
                    // In fused mode the null is only a signal that the queue has data; downstream
                    // pulls the actual item through poll.
                    downstream.onNext(null);
                }
                return;
            default:
                if (this.done) {
                    return;
                }
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                Object v;
                try {
                    v = ((ObjectFunction) function).apply(t);
                    ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    this.upstream.dispose();
                    this.onError(ex);
                    return;
                }
                this.downstream.onNext(v);
        }
    }

    @Override
    public int requestFusion(int mode) {
        switch (kind) {
            case 0:
                QueueDisposable qs = this.queue;
                int m = 0;
                // Bit 4 marks a request whose poll may run behind an asynchronous boundary, so
                // fusion is refused then to keep the function on the upstream's thread.
                if (qs != null && (mode & 4) == 0) {
                    m = qs.requestFusion(mode);
                    if (m != 0) {
                        this.sourceMode = m;
                    }
                }
                return m;
            default:
                qs = this.queue;
                m = 0;
                if (qs != null && (mode & 4) == 0) {
                    m = qs.requestFusion(mode);
                    if (m != 0) {
                        this.sourceMode = m;
                    }
                }
                return m;
        }
    }

    @Override
    public Object poll() throws Exception {
        switch (kind) {
            case 0:
                for (; ; ) {
                    // Skips items the predicate rejects: with queue 1, 2, 3 and an even test, the
                    // first poll returns 2 and the next returns null.
                    Object v = this.queue.poll();
                    if (v == null || ((ObjectPredicate) function).test(v)) {
                        return v;
                    }
                }
            default:
                Object t = this.queue.poll();
                Object result = null;
                // A null from the queue means empty and is passed on without calling the mapper.
                if (t != null) {
                    Object applied = ((ObjectFunction) function).apply(t);
                    ObjectHelper.requireNonNull(applied, "The mapper function returned a null value.");
                    result = applied;
                }
                return result;
        }
    }
}
