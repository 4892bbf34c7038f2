package text;

/**
 * Kotlin's string helpers as the web page client calls them (no ignore-case).
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }

    public static String replace(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }
}
