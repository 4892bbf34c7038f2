/*
 * Image view whose measured height is forced to equal its measured width, so it always lays out
 * square.
 */
package com.jalrovik.uisdk.share.imageselector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();

        // Width comes from the normal measure pass, and height copies it, e.g. 120 wide gives
        // 120x120.
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
