/*
 * Draws a filled arrow whose tip is at the bottom centre and whose shaft runs up to the top edge.
 * The outline is built from the bounds and cached in a Path, and it is rebuilt only when the width
 * or height changes.
 */
package ui.indicator;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import drawable.BasePaintDrawable;

public final class ArrowDrawable extends BasePaintDrawable {
    public final Path path = new Path();
    public int cachedHeight = 0;
    public int cachedWidth = 0;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The shaft width is width·30/225 in integer math, so a width of 225 gives 30 and a width
        // of 100 gives 13.
        if (cachedWidth != width || cachedHeight != height) {
            // update shaping
            final int lineWidth = width * 30 / 225;
            path.reset();

            float x = (float) width / 2;
            float y = (float) height / 2;
            // 0.70710677 is cos 45°, so dx is the horizontal and vertical offset of a 45° edge of
            // length lineWidth.
            float dx = lineWidth * 0.70710677f;
            path.moveTo(x, height);
            path.lineTo(0, y);
            path.lineTo(dx, y - dx);

            float halfLineWidth = (float) lineWidth / 2;
            // Dividing by cos 45° gives the vertical thickness of the slanted head edge. y1 is
            // where the shaft meets the inner edge of the head.
            float dy = lineWidth / 0.70710677f;
            float y1 = height - dy - halfLineWidth;
            path.lineTo(x - halfLineWidth, y1);
            path.lineTo(x - halfLineWidth, 0);
            path.lineTo(x + halfLineWidth, 0);
            path.lineTo(x + halfLineWidth, y1);
            path.lineTo(width - dx, y - dx);
            path.lineTo(width, y);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }
        // The cached path is drawn with the paint from the base class on every call.
        canvas.drawPath(path, paint);
    }
}
