/*
 * Holds one filter entry: the SDK type string, title and icon resource ids, a mutable strength,
 * and a selected flag that the click handler toggles.
 */
package app.effect;

public final class FilterItem {
    public final int iconResId;

    public int level;

    public final String type;

    public boolean selected;

    public final int titleResId;

    /**
     * Defaults the strength to 60. The other constructor takes the resource id first, which keeps
     * the two signatures distinct, and sets an explicit level.
     */
    public FilterItem(String type, int titleResId, int iconResId) {
        this.level = 60;
        this.type = type;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    public FilterItem(int titleResId, String type, int iconResId, int level) {
        this.type = type;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.level = level;
    }
}
