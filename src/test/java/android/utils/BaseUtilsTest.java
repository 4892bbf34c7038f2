/*
 * Pins the outputs of the BaseUtils helpers for duration formatting, number parsing with a
 * fallback, hex encoding and URL encoding round trips.
 */
package android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaseUtilsTest {
    @Test
    public void formatsDurationsWithHoursOnlyWhenPresent() {
        // 3723000 ms is 1 h 2 min 3 s. Without hours, 65000 ms gives only minutes and seconds, and
        // 999 ms rounds down to zero.
        assertEquals("01:02:03", BaseUtils.formatDuration(3723000));
        assertEquals("01:05", BaseUtils.formatDuration(65000));
        assertEquals("00:00", BaseUtils.formatDuration(999));
    }

    @Test
    public void parsesTrimmedNumbersElseDefault() {
        assertEquals(12, BaseUtils.toInt(" 12 ", -1));
        // "12.0" is not an integer, so the fallback comes back, as it does for null.
        assertEquals(-1, BaseUtils.toInt("12.0", -1));
        assertEquals(-1, BaseUtils.toInt(null, -1));
        assertEquals(1.5, BaseUtils.toDouble(" 1.5 ", 0), 0);
        assertEquals(0, BaseUtils.toDouble("1.5x", 0), 0);
        assertEquals(3000000000L, BaseUtils.toLong("3000000000", 0));
    }

    @Test
    public void encodesHexWithoutSignExtension() {
        // 0xAF and -128 are negative bytes, and the expected "af" and "80" show that they are
        // masked to two digits, not widened.
        assertEquals("af017f80", BaseUtils.encodeHexString(new byte[] {(byte) 0xAF, 1, 127, -128}));
    }

    @Test
    public void urlEncodingRoundTrips() {
        String encoded = BaseUtils.encodeURL("a b&c=中", "");
        assertEquals("a+b%26c%3D%E4%B8%AD", encoded);
        assertEquals("a b&c=中", BaseUtils.dencodeURL(encoded, ""));
    }
}
