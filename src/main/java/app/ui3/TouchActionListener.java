/*
 * Routes touches for three uses selected by mode. Modes 0 and 1 feed events to a GestureDetector
 * held in view. When the detector leaves an up or cancel unconsumed, they report user action 38 to
 * the FeccBar's userActionListener; they differ only in log text. Any other mode treats target as
 * a k_2 and view as an AutoCompleteTextView, and handles only up events.
 */
package app.ui3;

import android.log.L;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.valvirex.shared.UserActionListener;
import com.jalrovik.uisdk.view.FeccBar;

public final class TouchActionListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;
    /**
     * Holds a GestureDetector in modes 0 and 1, and an AutoCompleteTextView otherwise.
     */
    public final Object view;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        UserActionListener userActionListener;
        int action;
        int action2;
        switch (this.mode) {
            case 0:
                // Action 38 is sent only when the detector returns false, so an up or cancel the
                // detector consumes does not also trigger it.
                if (!((GestureDetector) this.view).onTouchEvent(motionEvent) && ((action = motionEvent.getAction() & 255) == 1 || action == 3)) {
                    L.i("FeccBar", "createZoomInGestureDetector ACTION_UP...");
                    FeccBar feccBar = (FeccBar) this.target;
                    userActionListener = feccBar.userActionListener;
                    if (userActionListener != null) {
                        userActionListener.onUserAction(38, null);
                    }
                }
                // Returning true keeps the whole gesture coming here even when the detector
                // ignores the down event.
                return true;
            case 1:
                if (!((GestureDetector) this.view).onTouchEvent(motionEvent) && ((action2 = motionEvent.getAction() & 255) == 1 || action2 == 3)) {
                    L.i("FeccBar", "createZoomOutGestureDetector ACTION_UP...");
                    FeccBar feccBar2 = (FeccBar) this.target;
                    userActionListener = feccBar2.userActionListener;
                    if (userActionListener != null) {
                        userActionListener.onUserAction(38, null);
                    }
                }
                return true;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    com.google.android.material.textfield.k_2 delegate = (com.google.android.material.textfield.k_2) this.target;
                    // The gap from l decides whether j is cleared. A gap of 1000 ms is outside 0
                    // to 300, so j becomes false; 200 keeps j. A negative gap is treated like an
                    // old one.
                    long currentTimeMillis = System.currentTimeMillis() - delegate.l;
                    // Clear the flag unless the last change happened within 300 ms
                    if (!(currentTimeMillis >= 0 && currentTimeMillis <= 300)) {
                        delegate.j = false;
                    }
                    // d runs on every up event, whether or not j was cleared.
                    com.google.android.material.textfield.k_2.d(delegate, (AutoCompleteTextView) this.view);
                }
                // Returning false lets the text view's own touch handling still run.
                return false;
        }
    }

    public TouchActionListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.view = obj2;
    }
}
