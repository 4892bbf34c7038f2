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
    /** Takes the user back to the call (backToCall) from the small window. */
    public com.valvirex.sdk.otf.CallbackHandler callbackHandler;

    /**
     * Puts the small window over the screen while the screen is shared: the share toolbar, whose
     * marking draws on the window (PenPresenter with this manager's FloatWindowListener), and the way
     * back to the call. A window already shown stays.
     */
    public void showSmallWindow(com.jalrovik.uisdk.XyCallActivity activity) {
        if (smallWindow != null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, android.graphics.PixelFormat.TRANSLUCENT);
        params.gravity = android.view.Gravity.START | android.view.Gravity.TOP;
        com.jalrovik.uisdk.share.screen.ScreenShareFloatView view =
                new com.jalrovik.uisdk.share.screen.ScreenShareFloatView(activity, params);
        view.markToolbar.markState = new annotation.PenPresenter(view.paletteHelper, new FloatWindowListener(this));
        view.markToolbar.listener = view.markToolbar.markState;
        callbackHandler = new com.valvirex.sdk.otf.CallbackHandler(0, activity.y0);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        smallWindow = view;
        windowManager.addView(view, params);
        view.updateLayoutForOrientation();
    }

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
