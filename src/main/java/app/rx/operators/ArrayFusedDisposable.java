package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BasicQueueDisposable;

/**
 * A disposable queue that wraps an Object[] array and allows
 * reading the items in a fused manner (sync-only).
 */
public final class ArrayFusedDisposable extends BasicQueueDisposable {

    public final Object[] array;

    /** The output consumer. */
    public final Observer downstream;

    /** The current index into the {@link #array}. */
    public int index;

    /** Indicates that this has been disposed. */
    public volatile boolean cancelled;

    /** Indicates that the fusion has been enabled. */
    public boolean fused;

    public ArrayFusedDisposable(Observer downstream, Object[] array) {
        this.downstream = downstream;
        this.array = array;
    }
    @Override
    public void dispose() {
        cancelled = true;
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    @Override
    public int requestFusion(int requestedMode) {
        // Only bit 1 is accepted, and the answer is 1. The caller then skips its own push loop.
        if ((requestedMode & 1) != 0) {
            fused = true;
            return 1;
        }
        return 0;
    }

    @Override
    public Object poll() {
        int i = index;
        Object[] a = array;
        // Each call consumes one element, and null is returned once index reaches the end.
        if (i != a.length) {
            index = i + 1;
            Object result = a[i];
            ObjectHelper.requireNonNull(result, "The array element is null");
            return result;
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return index == array.length;
    }

    @Override
    public void clear() {
        // Moving index to the end makes isEmpty true and makes poll return null.
        index = array.length;
    }
}
