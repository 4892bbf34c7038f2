package app.scheduler;

import holder.ComputationHolder;

/**
 * One shared scheduler instance for all callers, created when the class first loads.
 */
public abstract class ComputationSchedulerHolder {
    public static final ComputationHolder scheduler = new ComputationHolder();
}
