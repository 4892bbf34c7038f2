package okio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

import floatwindow.ScreenShareFloatWindowManager;

/**
 * The app's in-call dialog helpers: the result dialog of a finished sign-in or answer session (one
 * at a time), the screen-share float window, and a theme attribute lookup.
 */
public final class w_2 {
    /** The result dialog last shown. */
    public static AlertDialog f;

    /** The screen-share float window, one for the app. */
    public static final ScreenShareFloatWindowManager e = new ScreenShareFloatWindowManager();

    private w_2() {
    }

    /** Shows a session's result: its title, the message with the end time, one button to close. */
    public static void D(Activity activity, String title, long endUtcTime, CharSequence message, String confirmText) {
        f = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, (dialog, which) -> dialog.dismiss()).create();
        f.show();
    }

    /** Closes the result dialog if one is showing. */
    public static void f() {
        if (f != null && f.isShowing()) {
            f.dismiss();
        }
    }

    /** The resource id the theme gives the attribute; throws naming the component when unset. */
    public static int B(int attr, Context context, String component) {
        return MaterialAttributes.resolveOrThrow(context, attr, component);
    }
}
