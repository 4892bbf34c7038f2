/*
 * Touch listener for a FeccBar button. It feeds every event on a clickable view to its gesture
 * detector. When the detector does not consume an up or a cancel, it releases the bar and may send
 * one follow-up command chosen from the two codes it was built with. It returns true for every
 * event, so the view keeps receiving the rest of the gesture.
 */
package app.ui3;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalrovik.uisdk.view.FeccBar;

public final class FeccTouchListener implements View.OnTouchListener {
    public final int primaryCode;
    public final FeccBar bar;
    public final int secondaryCode;

    public final GestureDetector gestureDetector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Non-clickable views skip both the detector and the release handling, but still report
        // the event as consumed.
        if (view.isClickable() && !this.gestureDetector.onTouchEvent(motionEvent)) {
            // The mask drops the pointer index: 0 is down, 1 is up and 3 is cancel.
            switch (motionEvent.getAction() & 255) {
                case 0:
                    break;
                case 1:
                case 3:
                    FeccBar.release(this.bar);
                    // A primary code of 12 or 13, or a secondary code of 15 or 16, sends 14.
                    // Otherwise a primary of 20 or 21, or a secondary of 22 or 23, sends 24. Any
                    // other pair, such as 5 and 6, sends nothing after the release.
                    if (this.primaryCode != 12 && this.primaryCode != 13) {
                        if (this.secondaryCode != 15 && this.secondaryCode != 16) {
                            if (this.primaryCode == 20 || this.primaryCode == 21 || this.secondaryCode == 22 || this.secondaryCode == 23) {
                                FeccBar.sendCommand(this.bar, 24);
                                break;
                            }
                        } else {
                            FeccBar.sendCommand(this.bar, 14);
                            break;
                        }
                    } else {
                        FeccBar.sendCommand(this.bar, 14);
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    public FeccTouchListener(FeccBar bar, GestureDetector gestureDetector, int primaryCode, int secondaryCode) {
        this.bar = bar;
        this.gestureDetector = gestureDetector;
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
    }
}
