package app.widget;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Immutable bind info of one media cell: its thumbnail size, placeholder, countable flag and
 * holder. Changing one needs a new instance.
 */
public final class IconItem {

    public final int size;

    public final Drawable placeholder;

    public final boolean countable;

    public final RecyclerView.ViewHolder holder;

    public IconItem(int size, Drawable placeholder, boolean countable, RecyclerView.ViewHolder holder) {
        this.size = size;
        this.placeholder = placeholder;
        this.countable = countable;
        this.holder = holder;
    }

}
