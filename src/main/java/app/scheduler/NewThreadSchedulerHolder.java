package app.scheduler;

import io.reactivex.internal.schedulers.b;

/**
 * One shared scheduler instance for all callers, created when the class first loads.
 */
public abstract class NewThreadSchedulerHolder {
    public static final b scheduler = new b();

}
