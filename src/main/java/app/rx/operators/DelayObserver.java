/*
 * Sits between an upstream source and a downstream observer, handing each signal to a Scheduler
 * Worker as a scheduled task instead of forwarding it directly. onNext and onComplete tasks wait
 * delay in unit; an onError task waits the same delay only when delayError is set, otherwise it is
 * scheduled with zero delay. Downstream receives this object as its Disposable, so disposing it
 * cancels the upstream and the worker together.
 */
package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.Scheduler.Worker;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

public final class DelayObserver implements Observer, Disposable {
    public final Observer downstream;
    public final long delay;
    public final TimeUnit unit;
    public final Worker scheduler;
    public final boolean delayError;
    public Disposable upstreamDisposable;

    public DelayObserver(Observer downstream, long delay, TimeUnit unit, Worker scheduler, boolean delayError) {
        this.downstream = downstream;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void dispose() {
        upstreamDisposable.dispose();
        scheduler.dispose();
    }

    @Override
    public boolean isDisposed() {
        return scheduler.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A second subscription is rejected by validate, so only the first Disposable is kept and
        // passed on.
        if (DisposableHelper.validate(upstreamDisposable, d)) {
            upstreamDisposable = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(final Object t) {
        scheduler.schedule(new io.reactivex.internal.operators.observable.g_2(2, this, t), delay, unit);
    }

    @Override
    public void onError(final Throwable t) {
        scheduler.schedule(new io.reactivex.internal.operators.observable.g_2(1, this, t), delayError ? delay : 0, unit);
    }

    @Override
    public void onComplete() {
        scheduler.schedule(new androidx.activity.c_2(24, this), delay, unit);
    }
}
