package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BasicQueueDisposable;

import java.util.Iterator;

/**
 * A disposable queue that wraps an iterator and allows
 * reading the items in a fused manner (sync-only).
 */
public final class IteratorFusedDisposable extends BasicQueueDisposable {

    public final Iterator iterator;

    /** The output consumer. */
    public final Observer downstream;

    public volatile boolean cancelled;

    /** Indicates that the fusion has been enabled. */
    public boolean fused;

    /** Indicates no more items. */
    public boolean finished;

    /** Set once the first item has been taken; later polls check hasNext first. */
    public boolean firstDone;

    public IteratorFusedDisposable(Observer downstream, Iterator iterator) {
        this.downstream = downstream;
        this.iterator = iterator;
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
        if ((requestedMode & 1) != 0) {
            fused = true;
            return 1;
        }
        return 0;
    }

    @Override
    public Object poll() {
        // Once finished, the iterator is never touched again.
        if (finished) {
            return null;
        }
        else {
            // The first poll calls next() without hasNext(), relying on the creator having already
            // seen hasNext() return true.
            if (firstDone) {
                if (!iterator.hasNext()) {
                    finished = true;
                    return null;
                }
            }
            else {
                firstDone = true;
            }

            Object result = iterator.next();
            ObjectHelper.requireNonNull(result, "The iterator returned a null value");
            return result;
        }
    }

    @Override
    public boolean isEmpty() {
        // This can be false while the iterator is already exhausted; that is only found out on the
        // next poll.
        return finished;
    }

    @Override
    public void clear() {
        // After this, poll returns null without touching the iterator.
        finished = true;
    }
}
