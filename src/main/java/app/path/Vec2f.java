/*
 * A mutable pair of floats, compared by exact component values.
 */
package app.path;

public final class Vec2f {
    public float x;
    public float y;

    public Vec2f(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Divides both components by the length in place and returns this same object, so (3,4)
     * becomes (0.6,0.8).
     */
    public final Vec2f normalize() {
        float sqrt =
                (float) Math.sqrt((x * x) + (y * y));

        try {
            x /= sqrt;
            y /= sqrt;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) return false;
        // Uses an exact == comparison, so NaN components never compare equal.
        return o instanceof Vec2f && ((Vec2f) o).x == this.x && ((Vec2f) o).y == this.y;
    }

    @Override
    public final String toString() {
        return "Vec2f [x=" + this.x + ", y=" + this.y + "]";
    }
}
