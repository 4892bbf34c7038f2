/*
 * Measures a NavigationRailItemView at exactly 80 px wide with no height limit, checking that the
 * width follows the spec and the height follows the content.
 */
package app.ui.nav;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationRailItemViewTest {

    @Test
    public void unspecifiedHeightTakesMeasuredContent() {
        NavigationRailItemView item = new NavigationRailItemView(RuntimeEnvironment.getApplication());
        // A spec of 0 means UNSPECIFIED with size 0, so only the content can set the height.
        item.measure(View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY), 0);
        // 14dp icon margin + 24dp icon at density 1
        assertEquals(38, item.getMeasuredHeight());
        assertEquals(80, item.getMeasuredWidth());
    }
}
