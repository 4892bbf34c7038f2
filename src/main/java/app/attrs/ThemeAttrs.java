/*
 * Exposes one shared int array constant holding a single fixed value.
 */
package app.attrs;

public abstract class ThemeAttrs {

    public static final int attrs[] = {2130969600};
}
