package app.font;

import android.graphics.Typeface;

/**
 * The outcome of a font request (TypefaceResult, package-private in androidx): a typeface, or
 * a non-zero error code.
 */
public final class FontResult {
    public final Typeface typeface;
    public final int result;

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public FontResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
