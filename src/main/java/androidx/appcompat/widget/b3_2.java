package androidx.appcompat.widget;

/**
 * ToolbarWidgetWrapper with its toolbar, package-private there, open as a.
 */
public class b3_2 extends ToolbarWidgetWrapper {
    public final Toolbar a;

    public b3_2(Toolbar toolbar, boolean style) {
        super(toolbar, style);
        this.a = mToolbar;
    }
}
