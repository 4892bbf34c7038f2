package com.jalrovik.uisdk.annotation;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import annotation.BufferedItems;

import com.valvirex.sdk.model.LineMessage;
import com.valvirex.sdk.otf.NemoSDK;

import java.util.LinkedHashMap;

/**
 * The annotation surface: remote lines are drawn through drawLine, and while drawing is enabled a
 * finger draws with the front pen (width and, as f, colour and alpha); each finished stroke is
 * sent as an annotation line message, its points on the 0 to 1000 scale of the view.
 */
public class PaletteView extends DrawView {
    public final Paint frontPen = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Every line drawn, by cid, replayed on the next drawing. */
    public final LinkedHashMap lines = new LinkedHashMap();
    public boolean drawEnabled;
    /** 1 on the share float window, 0 on the call screen. */
    public int mode;
    public Path stroke;
    public LineMessage message;
    public long seq;
    /** The speaker page's callback: strokes go to it, as whiteboard data on the whiteboard; a tap to its g(). */
    public com.bumptech.glide.d_2 callback;
    private float downX, downY;
    public boolean whiteboard;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontPen.setStyle(Paint.Style.STROKE);
        frontPen.setStrokeJoin(Paint.Join.ROUND);
        frontPen.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setFrontPenWidth(int width) {
        frontPen.setStrokeWidth(width);
    }

    public void f(int color, int alpha) {
        frontPen.setColor(color);
        frontPen.setAlpha(alpha);
        // The eraser (alpha 0) clears what lies under it.
        frontPen.setXfermode(alpha == 0 ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** Line widths are in dp. */
    public float getLineWidthRate() {
        return getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEnableDraw(boolean enabled) {
        drawEnabled = enabled;
    }

    /** Draws a remote line; null (an incomplete line) draws nothing. */
    public void drawLine(BufferedItems line) {
        if (line == null) {
            return;
        }
        lines.put(line.title, line);
        LinkedHashMap one = new LinkedHashMap();
        one.put(line.title, line);
        drawLines(new Paint(Paint.ANTI_ALIAS_FLAG), 1.0f, one);
    }

    /** Drops the stroke in progress and takes no more. */
    public void resetState() {
        stroke = null;
        drawEnabled = false;
    }

    /** Removes every line. */
    public void clear() {
        lines.clear();
        clearBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                stroke = new Path();
                stroke.moveTo(x, y);
                message = new LineMessage();
                message.setSeq(++seq);
                message.setCid(System.currentTimeMillis() + "-" + seq);
                addPoint(x, y, Math.max(1, Math.round(frontPen.getStrokeWidth())));
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (stroke == null) {
                    return false;
                }
                // A tap (an up where the finger went down) is no line: the page shows or hides the call's bars.
                int slop = android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (event.getAction() == MotionEvent.ACTION_UP && message.getP().size() == 1 && Math.abs(x - downX) < slop
                        && Math.abs(y - downY) < slop && callback != null && callback.g()) {
                    stroke = null;
                    return true;
                }
                stroke.lineTo(x, y);
                drawPath(frontPen, stroke);
                boolean end = event.getAction() == MotionEvent.ACTION_UP;
                // Middle points carry no width; the last one width 0, which ends the line.
                addPoint(x, y, end ? 0 : -1);
                if (end) {
                    BufferedItems line = new BufferedItems(message.getCid(), Math.round(frontPen.getStrokeWidth()), frontPen.getColor());
                    for (LineMessage.PointInfo point : message.getP()) {
                        line.items.add(new Point(point.getX() * getWidth() / 1000, point.getY() * getHeight() / 1000));
                    }
                    lines.put(line.title, line);
                    if (callback == null) {
                        NemoSDK.getInstance().sendAnnotationMessage(message.toJson());
                    } else if (whiteboard) {
                        callback.n(message.toJson());
                    } else {
                        callback.e(message);
                    }
                    stroke = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void addPoint(float x, float y, int width) {
        LineMessage.PointInfo point = new LineMessage.PointInfo();
        point.setX(getWidth() == 0 ? 0 : Math.round(x * 1000 / getWidth()));
        point.setY(getHeight() == 0 ? 0 : Math.round(y * 1000 / getHeight()));
        point.setW(width);
        // "#RRGGBBAA"; the eraser (alpha 0) as a two-character colour.
        int color = frontPen.getColor();
        point.setC(frontPen.getAlpha() == 0 ? "#0"
                : String.format("#%06X%02X", color & 0xFFFFFF, frontPen.getAlpha()));
        message.getP().add(point);
    }
}
