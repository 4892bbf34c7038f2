package app.files;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour resources read through the context's theme.
 */
public final class ContextColorResolver {
    private ContextColorResolver() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
