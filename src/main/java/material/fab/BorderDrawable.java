/*
 * The gradient shader is built lazily, only while dirty is set, from the four stroke colours, each
 * composited over currentBorderTintColor. The shape is then stroked as a rounded rect inset by
 * half the stroke width. The stroke width comes from the paint, while borderWidth only sets the
 * gradient stops and the opacity. Setting dirty back to true is the only way a change of colour or
 * tint reaches the shader; a change of bounds sets it on its own.
 */
package material.fab;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The FAB's border ring (material's own is package-private): the shape's outline stroked with a
 * top-to-bottom gradient of the four stroke colours over the current tint.
 */
final class BorderDrawable extends Drawable {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final ShapeAppearanceModel shapeAppearanceModel;
    float borderWidth;
    int topOuterStrokeColor;
    int topInnerStrokeColor;
    int endInnerStrokeColor;
    int endOuterStrokeColor;
    int currentBorderTintColor;
    ColorStateList borderTint;
    boolean dirty = true;

    BorderDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (dirty) {
            // The border's share of the height sets the outer-to-inner stops. For example, a 4px
            // border on 56px bounds gives about 0.071, so each outer colour blends into its inner
            // colour over the top or bottom 7%.
            float borderRatio = borderWidth / bounds.height();
            int[] colors = {
                    ColorUtils.compositeColors(topOuterStrokeColor, currentBorderTintColor),
                    ColorUtils.compositeColors(topInnerStrokeColor, currentBorderTintColor),
                    ColorUtils.compositeColors(ColorUtils.setAlphaComponent(topInnerStrokeColor, 0), currentBorderTintColor),
                    ColorUtils.compositeColors(ColorUtils.setAlphaComponent(endInnerStrokeColor, 0), currentBorderTintColor),
                    ColorUtils.compositeColors(endInnerStrokeColor, currentBorderTintColor),
                    ColorUtils.compositeColors(endOuterStrokeColor, currentBorderTintColor)};
            // The two stops at 0.5 give a hard switch in the middle, from the top inner colour
            // faded to alpha 0 to the end inner colour faded to alpha 0, so only the tint shows
            // there.
            float[] positions = {0f, borderRatio, 0.5f, 0.5f, 1f - borderRatio, 1f};
            paint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom, colors, positions, Shader.TileMode.CLAMP));
            dirty = false;
        }
        RectF rect = new RectF(bounds);
        float halfStroke = paint.getStrokeWidth() / 2f;
        // The stroke is centred on the path, so insetting by half of it keeps the whole stroke
        // inside the bounds.
        rect.inset(halfStroke, halfStroke);
        // Only the top-left corner size is read, and it is used for all four corners. It is capped
        // at half the inset height, so an oversized corner gives a pill rather than overlapping
        // arcs.
        float radius = Math.min(shapeAppearanceModel.getTopLeftCornerSize().getCornerSize(rect), rect.height() / 2f);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The shader's gradient is fixed to the old top and bottom, so it is rebuilt on the next
        // draw.
        dirty = true;
    }

    @Override
    public int getOpacity() {
        // A border width of zero or less draws nothing visible, so the drawable reports itself as
        // transparent.
        return borderWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }
}
