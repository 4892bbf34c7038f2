/*
 * Installs the RxJava single, computation, io and new-thread schedulers through the RxJavaPlugins
 * init hooks, each built by an OptionsRequest, when the class first initializes. It keeps the
 * computation and io results as the primary and secondary schedulers.
 */
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import request.OptionsRequest;

public abstract class ModuleConfig {
    public static final Scheduler primaryScheduler;
    public static final Scheduler secondaryScheduler;

    static {
        RxJavaPlugins.initSingleScheduler(new OptionsRequest(5));
        primaryScheduler = RxJavaPlugins.initComputationScheduler(new OptionsRequest(2));
        secondaryScheduler = RxJavaPlugins.initIoScheduler(new OptionsRequest(3));
        Scheduler value = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new OptionsRequest(4));
    }
}
