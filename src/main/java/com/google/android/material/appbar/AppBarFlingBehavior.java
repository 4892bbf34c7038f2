package com.google.android.material.appbar;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * AppBarLayout's behavior with its fling members, package-private in material, open to a fling
 * step outside the package.
 */
public class AppBarFlingBehavior extends AppBarLayout.BaseBehavior<AppBarLayout> {

    public OverScroller scroller() {
        return scroller;
    }

    public int setHeaderOffset(CoordinatorLayout parent, View header, int offset) {
        return setHeaderTopBottomOffset(parent, (AppBarLayout) header, offset);
    }

    /**
     * Snaps to a child if needed and updates the lifted state, as at the end of a fling.
     */
    public void finishFling(CoordinatorLayout parent, View header) {
        onFlingFinished(parent, (AppBarLayout) header);
    }
}
