/*
 * Drives a VideoCell's pinch zoom and one-finger quick-scale zoom, either by setting
 * ZoomGestureHelper's spans directly or by dispatching touch events. The cell's scale moves by the
 * relative span change from each step's starting span, clamped to 1..3. Its translation shrinks in
 * proportion to the scale above 1 and reaches 0 at scale 1.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.jalrovik.uisdk.view.VideoCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomGestureTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pinchScalesTheCellWithinOneToThreeAndRecentresAtOne() {
        VideoCell cell = new VideoCell(context);
        VideoCellZoomListener listener = new VideoCellZoomListener(cell);
        ZoomGestureHelper helper = new ZoomGestureHelper(context, listener);

        helper.currentSpan = 200f;
        listener.q0(helper);
        helper.currentSpan = 1000f;
        // Span 200 to 1000 is a change of 800 / 200 = 4, so 1 + 4 = 5, which is clamped to 3.
        listener.p0(helper);
        assertEquals(3f, cell.getScaleX(), 0f);

        cell.setTranslationX(100f);
        helper.currentSpan = 300f;
        listener.q0(helper);
        helper.currentSpan = 30f;
        listener.p0(helper);
        // scale 3 - 0.9 = 2.1: the translation shrinks in step, 1.1 / (2 / 100) = 55
        assertEquals(2.1f, cell.getScaleX(), 1e-4f);
        assertEquals(55f, cell.getTranslationX(), 1e-3f);
        // the same span again keeps the scale: each step measures from the gesture's start
        listener.p0(helper);
        assertEquals(2.1f, cell.getScaleX(), 1e-4f);
        for (int i = 0; i < 2; i++) {
            helper.currentSpan = 100f;
            listener.q0(helper);
            helper.currentSpan = 0f;
            // Starting from 2.1, each round adds (0 − 100) / 100 = −1, giving 1.1 and then 0.1,
            // which is clamped to 1 where the translation reaches 0.
            listener.p0(helper);
        }
        assertEquals(1f, cell.getScaleX(), 0f);
        assertEquals(0f, cell.getTranslationX(), 0f);
    }

    @Test
    public void aDoubleTapAndDragZoomsTheCellWithOneFingerAtHalfTheSpanChange() {
        VideoCell cell = new VideoCell(context);
        ZoomGestureHelper helper = cell.zoom;
        helper.previousSpan = 200f;
        helper.currentSpan = 150f;
        // Outside quick scale the factor is the current span over the previous one: 150 / 200 =
        // 0.75.
        assertEquals(0.75f, helper.getScaleFactor(), 1e-6f);

        cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 50, 0));
        // A second DOWN at the same point, 100 ms after the first UP and inside the double-tap
        // timeout, starts quick scale.
        cell.dispatchTouchEvent(MotionEvent.obtain(150, 150, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertTrue(helper.isInQuickScaleMode());
        assertEquals(50f, helper.lastFocusX, 0f);
        // 50 px below the tap is a span of 100, which begins the zoom; 100 px below doubles it
        cell.dispatchTouchEvent(MotionEvent.obtain(150, 200, MotionEvent.ACTION_MOVE, 50, 100, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(150, 250, MotionEvent.ACTION_MOVE, 50, 150, 0));
        // The span went from 100 to 200, so the cell's scale is 1 + 100 / 100 = 2. The quick-scale
        // factor takes half the ratio's change instead: 1 + |1 − 200 / 100| × 0.5 = 1.5.
        assertEquals(2f, cell.getScaleX(), 1e-6f);
        assertEquals(1.5f, helper.getScaleFactor(), 1e-6f);
        cell.dispatchTouchEvent(MotionEvent.obtain(150, 300, MotionEvent.ACTION_UP, 50, 150, 0));
        assertFalse(helper.isInQuickScaleMode());
    }
}
