package prefs;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

/**
 * SharedPreferences.Editor's apply(), looked up once; null where the platform lacks it, and the
 * callers then commit().
 */
public final class SharedPrefsCompat {
    public static final Method applyMethod = find();

    private SharedPrefsCompat() {
    }

    private static Method find() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
