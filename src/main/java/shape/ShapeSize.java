package shape;

import android.graphics.RectF;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

/**
 * A corner size in pixels, whatever the bounds; material's AbsoluteCornerSize does the work.
 */
public final class ShapeSize implements CornerSize {
    private final AbsoluteCornerSize size;

    public ShapeSize(float size) {
        this.size = new AbsoluteCornerSize(size);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size.getCornerSize(bounds);
    }
}
