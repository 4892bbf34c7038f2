package kotlin.text;

import java.util.List;

/**
 * Kotlin's StringsKt under its obfuscated name: p0 = split (case-sensitive, no limit).
 */
public final class b {
    private b() {
    }

    public static List<String> p0(CharSequence s, String[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }
}
