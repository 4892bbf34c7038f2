package app.rx.operators;

import app.rx.Receiver;
import app.rx.StreamBase;
import app.rx.StreamSource;
import app.rx.TaskScheduler;
import app.rx.TaskWorker;
import app.rx.serial.SerializedReceiver;

import java.util.concurrent.TimeUnit;

public final class ObservableDelay extends SourceBase {
    public final long delay;
    public final TimeUnit unit;
    public final TaskScheduler scheduler;
    public final boolean delayError;

    public ObservableDelay(StreamSource source, long delay, TimeUnit unit, TaskScheduler scheduler) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        // This constructor always sets delayError to false.
        this.delayError = false;
    }

    @Override
    public void subscribeActual(Receiver t) {
        // Since delayError is false, the downstream is always wrapped in a SerializedReceiver
        // before signals from the worker reach it.
        Receiver observer = delayError ? t : new SerializedReceiver(t);
        // Each subscription gets one worker, and DelayObserver disposes it on dispose.
        TaskWorker w = scheduler.createWorker();
        ((StreamBase) upstream).subscribe(new DelayObserver(observer, delay, unit, w, delayError));
    }
}
