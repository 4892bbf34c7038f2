package shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import e4.h_2;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final Rect rect = new Rect();
    public final ShapeableImageView view;

    public ShapeOutlineProvider(ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.view;
        // Leaves the outline untouched while imageView.n is null.
        if (imageView.n == null) {
            return;
        }
        // Created lazily once, then reused on later outline requests.
        if (imageView.k == null) {
            imageView.k = new h_2(imageView.n);
        }
        // The float bounds are rounded to whole pixels before they are applied.
        imageView.e.round(this.rect);
        imageView.k.setBounds(this.rect);
        imageView.k.getOutline(outline);
    }
}
