package app.rx.observers;

import io.reactivex.Observer;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.observers.BasicFuseableObserver;

/**
 * RxJava's BasicFuseableObserver, with the upstream queue also held as {@code queue}, the name the
 * operators read.
 */
public abstract class FuseableObserverBase extends BasicFuseableObserver {
    public QueueDisposable queue;

    public FuseableObserverBase(Observer downstream) {
        super(downstream);
    }

    @Override
    protected boolean beforeDownstream() {
        // Set before the downstream's onSubscribe, which may already ask for fusion.
        queue = qd;
        return true;
    }
}
