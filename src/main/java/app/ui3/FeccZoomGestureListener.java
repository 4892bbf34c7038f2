/*
 * Handles long presses and single taps for a FeccBar zoom control, with a mode value choosing zoom
 * in or zoom out. Each gesture forwards one user action code, with null data, to the bar's
 * userActionListener. Long press sends 34 or 35 and a tap sends 36 or 37. Nothing is sent when no
 * listener is set.
 */
package app.ui3;

import android.log.L;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valvirex.shared.UserActionListener;
import com.jalrovik.uisdk.view.FeccBar;

public final class FeccZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * 0 selects the zoom-in codes, as the log text names them; every other value selects the
     * zoom-out codes.
     */
    public final int zoomIn;

    public final FeccBar bar;

    public FeccZoomGestureListener(FeccBar feccBar, int i) {
        this.zoomIn = i;
        this.bar = feccBar;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        int i = this.zoomIn;
        FeccBar feccBar = this.bar;
        switch (i) {
            case 0:
                L.i("FeccBar", "createZoomInGestureDetector onLongPress...");
                UserActionListener userActionListener = feccBar.userActionListener;
                if (userActionListener != null) {
                    userActionListener.onUserAction(34, null);
                    return;
                }
                return;
            default:
                L.i("FeccBar", "createZoomOutGestureDetector onLongPress...");
                UserActionListener userActionListener2 = feccBar.userActionListener;
                if (userActionListener2 != null) {
                    userActionListener2.onUserAction(35, null);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        int i = this.zoomIn;
        FeccBar feccBar = this.bar;
        switch (i) {
            case 0:
                L.i("FeccBar", "createZoomInGestureDetector onSingleTapConfirmed...");
                UserActionListener userActionListener = feccBar.userActionListener;
                if (userActionListener != null) {
                    userActionListener.onUserAction(36, null);
                    return true;
                }
                return true;
            default:
                L.i("FeccBar", "createZoomOutGestureDetector onSingleTapConfirmed...");
                UserActionListener userActionListener2 = feccBar.userActionListener;
                if (userActionListener2 != null) {
                    userActionListener2.onUserAction(37, null);
                    return true;
                }
                return true;
        }
    }
}
