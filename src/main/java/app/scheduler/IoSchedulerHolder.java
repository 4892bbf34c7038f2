/*
 * Creates one shared RxJava io scheduler when the class first initializes.
 */
package app.scheduler;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class IoSchedulerHolder {
    public static final IoScheduler scheduler = new IoScheduler();
}
