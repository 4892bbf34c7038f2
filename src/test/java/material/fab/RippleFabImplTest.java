/*
 * Checks the ripple FAB implementation: the background is a ripple over a layer of border then
 * shape, the border stroke follows the given width, padding grows to reach a minimum touch target,
 * and elevation changes install a state list animator.
 */
package material.fab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.util.ActionCallback;

@RunWith(RobolectricTestRunner.class)
public class RippleFabImplTest {

    @Test
    public void borderedRippleBackgroundAndTouchTargetPadding() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_MaterialComponents_Light);
        FloatingActionButton fab = new FloatingActionButton(activity);
        fab.setCustomSize(40);
        RippleFabImpl impl = new RippleFabImpl(fab, new ActionCallback(0, fab));
        impl.shapeConfig = new ShapeAppearanceModel();

        // Red background tint, blue ripple and a border width of 3, from which the test expects a
        // stroke width of 4.0.
        impl.applyBackground(ColorStateList.valueOf(Color.RED), null, ColorStateList.valueOf(Color.BLUE), 3);
        RippleDrawable ripple = (RippleDrawable) impl.contentBackground;
        LayerDrawable layers = (LayerDrawable) ripple.getDrawable(0);
        // Inside the ripple's content layer the border sits below the shape.
        assertSame(impl.borderDrawable, layers.getDrawable(0));
        assertSame(impl.shapeDrawable, layers.getDrawable(1));
        assertEquals(4.0f, impl.borderDrawable.paint.getStrokeWidth(), 0.01f);

        // a 40 px button under a 48 px touch target gets 4 on each side
        impl.ensureMinTouchTargetSize = true;
        impl.minTouchTargetSize = 48;
        assertTrue(impl.shouldShowShadow());
        Rect padding = new Rect();
        impl.getShadowPadding(padding);
        assertEquals(new Rect(4, 4, 4, 4), padding);

        impl.onElevationsChanged(6f, 8f, 12f);
        assertNotNull(fab.getStateListAnimator());
        // After the elevation change the view's own left padding matches the 4 px of touch-target
        // padding.
        assertEquals(4, fab.getPaddingLeft());
    }
}
