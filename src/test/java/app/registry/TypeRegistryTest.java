/*
 * Checks TypeRegistry's lookups over its entries list. findAll maps a data class and a wanted
 * result class to target classes, and find returns the handler of the first entry whose class is a
 * supertype of the class asked for.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

import entry.HandlerEntry;

import java.io.File;
import java.util.Arrays;

import load.TypeHandler;

import org.junit.Test;

public class TypeRegistryTest {

    @Test
    public void findAllGivesTheResultClassWhenDataConformsElseEachDistinctTargetInEntryOrder() {
        TypeRegistry conforming = new TypeRegistry(1);
        conforming.entries.add(new ClassPair(String.class, StringBuilder.class));
        // String is itself a CharSequence, so findAll returns CharSequence rather than the entry's
        // StringBuilder.
        assertEquals(Arrays.asList(CharSequence.class), conforming.findAll(String.class, CharSequence.class));

        TypeRegistry registry = new TypeRegistry(2);
        registry.entries.add(new ClassPair(Integer.class, String.class));
        registry.entries.add(new ClassPair(Number.class, String.class));
        registry.entries.add(new ClassPair(Long.class, StringBuffer.class));
        registry.entries.add(new ClassPair(Number.class, StringBuilder.class));
        // For Integer, the Integer and both Number entries match, but the Long entry does not.
        // String appears once even though two entries give it, and StringBuilder follows in entry
        // order.
        assertEquals(Arrays.asList(String.class, StringBuilder.class),
                registry.findAll(Integer.class, CharSequence.class));
        // No target class is a Runnable, so the result is an empty list rather than null.
        assertEquals(0, registry.findAll(Integer.class, Runnable.class).size());
    }

    @Test
    public void findGivesTheFirstHandlerForASupertype() {
        TypeHandler handler = new TypeHandler() {
            @Override
            public EncodeStrategy getEncodeStrategy(Options options) {
                return EncodeStrategy.NONE;
            }

            @Override
            public boolean encode(Object data, File file, Options options) {
                return false;
            }
        };
        TypeRegistry registry = new TypeRegistry(3);
        registry.entries.add(new HandlerEntry(Number.class, handler));
        // Integer matches through the Number entry; String matches no entry and gives null.
        assertSame(handler, registry.find(Integer.class));
        assertNull(registry.find(String.class));
    }
}
