/*
 * Receives touch gestures on a video cell: scrolls, with the start and current events and their
 * distances, and single taps.
 */
package app.ui3;

import android.view.MotionEvent;

import com.jalrovik.uisdk.view.VideoCell;

public interface VideoCellTouchListener {
    void onCellScroll(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY, VideoCell videoCell);

    void onCellTap(MotionEvent motionEvent, VideoCell videoCell);
}
