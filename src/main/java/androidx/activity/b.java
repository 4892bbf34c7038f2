/*
 * Static helpers that concatenate text and numbers; m, n and o also send the result to L.i under
 * the caller's tag.
 */
package androidx.activity;

import android.log.L;

/**
 * The app's string-building and logging helpers.
 */
public final class b {
    private b() {
    }

    public static String b(String text, int value) {
        return text + value;
    }

    public static String h(StringBuilder sb, String text, String tail) {
        return sb.append(text).append(tail).toString();
    }

    /**
     * Starts a fresh builder, so i("w=", 3, ", h=", 4, "") holds "w=3, h=4" and the caller may
     * keep appending to it.
     */
    public static StringBuilder i(String a, int x, String b, int y, String c) {
        return new StringBuilder(a).append(x).append(b).append(y).append(c);
    }

    public static void m(String text, int value, String tag) {
        L.i(tag, text + value);
    }

    public static void n(String text, String value, String tag) {
        L.i(tag, text + value);
    }

    public static void o(StringBuilder sb, int value, String tag) {
        L.i(tag, sb.append(value).toString());
    }
}
