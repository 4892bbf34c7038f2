package softkeyboard;

import android.app.Activity;

/**
 * Soft keyboard listener of an activity's window; keyboardListener is the part told of it.
 */
public class IncapableCause {
    public final Activity activity;
    public Object keyboardListener;

    public IncapableCause(Activity activity) {
        this.activity = activity;
    }
}
