/*
 * Checks BaseRequestOptions' bit field of set options, how apply merges another options object
 * into this one, and the locked flag that blocks changes.
 */
package app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bumptech.glide.Priority;

import org.junit.Test;

public class RequestOptionsTest {

    @Test
    public void overrideSetsItsBitAndIsSetReadsBits() {
        BaseRequestOptions options = new RequestOptions().override(100, 50).priority(Priority.HIGH);
        // override sets bit 9 of fields and stores the width and height; priority is stored
        // alongside.
        assertEquals(1 << 9, options.fields & (1 << 9));
        assertEquals(100, options.overrideWidth);
        assertEquals(50, options.overrideHeight);
        assertEquals(Priority.HIGH, options.priority);
        // isSet tests a bit against a mask: 0b110 holds bit 2 (value 4) but not bit 3 (value 8).
        assertTrue(BaseRequestOptions.isSet(0b110, 1 << 2));
        assertFalse(BaseRequestOptions.isSet(0b110, 1 << 3));
    }

    @Test
    public void applyKeepsOwnPlaceholderAndAddsOthersFallback() {
        BaseRequestOptions a = new RequestOptions().setPlaceholderId(7);
        // apply keeps a's own placeholder 7 and takes the fallback 3 from the other object, so
        // bits 5 and 7 are both set afterwards.
        a.apply(new RequestOptions().setFallbackId(3));
        assertEquals(7, a.placeholderId);
        assertEquals(3, a.fallbackId);
        assertTrue(BaseRequestOptions.isSet(a.fields, 1 << 5));
        assertTrue(BaseRequestOptions.isSet(a.fields, 1 << 7));
    }

    @Test
    public void lockedOptionsRefuseChanges() {
        BaseRequestOptions locked = new RequestOptions();
        // Setting locked directly makes setFallbackId throw an IllegalStateException with the
        // message checked below.
        locked.locked = true;
        try {
            locked.setFallbackId(3);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("You cannot modify locked T, consider clone()", e.getMessage());
        }
        // A clone is unlocked and can be changed.
        assertEquals(3, locked.clone().setFallbackId(3).fallbackId);
    }
}
