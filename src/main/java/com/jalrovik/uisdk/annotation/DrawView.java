/*
 * Keeps annotation strokes in an off-screen ARGB bitmap and shows them by drawing that bitmap at
 * the view's origin. drawPath adds one path with the caller's paint. drawLines replays a map of
 * BufferedItems, each a colored polyline with a width, onto the same bitmap. Both create the
 * bitmap on first use; clearBitmap wipes it to transparent, and releaseBitmap frees it so the next
 * draw allocates a new one.
 */
package com.jalrovik.uisdk.annotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.log.L;
import android.util.AttributeSet;
import android.view.View;

import annotation.BufferedItems;

import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class DrawView extends View {

    /**
     * Null until the first draw call and again after releaseBitmap; canvas draws into it.
     */
    public Bitmap bitmap;
    public Canvas canvas;

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final PorterDuffXfermode srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    public final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    public final void drawPath(Paint paint, Path path) {
        if (bitmap == null) {
            int width = c_2.K(getContext());
            int height = c_2.J(getContext());
            // The bitmap is square with its side set to the larger of the two values, e.g. 1080
            // and 2340 give 2340 by 2340.
            int edge = height >= width ? height : width;
            bitmap = Bitmap.createBitmap(edge, edge, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        canvas.drawPath(path, paint);
        invalidate();
    }

    public final void drawLines(Paint paint, float widthFactor, LinkedHashMap all) {
        L.i("DrawView", "drawLine for config, width:" + getWidth() + ",height:" + getHeight());
        if (bitmap == null) {
            int width = c_2.K(getContext());
            int height = c_2.J(getContext());
            int edge = height >= width ? height : width;
            bitmap = Bitmap.createBitmap(edge, edge, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }

        // Items are painted in the map's insertion order, so later ones cover earlier ones.
        Iterator<BufferedItems> iterator = all.values().iterator();
        while (iterator.hasNext()) {
            BufferedItems bufferedItems = iterator.next();
            Path path = new Path();
            paint.setColor(bufferedItems.color);
            int color = bufferedItems.color;
            int lineWidth = bufferedItems.width;
            // Color 0 acts as an eraser: CLEAR mode turns the pixels along the stroke transparent.
            if(color == 0){
                //erase
                paint.setXfermode(clearXfermode);
                paint.setAlpha(0);
            }else{
                paint.setXfermode(srcXfermode);
                // Width 3 is fully opaque and width 18 is half transparent (127 of 255); any other
                // width keeps the alpha that setColor took from the item's color.
                if(lineWidth == 3){
                    paint.setAlpha(255);
                }
                if(lineWidth == 18){
                    paint.setAlpha(127);
                }
            }
            // For example, width 18 with a factor of 1.5 gives a 27px stroke.
            paint.setStrokeWidth(lineWidth * widthFactor);

            ArrayList points = bufferedItems.items;
            for (int i = 0; i < points.size(); i++) {
                Point point = (Point) points.get(i);
                // The first point starts the line and each later point adds a straight segment.
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                }else {
                    path.lineTo(point.x, point.y);
                }
            }
            L.i("DrawView", "draw line, color:" + color + ", width:" + lineWidth + ", points:" + points.size() + ", cid:" + bufferedItems.title);
            canvas.drawPath(path, paint);
            path.reset();
        }

        invalidate();
    }

    public final void clearBitmap() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
            invalidate();
        }
    }

    public final void releaseBitmap() {
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
        // postInvalidate, unlike invalidate, may also be called off the UI thread.
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
