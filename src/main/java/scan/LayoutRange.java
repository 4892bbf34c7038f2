package scan;

import com.google.zxing.ResultPoint;

/**
 * ZXing's ResultPoint, with its coordinates also readable as the fields the finder code uses.
 */
public class LayoutRange extends ResultPoint {
    public final float x;
    public final float y;

    public LayoutRange(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
