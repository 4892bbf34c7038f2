/*
 * Holds the button and its shadow delegate, along with the shape, ripple, border and content
 * drawables that subclasses fill in. Elevation, state, shadow and background handling are left to
 * the subclasses. Padding follows from getElevation: updatePadding asks getShadowPadding for a
 * rect and applies it as the view's padding, so it must run again after the elevation changes. The
 * state-set arrays are package-visible constants that this class itself never reads.
 */
package material.fab;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.ui.util.ActionCallback;

/**
 * Base of a FAB implementation (material's own base is package-private): the drawables and
 * touch-target settings it works on, and the padding that makes room for the shadow.
 */
public abstract class FabImpl {
    static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;

    static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET =
            {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    /**
     * An empty state set matches every state, so wherever it is used in a state list it belongs
     * last.
     */
    static final int[] EMPTY_STATE_SET = new int[0];

    final FloatingActionButton view;
    final ActionCallback shadowViewDelegate;

    ShapeAppearanceModel shapeConfig;
    MaterialShapeDrawable shapeDrawable;
    Drawable rippleDrawable;
    BorderDrawable borderDrawable;
    Drawable contentBackground;
    boolean ensureMinTouchTargetSize;
    int minTouchTargetSize;

    FabImpl(FloatingActionButton view, ActionCallback shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    public abstract void onStateChanged(int[] states);

    public abstract void onHidden();

    public abstract float getElevation();

    public abstract void onCompatShadowChanged();

    public abstract void onAnimationRefresh();

    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract boolean shouldShowShadow();

    public abstract void applyBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode,
            ColorStateList rippleColor, int borderWidth);

    public void setRippleColor(ColorStateList rippleColor) {
        // Does nothing until a ripple drawable exists. The colour passes through material's ripple
        // sanitizer before it becomes the tint.
        if (rippleDrawable != null) {
            DrawableCompat.setTintList(rippleDrawable, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
        }
    }

    /** Room for the shadow: the elevation on the sides, half as much again above and below. */
    public void getShadowPadding(Rect rect) {
        // Rounding up keeps any fractional shadow inside the padding. For example, an elevation of
        // 4.2 gives 5 on the left and right and ceil(6.3) = 7 on the top and bottom.
        int horizontal = (int) Math.ceil(getElevation());
        int vertical = (int) Math.ceil(getElevation() * 1.5f);
        // Rect.set takes left, top, right and bottom, so the horizontal value goes to both sides
        // and the vertical value to the top and bottom.
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    /** The button's size in pixels: its custom size, else the normal or mini size. */
    int getSizeDimension() {
        // A custom size of 0 means none is set.
        if (view.getCustomSize() != 0) {
            return view.getCustomSize();
        }
        Resources resources = view.getResources();
        // Any size mode other than SIZE_MINI, auto included, falls through to the normal size.
        return resources.getDimensionPixelSize(view.getSize() == FloatingActionButton.SIZE_MINI
                ? com.google.android.material.R.dimen.design_fab_size_mini
                : com.google.android.material.R.dimen.design_fab_size_normal);
    }

    final void updatePadding() {
        // A fresh rect each call, so values from an earlier call cannot leak in.
        Rect rect = new Rect();
        getShadowPadding(rect);
        // Replaces whatever padding the view had before, on all four sides.
        view.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
