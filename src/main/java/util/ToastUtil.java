package util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import base.AppHolder;

/**
 * Short toasts over the application context. Network callbacks call it from worker threads, so the
 * toast is shown on the main thread. A message with no text shows no toast.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppHolder.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
        }
    }

    public static void showError(String msg) {
        show(msg);
    }

    public static void showHint(String msg) {
        show(msg);
    }

    public static void showWarning(String msg) {
        show(msg);
    }
}
