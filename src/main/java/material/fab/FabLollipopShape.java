package material.fab;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The FAB's shape background, always stateful so the background tint follows the button's state.
 */
final class FabLollipopShape extends MaterialShapeDrawable {
    FabLollipopShape(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
