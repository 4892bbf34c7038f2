package com.android.cloud.baselibrary.utils.listviewfoot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a footer row under its items: a line of text that a click may act on (such as
 * loading the next page).
 */
public class FooterListView extends ListView {
    public TextView footer;

    public FooterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows text in the footer; while loading it takes no clicks, and a null listener none at all. */
    public void setFooter(String text, boolean loading, View.OnClickListener listener) {
        if (footer == null) {
            footer = new TextView(getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            addFooterView(footer, null, false);
        }
        footer.setText(text);
        footer.setOnClickListener(listener);
        footer.setClickable(listener != null && !loading);
    }
}
