package app.rx.operators;

import app.rx.Receiver;
import app.rx.TaskWorker;
import app.rx.disposables.DisposableHandle;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

public final class DelayObserver implements Receiver, DisposableHandle {
    public final Receiver downstream;
    public final long delay;
    public final TimeUnit unit;
    public final TaskWorker scheduler;
    public final boolean delayError;
    public DisposableHandle upstreamDisposable;

    public DelayObserver(Receiver downstream, long delay, TimeUnit unit, TaskWorker scheduler, boolean delayError) {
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
        // This reports the worker's state only; dispose also disposes the upstream.
        return scheduler.isDisposed();
    }

    @Override
    public void onSubscribe(DisposableHandle d) {
        if (DisposableHelper.validate(upstreamDisposable, d)) {
            upstreamDisposable = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(final Object t) {
        // Each item is scheduled on the worker after the full delay.
        scheduler.schedule(new io.reactivex.internal.operators.observable.g_2(2, this, t), delay, unit);
    }

    @Override
    public void onError(final Throwable t) {
        // Errors use zero delay unless delayError is set, so an error can be scheduled ahead of
        // items that are still waiting.
        scheduler.schedule(new io.reactivex.internal.operators.observable.g_2(1, this, t), delayError ? delay : 0, unit);
    }

    @Override
    public void onComplete() {
        // Completion uses the same delay as items, so it is not scheduled ahead of them.
        scheduler.schedule(new androidx.activity.c_2(24, this), delay, unit);
    }
}
