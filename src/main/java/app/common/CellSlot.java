package app.common;

import android.app.Activity;

/**
 * Ties a part of the call screen to the activity it works in and, where it has one, its dialog.
 */
public class CellSlot {
    public final Activity activity;
    public Object dialog;

    public CellSlot(Activity activity) {
        this.activity = activity;
    }
}
