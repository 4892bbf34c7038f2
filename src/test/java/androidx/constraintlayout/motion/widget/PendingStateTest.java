/*
 * Checks that a() on an a_2 wrapping a MotionLayout leaves its fields alone while only a is set.
 * Once b is set as well, it resets a and b to NaN and c and d to -1.
 */
package androidx.constraintlayout.motion.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PendingStateTest {

    @Test
    public void velocityHandsStateToDetachedLayoutAndClears() {
        a_2 pending = new a_2(new MotionLayout(RuntimeEnvironment.getApplication()));
        pending.a = 0.3f;
        pending.a();
        // without a velocity nothing is cleared
        assertEquals(0.3f, pending.a, 0f);

        pending.b = 2f;
        pending.d = 5;
        pending.a();
        assertTrue(Float.isNaN(pending.a));
        assertTrue(Float.isNaN(pending.b));
        // c was never set here, yet it is expected back at -1, the same as d.
        assertEquals(-1, pending.c);
        assertEquals(-1, pending.d);
    }
}
