/*
 * Drives SpeakerWhiteboardConsumer directly on the first pager page, with no server. A consumer
 * built with 0 is expected to show the whiteboard over the speaker page, hide the overlay and take
 * strokes. One built with 1 is expected to hide the board and empty its lines. Strokes come from
 * synthetic touch events on the laid-out board.
 */
package app.call.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.annotation.PaletteView;
import com.jalrovik.uisdk.view.SpeakerVideoGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeakerWhiteboardTest {

    @Test
    public void theWhiteboardComesOverTheSpeakerPageTakesStrokesAndGoesWhenItStops() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoFragment page = (VideoFragment) activity.videoPagerAdapter.pages.get(0);
        // The overlay is made visible first so the test can see the start hide it.
        page.overlayView.setVisibility(View.VISIBLE);

        // The second constructor argument picks the start case here (0) and the stop case below
        // (1); the accepted value is 0 both times.
        new SpeakerWhiteboardConsumer(page, 0).accept(0);
        PaletteView board = page.speakerGroup.whiteboardView;
        assertTrue(SpeakerVideoGroup.E);
        assertEquals(View.VISIBLE, board.getVisibility());
        assertEquals(View.GONE, page.overlayView.getVisibility());
        // Layout gives the board a size, so the touch points at (10,10) and (90,60) fall inside
        // it.
        board.layout(0, 0, 400, 300);
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 60, 0));
        // One down and up pair, with no moves, makes one line.
        assertEquals(1, board.lines.size());

        new SpeakerWhiteboardConsumer(page, 1).accept(0);
        assertFalse(SpeakerVideoGroup.E);
        assertEquals(View.GONE, board.getVisibility());
        assertTrue(board.lines.isEmpty());
    }
}
