/*
 * Creates one shared RxJava computation scheduler when the class first initializes.
 */
package app.scheduler;

import io.reactivex.internal.schedulers.ComputationScheduler;

public abstract class ComputationSchedulerHolder {
    public static final ComputationScheduler scheduler = new ComputationScheduler();
}
