/*
 * Creates one shared RxJava new-thread scheduler when the class first initializes.
 */
package app.scheduler;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadSchedulerHolder {
    public static final NewThreadScheduler scheduler = new NewThreadScheduler();

}
