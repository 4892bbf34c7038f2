package app.color;

import androidx.core.graphics.ColorUtils;

public final class ColorChannels {
    private ColorChannels() {
    }

    /** The colour with its alpha channel replaced by alpha (0..255). */
    public static int channel(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
