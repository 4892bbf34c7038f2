/*
 * LayoutRange position carrying a final float estimated module size, set once in the constructor.
 */
package finder;

import scan.LayoutRange;

public final class EstimatedPoint extends LayoutRange {

    public final float estimatedModuleSize;

    public EstimatedPoint(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
    }
}
