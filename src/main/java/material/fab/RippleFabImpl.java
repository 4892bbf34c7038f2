/*
 * Builds a floating action button's background and elevation from platform drawables and
 * animators. applyBackground tints a shape, optionally layers it over a four-color border, and
 * wraps the result in a RippleDrawable that becomes the content background. onElevationsChanged
 * installs a StateListAnimator that lifts the button in the pressed, hovered and focused states.
 * Shadow padding is nonzero only with compat padding or when the button is below the enforced
 * minimum touch target. The compat-shadow hooks stay empty because the view's own elevation draws
 * the shadow.
 */
package material.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.android.yq.cloudtf.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.util.ActionCallback;
import app.files.ContextColorResolver;

/**
 * FAB implementation that draws its background through a RippleDrawable and
 * drives elevation with a StateListAnimator.
 */
public final class RippleFabImpl extends material.fab.FabImpl {

    /**
     * The delegate's target is later cast to FloatingActionButton when the shadow and padding are
     * computed.
     */
    public RippleFabImpl(FloatingActionButton view, ActionCallback shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public void onStateChanged(int[] states) {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public float getElevation() {
        // Reads the view's live elevation, which includes any value set by the running state
        // animator.
        float elevation = view.getElevation();
        return elevation;
    }

    @Override
    public void onCompatShadowChanged() {
    }

    @Override
    public void onAnimationRefresh() {
        // A refresh only recomputes padding, because elevation changes are driven by the state
        // animator.
        updatePadding();
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // States match in the order they are added, so pressed comes first, hover and focus next,
        // and enabled and the empty set last as fallbacks. Reordering would let a broader set win.
        StateListAnimator stateListAnimator = new StateListAnimator();

        // Lift to the pressed or hovered/focused translationZ
        stateListAnimator.addState(
                FabImpl.PRESSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(
                FabImpl.HOVERED_FOCUSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                FabImpl.FOCUSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                FabImpl.HOVERED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        // When just enabled, settle translationZ back to zero
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(
                ObjectAnimator.ofFloat(view, "elevation", elevation)
                        .setDuration(0));
        // On API level 24 and below, an extra 100 ms step holds the current translationZ before
        // the drop to zero, giving three steps there and two elsewhere.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            animators.add(ObjectAnimator.ofFloat(
                    view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100L));
        }
        animators.add(ObjectAnimator.ofFloat(
                view, View.TRANSLATION_Z, 0f).setDuration(100L));
        // The elevation step finishes instantly, then the translation steps run one after another.
        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(FabImpl.ELEVATION_ANIM_INTERPOLATOR);
        stateListAnimator.addState(FabImpl.ENABLED_STATE_SET, set);
        // Any other state has no elevation
        stateListAnimator.addState(FabImpl.EMPTY_STATE_SET, createElevationAnimator(0f, 0f));

        view.setStateListAnimator(stateListAnimator);
        // Padding is recomputed only when a shadow applies; otherwise the existing padding is left
        // as it is.
        if (shouldShowShadow()) {
            updatePadding();
        }
    }

    @Override
    public void setRippleColor(ColorStateList rippleColor) {
        // Only the RippleDrawable built by applyBackground takes the sanitized color directly; any
        // other background is handled by the base class.
        if (rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawable).setColor(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    public boolean shouldShowShadow() {
        // A shadow applies when the target uses compat padding, or when the button is smaller than the
        // enforced minimum touch target.
        return ((FloatingActionButton) shadowViewDelegate.target).getUseCompatPadding()
                || (ensureMinTouchTargetSize && getSizeDimension() < minTouchTargetSize);
    }

    @Override
    public void getShadowPadding(Rect rect) {
        // Compat padding takes precedence over the touch-target padding.
        if (((FloatingActionButton) shadowViewDelegate.target).getUseCompatPadding()) {
            super.getShadowPadding(rect);
        } else if (ensureMinTouchTargetSize && getSizeDimension() < minTouchTargetSize) {
            // The shortfall is split evenly. A 40 px button with a 48 px minimum gets 4 px on each
            // side; an odd shortfall such as 7 rounds down to 3 per side.
            int padding = (minTouchTargetSize - getSizeDimension()) / 2;
            rect.set(padding, padding, padding, padding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void applyBackground(
            ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, ColorStateList rippleColor,
            int borderWidth) {
        // Tint the shape background; with a border width, layer a border drawable beneath it
        shapeDrawable = createShapeDrawable();
        shapeDrawable.setTintList(backgroundTint);
        if (backgroundTintMode != null) {
            shapeDrawable.setTintMode(backgroundTintMode);
        }
        // Lets the shape pick up the theme's elevation overlay color from this context.
        shapeDrawable.initializeElevationOverlay(view.getContext());

        Drawable rippleContent;
        if (borderWidth > 0) {
            Context context = view.getContext();
            // requireNonNull throws NullPointerException at once if no shape appearance has been
            // set.
            BorderDrawable border = new BorderDrawable(Objects.requireNonNull(shapeConfig));
            int topOuterColor = ContextColorResolver.getColor(context, R.color.design_fab_stroke_top_outer_color);
            int topInnerColor = ContextColorResolver.getColor(context, R.color.design_fab_stroke_top_inner_color);
            int endInnerColor = ContextColorResolver.getColor(context, R.color.design_fab_stroke_end_inner_color);
            int endOuterColor = ContextColorResolver.getColor(context, R.color.design_fab_stroke_end_outer_color);
            border.topOuterStrokeColor = topOuterColor;
            border.topInnerStrokeColor = topInnerColor;
            border.endInnerStrokeColor = endInnerColor;
            border.endOuterStrokeColor = endOuterColor;
            float width = borderWidth;
            // The paint stroke is 4/3 of the border width, so width 3 gives a stroke of about 4.
            // The check skips the invalidation when the width is unchanged.
            if (border.borderWidth != width) {
                border.borderWidth = width;
                border.paint.setStrokeWidth(width * 1.3333F);
                border.dirty = true;
                border.invalidateSelf();
            }
            // The tint is resolved for the drawable's current state, keeping the previous color
            // when the list has no entry for that state.
            if (backgroundTint != null) {
                border.currentBorderTintColor =
                        backgroundTint.getColorForState(border.getState(), border.currentBorderTintColor);
            }
            border.borderTint = backgroundTint;
            border.dirty = true;
            border.invalidateSelf();
            borderDrawable = border;
            // The border is first in the layer list, so it is drawn beneath the shape.
            rippleContent = new LayerDrawable(new Drawable[]{borderDrawable, shapeDrawable});
        } else {
            borderDrawable = null;
            rippleContent = shapeDrawable;
        }

        rippleDrawable =
                new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(rippleColor), rippleContent, null);

        contentBackground = rippleDrawable;
    }

    /**
     * Builds one state's animation: elevation jumps at once while translationZ moves to the target
     * over 100 ms, using the shared elevation interpolator.
     */
    public AnimatorSet createElevationAnimator(float elevation, float targetTranslationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(
                                view, View.TRANSLATION_Z, targetTranslationZ).setDuration(100L));
        set.setInterpolator(FabImpl.ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }

    public MaterialShapeDrawable createShapeDrawable() {
        // A null shape appearance throws NullPointerException here.
        ShapeAppearanceModel config = Objects.requireNonNull(shapeConfig);
        return new FabLollipopShape(config);
    }
}
