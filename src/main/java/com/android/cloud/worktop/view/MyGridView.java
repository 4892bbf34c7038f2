/*
 * GridView whose measured height covers all of its rows instead of being bounded by its parent.
 */
package com.android.cloud.worktop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }
    /**
     * Measures with a very large AT_MOST height so that all rows are laid out.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the spec's 30 size bits, because
        // the top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
