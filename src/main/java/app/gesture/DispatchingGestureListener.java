package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalrovik.uisdk.annotation.MarkToolbar;

import app.ui3.ZoomGestureHelper;

/**
 * Gesture callbacks handed on to the object they were built for; {@link #kind} tells which. Kind 1
 * is the mark toolbar's drag; kind 4
 * is the zoom helper's double tap, which starts a quick (one finger) scale anchored at the tap.
 */
public final class DispatchingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public DispatchingGestureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 1 drags the mark toolbar by the scroll, kept inside its parent. */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (kind != 1) {
            return false;
        }
        MarkToolbar toolbar = (MarkToolbar) target;
        View parent = (View) toolbar.getParent();
        int left = Math.max(0, Math.min(toolbar.getLeft() - (int) distanceX, parent.getWidth() - toolbar.getWidth()));
        int top = Math.max(0, Math.min(toolbar.getTop() - (int) distanceY, parent.getHeight() - toolbar.getHeight()));
        toolbar.layout(left, top, left + toolbar.getWidth(), top + toolbar.getHeight());
        toolbar.setDragLeft(left);
        toolbar.setDragTop(top);
        toolbar.setHasDraged(true);
        if (toolbar.markToolbarListener != null) {
            toolbar.markToolbarListener.onToolbarMoved(left, top, toolbar);
        }
        return true;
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
