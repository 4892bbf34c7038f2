/*
 * Holds a single public array of thirteen int attribute constants; the class has no other members.
 */
package support.attrs;

public abstract class ThemeAttrs {

    public static final int[] THEME_ATTRS = {16843071,
            16843072,
            2130968726,
            2130968727,
            2130968728,
            2130968730,
            2130968731,
            2130968732,
            2130968872,
            2130968873,
            2130968875,
            2130968876,
            2130968878

    };
}
