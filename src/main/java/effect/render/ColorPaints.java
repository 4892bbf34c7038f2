/*
 * Holds a reusable Path, four Paint objects and three colors derived from one base color.
 * applyColor derives the three colors through ColorChannels.channel and tints tintPaint with the
 * first of them; the constructor starts from black. The static color and position arrays belong to
 * the class, so every instance shares them.
 */
package effect.render;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import app.color.ColorChannels;

public final class ColorPaints {

    @NonNull
    public static final int[] threeColors = new int[3];
    /**
     * Each position array pairs by index with the color array of the same length.
     */
    @NonNull
    public static final float[] threePositions = new float[]{0F, .5F, 1F};
    @NonNull
    public static final int[] fourColors = new int[4];
    @NonNull
    public static final float[] fourPositions = new float[]{0F, 0F, .5F, 1F};

    public int primaryColor;
    public int secondaryColor;
    public int tertiaryColor;

    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint tintPaint = new Paint();
    public final Paint fillPaint;
    public final Paint shadowPaint;

    public ColorPaints() {
        // Called before the Paint fields are set up. It only touches tintPaint, which the field
        // initializer has already created.
        applyColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // The copy takes fillPaint's flags and fill style at this point. Later changes to either
        // paint do not reach the other.
        shadowPaint = new Paint(fillPaint);
    }

    public final void applyColor(final int color) {
        primaryColor = ColorChannels.channel(color, 68);
        secondaryColor = ColorChannels.channel(color, 20);
        tertiaryColor = ColorChannels.channel(color, 0);
        tintPaint.setColor(primaryColor);
    }
}
