/*
 * Checks that StyledText rejects a null input with a NullPointerException whose message names the
 * input parameter.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class StyledTextTest {

    @Test
    public void nullInputIsRefusedByName() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new StyledText(null, 0, 2, null));
        assertEquals("Parameter specified as non-null is null: input", e.getMessage());
    }
}
