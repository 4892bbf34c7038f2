/*
 * A Callable whose kind, fixed at construction, picks which shared holder's scheduler call
 * returns. It returns the held instance rather than creating a scheduler.
 */
package request;

import app.scheduler.ComputationSchedulerHolder;
import app.scheduler.IoSchedulerHolder;
import app.scheduler.NewThreadSchedulerHolder;
import app.scheduler.SingleSchedulerHolder;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * Supplies one of the shared schedulers: 2 computation, 3 io, 4 new thread, 5 single.
 */
public final class OptionsRequest implements Callable<Scheduler> {
    public final int kind;

    public OptionsRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public Scheduler call() {
        switch (kind) {
            case 2: return ComputationSchedulerHolder.scheduler;
            case 3: return IoSchedulerHolder.scheduler;
            case 4: return NewThreadSchedulerHolder.scheduler;
            // Any kind other than 2, 3 or 4 returns the single scheduler, including 5 and
            // unexpected values such as 0 or 7.
            default: return SingleSchedulerHolder.scheduler;
        }
    }
}
