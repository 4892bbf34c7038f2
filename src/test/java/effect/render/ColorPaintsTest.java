/*
 * Checks that applying a colour keeps its RGB and swaps in three fixed alphas, the first of which
 * also tints the paint.
 */
package effect.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPaintsTest {

    @Test
    public void shadowColoursTakeThreeAlphas() {
        ColorPaints paints = new ColorPaints();
        paints.applyColor(0xFF112233);
        // 0xFF112233 becomes alphas 0x44, 0x14 and 0x00 over the same 0x112233.
        assertEquals(0x44112233, paints.primaryColor);
        assertEquals(0x14112233, paints.secondaryColor);
        assertEquals(0x00112233, paints.tertiaryColor);
        assertEquals(0x44112233, paints.tintPaint.getColor());
    }
}
