package shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final Rect rect = new Rect();
    public final ShapeableImageView view;
    public final RectF destination = new RectF();
    public MaterialShapeDrawable shadowDrawable;

    public ShapeOutlineProvider(ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.view;
        // Leaves the outline untouched while the view has no shape model.
        if (imageView.getShapeAppearanceModel() == null) {
            return;
        }
        // Created lazily once, then reused on later outline requests.
        if (shadowDrawable == null) {
            shadowDrawable = new MaterialShapeDrawable(imageView.getShapeAppearanceModel());
        }
        // The view's content area inside its padding; the float bounds are rounded to whole
        // pixels before they are applied.
        destination.set(imageView.getPaddingLeft(), imageView.getPaddingTop(),
                imageView.getWidth() - imageView.getPaddingRight(), imageView.getHeight() - imageView.getPaddingBottom());
        destination.round(this.rect);
        shadowDrawable.setBounds(this.rect);
        shadowDrawable.getOutline(outline);
    }
}
