/*
 * Checks the outline radius that ImageFilterOutlineProvider gives an ImageFilterView in each of
 * its two modes.
 */
package view.outline;

import static org.junit.Assert.assertEquals;

import android.graphics.Outline;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageFilterOutlineProviderTest {

    @Test
    public void roundPercentScalesWithShorterSide() {
        ImageFilterView view = new ImageFilterView(RuntimeEnvironment.getApplication());
        view.setRoundPercent(0.5f);
        view.layout(0, 0, 80, 60);
        Outline outline = new Outline();
        new ImageFilterOutlineProvider(view, 0).getOutline(view, outline);
        // Mode 0: half the shorter side (60) times the round percent (0.5) gives 15.
        assertEquals(15f, outline.getRadius(), 0f);

        view.setRound(7f);
        // Mode 1 uses the radius from setRound as it stands.
        new ImageFilterOutlineProvider(view, 1).getOutline(view, outline);
        assertEquals(7f, outline.getRadius(), 0f);
    }
}
