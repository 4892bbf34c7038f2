package app.widget;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.j1_2;

/**
 * Immutable holder for one icon entry. The selected state is fixed at construction, so changing it
 * needs a new instance.
 */
public final class IconItem {

    public final int labelResId;

    public final Drawable icon;

    public final boolean selected;

    public final j1_2 holder;

    public IconItem(int labelResId, Drawable drawable, boolean selected, j1_2 holder) {
        this.labelResId = labelResId;
        this.icon = drawable;
        this.selected = selected;
        this.holder = holder;
    }

}
