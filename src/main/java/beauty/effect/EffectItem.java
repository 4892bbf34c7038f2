/*
 * Holds one beauty effect row: its string and two icon resources, the type key used in
 * BeautyEffectSaveModel, and the level and selected flag that the fragment, adapter and click
 * listener change in place.
 */
package beauty.effect;

import androidx.annotation.NonNull;

public final class EffectItem {

    public final int nameRes;
    public final int iconRes;
    public final int focusIconRes;
    public final String effectType;
    /**
     * Starts at the constructor default. onCreate overwrites it from saved params, and
     * BeautyObserver kind 1 updates it.
     */
    public int level;
    public boolean selected;

    public EffectItem(
            final int nameRes,
            final int iconRes,
            final int focusIconRes,
            @NonNull final String effectType,
            final int level) {
        this.effectType = effectType;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.focusIconRes = focusIconRes;
        this.level = level;
    }
}
