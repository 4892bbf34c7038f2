package okio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.resources.MaterialAttributes;

import app.permissions.PermissionRequester;
import app.ui.util.PermissionCallback;
import app.ui.util.ResultListener;

import floatwindow.ScreenShareFloatWindowManager;

/**
 * The app's in-call dialog helpers: the result dialog of a finished sign-in or answer session (one
 * at a time), the screen-share float window, a theme attribute lookup, and the mic, camera and
 * storage permission requests.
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

    /** Asks for the mic; the answer goes to listener (PermissionCallback kind 0). */
    public static void y(AppCompatActivity activity, ResultListener listener) {
        requestPermission(activity, listener, Manifest.permission.RECORD_AUDIO, 0);
    }

    /** Asks for the camera; the answer goes to listener (PermissionCallback kind 1). */
    public static void z(AppCompatActivity activity, ResultListener listener) {
        requestPermission(activity, listener, Manifest.permission.CAMERA, 1);
    }

    /** Asks to read and write the pictures (PermissionCallback kind 2). */
    public static void requestStorage(AppCompatActivity activity, ResultListener listener) {
        requestPermission(activity, listener, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
    }

    /**
     * A permission already held goes straight on to listener; else asks at once when the system would
     * explain the permission, else as PermissionCallback rules.
     */
    private static void requestPermission(AppCompatActivity activity, ResultListener listener, String permission, int kind) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onResult(true);
            return;
        }
        new PermissionCallback(new PermissionRequester(activity), listener, activity, kind)
                .accept(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
    }
}
