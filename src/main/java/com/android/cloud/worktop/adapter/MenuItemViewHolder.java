/*
 * Caches one grid cell's name and icon views for WorkEditGridAdapter's recycling.
 */
package com.android.cloud.worktop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MenuItemViewHolder {
    public TextView nameView;
    public ImageView iconView;
}
