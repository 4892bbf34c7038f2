package res;

import com.google.android.material.R;

/**
 * Styleable attribute arrays read outside their library, laid out in the order the readers index
 * them.
 */
public final class Styleables {
    /**
     * MaterialCalendar: 0 windowFullscreen, 1 dayInvalidStyle, 2 daySelectedStyle, 3 dayStyle,
     * 4 dayTodayStyle, 5 nestedScrollable (material 1.2.1 has none, so nothing matches), 6
     * rangeFillColor, 7 yearSelectedStyle, 8 yearStyle, 9 yearTodayStyle.
     */
    public static final int[] MATERIAL_CALENDAR = {
            android.R.attr.windowFullscreen, R.attr.dayInvalidStyle, R.attr.daySelectedStyle, R.attr.dayStyle,
            R.attr.dayTodayStyle, 0, R.attr.rangeFillColor, R.attr.yearSelectedStyle, R.attr.yearStyle,
            R.attr.yearTodayStyle};

    private Styleables() {
    }
}
