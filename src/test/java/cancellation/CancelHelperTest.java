/*
 * Checks that CancelHelper calls a listener set before cancel exactly once, even when cancel is
 * called twice, and calls a listener set after cancel right away.
 */
package cancellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CancelHelperTest {
    @Test
    public void cancelRunsListenerOnceAndLateListenerAtOnce() {
        CancelHelper helper = new CancelHelper();
        AtomicInteger early = new AtomicInteger();
        helper.setOnCancelListener(early::incrementAndGet);
        helper.cancel();
        // The second cancel must not call the early listener again, so its count stays at 1.
        helper.cancel();
        assertEquals(1, early.get());
        assertTrue(helper.cancelled);

        AtomicInteger late = new AtomicInteger();
        helper.setOnCancelListener(late::incrementAndGet);
        assertEquals(1, late.get());
    }
}
