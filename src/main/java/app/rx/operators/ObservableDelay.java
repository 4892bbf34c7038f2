/*
 * Delay operator: each subscriber gets its own Scheduler Worker and a DelayObserver that shifts
 * signals in time, with delayError fixed to false so errors are scheduled without the delay.
 */
package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Scheduler.Worker;
import io.reactivex.observers.SerializedObserver;

import java.util.concurrent.TimeUnit;

public final class ObservableDelay extends SourceBase {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean delayError;

    public ObservableDelay(ObservableSource source, long delay, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = false;
    }

    @Override
    public void subscribeActual(Observer t) {
        // Since delayError is false, the downstream is always wrapped in a SerializedObserver
        // before signals from the worker reach it.
        Observer observer = delayError ? t : new SerializedObserver(t);
        // The worker belongs to this one subscription and is disposed along with upstream by the
        // DelayObserver. Upstream must be an Observable, as it is cast before subscribing.
        Worker w = scheduler.createWorker();
        ((Observable) upstream).subscribe(new DelayObserver(observer, delay, unit, w, delayError));
    }
}
