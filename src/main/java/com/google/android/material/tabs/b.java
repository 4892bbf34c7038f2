package com.google.android.material.tabs;

import android.view.View;

/**
 * TabLayout.Tab under its obfuscated name: g = its custom view, d = its position.
 */
public final class b {

    public final View g;
    public final int d;

    public b(TabLayout.Tab tab) {
        this.g = tab.getCustomView();
        this.d = tab.getPosition();
    }
}
