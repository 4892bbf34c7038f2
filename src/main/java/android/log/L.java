/*
 * Static wrappers over android.util.Log at info, debug, warning and error level. The tagged
 * overloads pass the caller's tag straight through. The Throwable overloads hand the exception to
 * Log, so its stack trace is written with the message. Debug has only a tagged form.
 */
package android.log;

import android.util.Log;

/**
 * The SDK's log helper: Android's Log under short names. A message without a tag goes under "L".
 */
public final class L {
    private static final String TAG = "L";

    private L() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
