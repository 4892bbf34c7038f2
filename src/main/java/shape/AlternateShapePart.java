package shape;

import com.google.android.material.shape.CutCornerTreatment;

/**
 * The other corner a shape can have: cut.
 */
public final class AlternateShapePart extends CutCornerTreatment {
}
