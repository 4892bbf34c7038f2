package shape;

import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * The default corner of a shape: rounded.
 */
public final class DefaultShapePart extends RoundedCornerTreatment {
}
