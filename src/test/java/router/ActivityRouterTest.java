/*
 * Checks that ActivityRouter starts the activity it is given from the application context, with
 * its extras and FLAG_ACTIVITY_NEW_TASK. It also checks that a call made on a worker thread is
 * handed to the main looper instead of starting at once.
 */
package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {
    @Test
    public void startsTheNamedClassWithItsExtrasFromTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 401);
        ActivityRouter router = ActivityRouter.from(app);
        router.target = "com.android.cloud.login.LoginActivity";
        router.extras = bundle;
        router.start();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.cloud.login.LoginActivity", started.getComponent().getClassName());
        assertEquals(401, started.getIntExtra("type", 0));
        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and the router must
        // add it itself.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aWorkerThreadCallStartsOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(() -> {
            ActivityRouter router = ActivityRouter.with(app);
            router.destinationActivityName = "com.android.cloud.main.Main";
            router.navigate();
        });
        worker.start();
        // join makes sure navigate has returned, so an empty queue here shows the start was posted
        // rather than done at once.
        worker.join();
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Only running the main looper performs the posted start.
        ShadowLooper.idleMainLooper();
        assertEquals("com.android.cloud.main.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
