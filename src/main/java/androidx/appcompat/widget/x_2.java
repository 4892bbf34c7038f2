/*
 * Reads a calendar item's insets, fill, text and stroke colours, and stroke width from one style
 * resource into an immutable ItemStyle. The TypedArray is recycled in a finally block, so it is
 * returned even when a read throws.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.google.android.material.R;

/**
 * Under an obfuscated name, b reads a calendar item style (insets, fill, text and stroke colours,
 * stroke width) from a MaterialCalendarItem style resource.
 */
public class x_2 {

    /** One calendar item style. */
    public static final class ItemStyle {
        public final Rect insets;
        public final ColorStateList fillColor;
        public final ColorStateList textColor;
        public final ColorStateList strokeColor;
        public final int strokeWidth;

        /**
         * Package-private, so only code in this package builds an ItemStyle.
         */
        ItemStyle(Rect insets, ColorStateList fillColor, ColorStateList textColor,
                ColorStateList strokeColor, int strokeWidth) {
            this.insets = insets;
            this.fillColor = fillColor;
            this.textColor = textColor;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
        }
    }

    public static ItemStyle b(Context context, int styleResId) {
        TypedArray a = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        try {
            // Absent insets default to 0, and getDimensionPixelOffset truncates, so an inset of
            // 2.7 px becomes 2.
            Rect insets = new Rect(
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
            // getColorStateList gives null for an absent colour, so any of the three lists may be
            // null. getDimensionPixelSize rounds and keeps a non-zero size at least 1 px, so a 0.4
            // px stroke becomes 1.
            return new ItemStyle(insets,
                    a.getColorStateList(R.styleable.MaterialCalendarItem_itemFillColor),
                    a.getColorStateList(R.styleable.MaterialCalendarItem_itemTextColor),
                    a.getColorStateList(R.styleable.MaterialCalendarItem_itemStrokeColor),
                    a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0));
        } finally {
            a.recycle();
        }
    }
}
