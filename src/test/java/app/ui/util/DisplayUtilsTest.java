/*
 * Checks both dp conversions at density 2 (xhdpi).
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {
    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxAtDensityTwo() {
        assertEquals(20, DisplayUtils.dpToPx(10));
        // 26.4 × 2 = 52.8 and the expected value is 53, so the fraction is not dropped.
        assertEquals(53, DisplayUtils.dip2px(26.4f));
    }
}
