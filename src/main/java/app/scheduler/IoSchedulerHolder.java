package app.scheduler;

import io.reactivex.internal.schedulers.a_2;

/**
 * One shared scheduler instance for all callers, created when the class first loads.
 */
public abstract class IoSchedulerHolder {
    public static final a_2 scheduler = new a_2();
}
