/*
 * A transparent View that hands its canvas to a DanmakuEngine while rendering is on. renderState
 * controls drawing: the value 1 draws through the engine, and every other value clears the canvas.
 * onSizeChanged passes the new size to an attached engine and re-applies its config, so the engine
 * keeps the view's current bounds.
 */
package com.jalrovik.uisdk.danmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import danmaku.DanmakuEngine;

public class DanmakuView extends View {
    private static final String TAG = "DanmakuView";
    public DanmakuEngine engine;
    /**
     * Starts at 3, so nothing is drawn; volatile, so a write from another thread is seen by the
     * next onDraw.
     */
    public volatile int renderState;
    
    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DanmakuView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.renderState = 3;
        // Both backgrounds are transparent so content beneath the view shows through.
        setBackgroundColor(0);
        setDrawingCacheBackgroundColor(0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.renderState == 1) {
            // Engine errors are printed and swallowed so that one failed frame does not throw out
            // of onDraw; the invalidate below still runs.
            try {
                canvas.drawColor(0);
                DanmakuEngine engine = this.engine;
                if (engine != null) {
                    engine.draw(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Asking for another draw from inside onDraw keeps frames coming for as long as
            // renderState stays 1.
            invalidate();
            return;
        }
        // CLEAR mode sets every pixel to transparent, which removes the last engine frame once
        // rendering stops.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure, width : " + getWidth() + ", height : " + getHeight());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged, w : " + w + ", h : " + h + ", oldw : " + oldw + ", oldh : " + oldh);
        DanmakuEngine engine = this.engine;
        if (engine != null) {
            engine.width = w;
            engine.height = h;
            // The width and height fields are set first so that update, run with the engine's
            // existing config, sees the new size.
            engine.update(engine.config);
        }
    }
}
