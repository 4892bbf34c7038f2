/*
 * Draws an ArrowDrawable at 225 by 225 so its path gets built, then flattens that path and
 * measures the span of the points lying on y = 0, which the test takes as the shaft's width.
 */
package ui.indicator;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArrowDrawableTest {

    @Test
    public void shaftIsThirtyWideForWidth225() {
        ArrowDrawable arrow = new ArrowDrawable();
        arrow.setBounds(0, 0, 225, 225);
        arrow.draw(new Canvas(Bitmap.createBitmap(225, 225, Bitmap.Config.ARGB_8888)));
        // approximate gives (fraction, x, y) per point; the shaft's two top corners lie on y = 0
        float[] points = arrow.path.approximate(0.5f);
        // Starting from opposite extremes lets the first point on y = 0 set both bounds; if no
        // point lies there, the span comes out negative and the check fails.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        for (int i = 0; i < points.length; i += 3) {
            if (points[i + 2] == 0f) {
                minX = Math.min(minX, points[i + 1]);
                maxX = Math.max(maxX, points[i + 1]);
            }
        }
        assertEquals(30f, maxX - minX, 0.01f);
    }
}
