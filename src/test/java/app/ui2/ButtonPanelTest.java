/*
 * Rebuilds a ButtonPanel from its own toState() and checks what the copy shares with the original:
 * the same root and dialogState objects, mode 2, and the alpha of 8 turned into corner sizes.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import org.junit.Test;

import shape.DefaultShapePart;
import shape.ShapeSize;

public class ButtonPanelTest {

    @Test
    public void shapeRoundTripsThroughItsState() {
        ButtonPanel panel = new ButtonPanel();
        panel.setAnimatorAlpha(8f);
        ButtonPanel copy = new ButtonPanel(panel.toState());

        assertEquals(2, copy.mode);
        assertTrue(copy.root instanceof DefaultShapePart);
        assertSame(panel.root, copy.root);
        assertSame(panel.dialogState, copy.dialogState);
        // each of the four corners got its own size of 8
        assertEquals(8f, ((ShapeSize) copy.endLabel).getCornerSize(new RectF(0, 0, 100, 40)), 0f);
        // After the round trip the start and end animators must be separate objects.
        assertTrue(copy.startAnimator != copy.endAnimator);
    }
}
