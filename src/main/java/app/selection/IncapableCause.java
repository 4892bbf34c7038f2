package app.selection;

import android.content.Context;
import android.widget.Toast;

/** Why an item cannot be chosen; shown to the user as a toast. */
public final class IncapableCause {
    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    /** Shows the cause; a null cause shows nothing. */
    public static void show(Context context, IncapableCause cause) {
        if (cause != null) {
            Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
        }
    }
}
