/*
 * An integer point that joins a CurveSplitter's pending queue and converts to normalized float
 * coordinates.
 */
package app.path;

public final class CurvePoint {
    public final int pointX;
    public final int pointY;
    public CurveSplitter owner;

    public CurvePoint(int x, int y) {
        this.pointX = x;
        this.pointY = y;
        this.owner = null;
    }
    
    public final void attachToCurve(CurveSplitter curve) {
        this.owner = curve;
        synchronized (curve) {
            curve.pending.add(this);
        }
    }

    @Override
    public final String toString() {
        return "Point [line=" + this.owner + ", getX()=" + this.pointX + ", getY()=" + this.pointY + "]";
    }

    /**
     * x of 0, 500 and 1000 maps to -1, 0 and 1, while y is flipped and then scaled, so (750, 250)
     * with width 2 gives (0.5, 1.0).
     */
    public final Vec2f toVec2f(float width) {
        return new Vec2f((this.pointX / 500.0f) - 1.0f, (1.0f - (this.pointY / 500.0f)) * width);
    }
}
