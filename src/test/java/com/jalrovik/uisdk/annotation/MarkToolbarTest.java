/*
 * Checks the marking toolbar over shared content under Robolectric, driving it with clicks and
 * synthetic touches and reading back the drawing view's state. Both tests first show the content
 * and idle the main looper so queued UI work has run. The first test follows one marking session
 * in order: start marking, draw a stroke, clear it, stop. The second drags the toolbar far
 * off-screen and checks its bounds afterwards.
 */
package com.jalrovik.uisdk.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.dialog.DoubleButtonDialogFragment;

import com.bumptech.glide.c_2;
import com.jalrovik.uisdk.XyCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkToolbarTest {

    /**
     * Down time and event time are both the current uptime, so each event looks like a fresh
     * gesture step; the last argument is the meta state.
     */
    static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    static XyCallActivity screenWithSharedContent() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        // Idling the main looper after the visibility change runs any posted layout or listener
        // work before a test reads the views.
        activity.C0.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void markingDrawsAStrokeAndClearAsksBeforeRemovingEveryLine() {
        XyCallActivity activity = screenWithSharedContent();
        ShareContentView content = activity.C0;
        MarkToolbar toolbar = content.markToolbar;

        // Starting a mark session must show the tool container, set the marking flag and enable
        // drawing with a pen of stroke width 3.
        toolbar.startMarkLayout.performClick();
        assertEquals(View.VISIBLE, toolbar.funContainer.getVisibility());
        assertTrue(content.state.marking);
        assertTrue(content.paletteView.drawEnabled);
        assertEquals(3f, content.paletteView.frontPen.getStrokeWidth(), 0f);

        // A down, a move and an up make one stroke, so exactly one entry is expected in the lines
        // map.
        content.paletteView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        content.paletteView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 40));
        content.paletteView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 80, 60));
        assertEquals(1, content.paletteView.lines.size());

        // The clear click only opens a confirmation dialog; the lines stay until the dialog's
        // primary button is clicked, after the looper has run the fragment transaction.
        toolbar.clearView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The clear tool stays a button: the brush keeps its check.
        assertFalse(toolbar.clearView.isChecked());
        assertTrue(toolbar.brushPen.isChecked());
        DoubleButtonDialogFragment dialog = (DoubleButtonDialogFragment)
                activity.p().findFragmentByTag("CallEventHandler");
        dialog.primaryButton.performClick();
        assertTrue(content.paletteView.lines.isEmpty());

        toolbar.stopMarkView.performClick();
        assertFalse(content.paletteView.drawEnabled);
    }

    @Test
    public void theDraggedToolbarStaysInsideTheDisplay() {
        XyCallActivity activity = screenWithSharedContent();
        MarkToolbar toolbar = activity.C0.markToolbar;
        View.OnTouchListener drag = activity.C0.touchHelper.touchListener;

        // The first move stays at the down point and the second jumps to (5000, 9000), far past
        // any screen size, so the checks below only pass if the drag clamps the position.
        drag.onTouch(toolbar, touch(MotionEvent.ACTION_DOWN, 10, 10));
        drag.onTouch(toolbar, touch(MotionEvent.ACTION_MOVE, 10, 10));
        drag.onTouch(toolbar, touch(MotionEvent.ACTION_MOVE, 5000, 9000));
        drag.onTouch(toolbar, touch(MotionEvent.ACTION_UP, 5000, 9000));

        assertTrue(toolbar.getLeft() > 0);
        // The right edge is bounded by the smaller of the two helper values and the bottom by the
        // larger one, so the check holds in either orientation.
        assertTrue(toolbar.getRight() <= Math.min(c_2.K(activity), c_2.J(activity)));
        assertTrue(toolbar.getBottom() <= Math.max(c_2.K(activity), c_2.J(activity)));
    }
}
