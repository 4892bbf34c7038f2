/*
 * Builds CalendarStyle from two themed contexts. A MaterialComponents theme yields its day, year
 * and divider styles. A theme without the calendar attributes makes the constructor throw, with a
 * message that names MaterialCalendar.
 */
package app.ui2;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarStyleTest {

    @Test
    public void readsCalendarStylesFromThemeOrNamesTheMissingOne() {
        Context material = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CalendarStyle style = new CalendarStyle(material);
        // Non-null today and year styles and a non-zero divider colour show that the theme's
        // values were resolved, since a colour of 0 would be fully transparent.
        assertNotNull(style.todayStyle);
        assertNotNull(style.yearStyle);
        // the range fill colour read at index 6 paints the divider
        assertNotEquals(0, ((Paint) style.dividerPaint).getColor());

        // The device default theme supplies no MaterialCalendar style, which makes this the
        // failing case.
        Context plain = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_DeviceDefault);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new CalendarStyle(plain));
        assertTrue(e.getMessage().contains("MaterialCalendar"));
    }
}
