/*
 * Checks that ModuleConfig's primary and secondary schedulers are the exact holder instances, and
 * that work subscribed on the secondary one runs on a thread of RxJava's cached I/O pool.
 */
package app.scheduler;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;

import org.junit.Test;

public class ModuleConfigTest {

    @Test
    public void primaryIsComputationAndSecondaryIsIo() {
        assertSame(ComputationSchedulerHolder.scheduler, ModuleConfig.primaryScheduler);
        assertSame(IoSchedulerHolder.scheduler, ModuleConfig.secondaryScheduler);
        String thread = Observable.just(1).subscribeOn(ModuleConfig.secondaryScheduler)
                .map(x -> Thread.currentThread().getName()).blockingFirst();
        assertTrue(thread, thread.startsWith("RxCachedThreadScheduler"));
    }
}
