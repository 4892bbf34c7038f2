package app.rx.operators;

import app.rx.Receiver;
import app.rx.fuseable.FusionQueue;
import app.rx.observers.FuseableObserverBase;
import app.ui.util.DisplayUtils;

import util.function.ObjectFunction;
import util.function.ObjectPredicate;

/**
 * Fused base class used in map and filter operators.
 */
public final class FusedMapFilterObserver extends FuseableObserverBase {
    public final Object function;
    public final int kind;

    public FusedMapFilterObserver(Receiver actual, Object function, int kind) {
        super(actual);
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onNext(Object t) {
        // kind 0 filters with a predicate; any other kind maps with a function.
        switch (kind) {
            case 0:
                // sourceMode 0 means no fusion. Otherwise onNext(null) only signals the downstream
                // to poll, and the function runs inside poll.
                if (this.sourceMode == 0) {
                    boolean ok;
                    try {
                        ok = ((ObjectPredicate) function).test(t);
                    } catch (Throwable ex) {
                        DisplayUtils.throwIfFatal(ex);
                        // The upstream is disposed before the error goes down, so no more items
                        // arrive.
                        this.upstream.dispose();
                        onError(ex);
                        return;
                    }
                    if (ok) {
                        downstream.onNext(t);
                    }
                } else {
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
                    com.bumptech.glide.c_2.W(v, "The mapper function returned a null value.");
                } catch (Throwable ex) {
                    DisplayUtils.throwIfFatal(ex);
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
                FusionQueue qs = this.queue;
                int m = 0;
                // Fusion is refused (0) when the requested mode has bit 4 set. Otherwise the
                // upstream queue decides, and a non-zero answer is stored as sourceMode.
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
    public Object poll() {
        switch (kind) {
            case 0:
                for (; ; ) {
                    Object v = this.queue.poll();
                    // Rejected items are dropped and polling continues. A null means the queue is
                    // empty and is returned as is.
                    if (v == null || ((ObjectPredicate) function).test(v)) {
                        return v;
                    }
                }
            default:
                Object t = this.queue.poll();
                Object result = null;
                // Exceptions from the mapper propagate to whoever called poll.
                if (t != null) {
                    Object applied = ((ObjectFunction) function).apply(t);
                    com.bumptech.glide.c_2.W(applied, "The mapper function returned a null value.");
                    result = applied;
                }
                return result;
        }
    }
}
