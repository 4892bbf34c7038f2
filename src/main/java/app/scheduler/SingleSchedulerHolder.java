/*
 * Creates one shared RxJava single scheduler when the class first initializes.
 */
package app.scheduler;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class SingleSchedulerHolder {
    public static final SingleScheduler scheduler = new SingleScheduler();

}
