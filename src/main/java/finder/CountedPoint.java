/*
 * LayoutRange position extended with a final float estimated module size and a final int count,
 * both set at construction.
 */
package finder;

import scan.LayoutRange;

public final class CountedPoint extends LayoutRange {

    public final float estimatedModuleSize;

    public final int count;

    public CountedPoint(float x, float y, float estimatedModuleSize, int count) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
        this.count = count;
    }
}
