package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stands in for Matisse's CheckView (not served by any registry here): the selection mark on a
 * media cell, a tick or, when countable, the selection number.
 */
public class CheckView extends TextView {

    private static final int UNCHECKED = Integer.MIN_VALUE;

    private boolean countable;

    public CheckView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
    }

    public void setChecked(boolean checked) {
        setText(checked ? "\u2713" : "");
    }

    public void setCheckedNum(int checkedNum) {
        setText(!countable || checkedNum == UNCHECKED ? "" : String.valueOf(checkedNum));
    }
}
