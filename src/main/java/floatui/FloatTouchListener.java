package floatui;

import android.view.MotionEvent;
import android.view.View;

import com.jalrovik.uisdk.view.floatmic.FloatMicView;

/** Hands a touch on the bar to the portrait (0) or landscape (1) handler, and consumes it. */
public final class FloatTouchListener implements View.OnTouchListener {
    public final FloatMicView view;
    public final int id;

    public FloatTouchListener(FloatMicView view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (id == 0) {
            FloatMicView.onPortAudioTouch(view, event);
        } else {
            FloatMicView.onLandscapeAudioTouch(view, event);
        }
        return true;
    }
}
