package app.ui.util;

import android.content.res.Resources;

import app.config.AppConfig;

/**
 * dp to pixels at the device density (the callers use six names for it), two checks, and the media
 * picker's settings.
 */
public final class DisplayUtils {
    /** The media picker's settings, one for the app. */
    public static final AppConfig appConfig = new AppConfig();

    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int toPixels(float dp) {
        return dpToPx(dp);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
