package com.android.cloud.baselibrary.utils.listviewfoot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list with a footer row under its items.
 */
public class FooterListView extends ListView {
    public FooterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
