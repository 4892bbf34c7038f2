package bits;

import com.google.zxing.common.BitMatrix;

/**
 * ZXing's BitMatrix (a final class), read through the members the finder code uses.
 */
public final class BitGrid {
    private final BitMatrix matrix;
    public final int height;

    public BitGrid(BitMatrix matrix) {
        this.matrix = matrix;
        this.height = matrix.getHeight();
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
