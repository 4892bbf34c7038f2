/*
 * Pins AccessLevel's table and its covers relation. VALUES must hold at least eleven entries whose
 * level equals their index. covers is expected to hold for EXCLUSIVE and OWNER against themselves
 * but not for the entry at index 3. An instance built as (9, true) must not cover OWNER.
 */
package app.core.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FlagsTest {
    @Test
    public void accessLevelsCoverHigherLevelsAndEqualOnlyWhenNotStrict() {
        // Indices run 0 through 10 inclusive; a shorter table fails with an index exception rather
        // than an assertion.
        for (int i = 0; i <= 10; i++) {
            assertEquals(i, AccessLevel.VALUES[i].level);
        }
        AccessLevel guarded = AccessLevel.VALUES[3];
        assertTrue(AccessLevel.EXCLUSIVE.covers(guarded));
        assertTrue(AccessLevel.EXCLUSIVE.covers(AccessLevel.EXCLUSIVE));
        // Unlike EXCLUSIVE and OWNER, the entry at index 3 must not cover itself.
        assertFalse(guarded.covers(guarded));
        assertTrue(guarded.covers(AccessLevel.LOCKED));
        assertFalse(AccessLevel.LOCKED.covers(AccessLevel.EXCLUSIVE));
        assertTrue(AccessLevel.OWNER.covers(AccessLevel.OWNER));
        assertFalse(new AccessLevel(9, true).covers(AccessLevel.OWNER));
    }
}
