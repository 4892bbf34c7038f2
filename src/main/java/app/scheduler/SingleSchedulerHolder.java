package app.scheduler;

import holder.CallHolder;

/**
 * One shared scheduler instance for all callers, created when the class first loads.
 */
public abstract class SingleSchedulerHolder {
    public static final CallHolder scheduler = new CallHolder();

}
