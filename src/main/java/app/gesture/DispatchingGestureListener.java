package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ui3.ZoomGestureHelper;

/**
 * Gesture callbacks handed on to the object they were built for; {@link #kind} tells which. Kind 4
 * is the zoom helper's double tap, which starts a quick (one finger) scale anchored at the tap.
 */
public final class DispatchingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public DispatchingGestureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (kind != 4) {
            return false;
        }
        ZoomGestureHelper helper = (ZoomGestureHelper) target;
        helper.lastFocusX = e.getX();
        helper.lastFocusY = e.getY();
        helper.scaleMode = 1;
        return true;
    }
}
