package com.jalrovik.uisdk.annotation;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The annotation surface, with the pen members the built files call: the front pen's width and,
 * as f, its colour and alpha.
 */
public class PaletteView extends View {
    public final Paint frontPen = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontPen.setStyle(Paint.Style.STROKE);
    }

    public void setFrontPenWidth(int width) {
        frontPen.setStrokeWidth(width);
    }

    public void f(int color, int alpha) {
        frontPen.setColor(color);
        frontPen.setAlpha(alpha);
    }
}
