/*
 * Returns true from onTouch for every kind, including kinds other than 0 and 1, so the kind value
 * never changes the result and a view using it claims each whole gesture.
 */
package app.call.ui;

import android.view.MotionEvent;
import android.view.View;

// consumes every touch so it doesn't reach underlying views
public final class ConsumeTouchListener implements View.OnTouchListener
{
    public final int kind;

    public ConsumeTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0 -> {
                return true;
            }
            case 1 -> {
                return true;
            }
        }
        return true;
    }
}
