package com.android.cloud.baselibrary.utils.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar a page puts under the system status bar; the web page shows it while its own title bar
 * is hidden.
 */
public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
