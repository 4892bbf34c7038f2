package floatwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * The small window shown over other apps while the screen is shared: its size limits, worked out
 * from the display when sharing changes.
 */
public final class ScreenShareFloatWindowManager {
    public Context context;
    public WindowManager windowManager;
    public int screenWidth;
    public int screenHeight;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int navBarHeight;
    /** The small window while it is attached to the window manager. */
    public View smallWindow;

    /** Takes the small window off the screen; stop tells that sharing ends with it. */
    public void removeSmallWindow(boolean stop) {
        if (smallWindow != null && windowManager != null) {
            windowManager.removeViewImmediate(smallWindow);
        }
        smallWindow = null;
    }

    /** Closes the float window, as when sharing stops or the call screen comes back. */
    public void dismiss(boolean stop) {
        removeSmallWindow(stop);
    }
}
