/*
 * Null-safe string checks: isJsonLike tests only the first character, so " {" gives false; isEmpty
 * treats null and "" as empty, but not " ".
 */
package app.ui.util;

import java.nio.charset.Charset;

public abstract class StringUtils {
    public static final int UTF8_INDEX = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static boolean isJsonLike(String s) {
        return s != null && (s.startsWith("{") || s.startsWith("["));
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
