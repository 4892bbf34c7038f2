package com.google.android.material.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.android.yq.cloudtf.R;

/**
 * Stands in for material's NavigationBarItemView (material 1.4 and later; the 1.2.1 the build uses
 * has none): inflates the subclass's item layout and puts the icon below its default top margin.
 */
public abstract class NavigationBarItemView extends FrameLayout {

    public NavigationBarItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getItemLayoutResId(), this, true);
        int defaultMargin = getResources().getDimensionPixelSize(getItemDefaultMarginResId());
        ((LayoutParams) findViewById(R.id.navigation_bar_item_icon_view).getLayoutParams()).topMargin = defaultMargin;
    }

    public abstract int getItemDefaultMarginResId();

    public abstract int getItemLayoutResId();
}
