/*
 * Starts a named handler thread with ThreadedHandler.create, posts one task and checks that it ran
 * on that thread. It then stops the handler and checks that the looper thread ends and that a
 * later post returns false.
 */
package android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadedHandlerTest {
    @Test
    public void runsPostedWorkOnItsOwnThreadUntilStopped() throws Exception {
        ThreadedHandler handler = ThreadedHandler.create("worker", Process.THREAD_PRIORITY_BACKGROUND);
        // A one-element array lets the lambda pass the thread name back to the test thread.
        String[] ranOn = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        handler.post(() -> {
            ranOn[0] = Thread.currentThread().getName();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("worker", ranOn[0]);

        // The thread is taken before stop(), so the join can still wait on it afterwards.
        Thread thread = handler.getLooper().getThread();
        handler.stop();
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertFalse(handler.post(() -> { }));
    }
}
