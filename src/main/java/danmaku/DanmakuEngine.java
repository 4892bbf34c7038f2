package danmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.binding.DanmakuCommandHolder;

/**
 * Draws the pushed danmaku command (a kind 3 DanmakuCommandHolder) on its view's canvas: the content
 * in fontRGB at fontSize (sp) on a band of backgroundRGB with backgroundAlpha (0 to 1), at the top,
 * middle or bottom (location); with scroll "true" or "1" it moves left by scrollSpeed dp a frame and
 * comes back in from the right, otherwise it stands centred.
 */
public final class DanmakuEngine {
    public int width;
    public int height;
    /** The command drawn now, null until one is pushed. */
    public DanmakuCommandHolder config;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bandPaint = new Paint();
    public float x;
    public float speed;
    public boolean scrolling;
    private final float density;

    public DanmakuEngine(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Takes a command (or the current one again after a size change) and starts it from the right edge. */
    public void update(DanmakuCommandHolder command) {
        if (command == null) {
            return;
        }
        config = command;
        textPaint.setColor(color(command.fontRGB, Color.WHITE));
        textPaint.setTextSize(number(command.fontSize, 16) * density);
        bandPaint.setColor(color(command.backgroundRGB, Color.BLACK));
        bandPaint.setAlpha((int) (Math.min(1f, Math.max(0f, number(command.backgroundAlpha, 0.5f))) * 255));
        scrolling = "true".equalsIgnoreCase(String.valueOf(command.scroll)) || "1".equals(command.scroll);
        speed = number(command.scrollSpeed, 2) * density;
        x = scrolling ? width : (width - textPaint.measureText(text())) / 2;
    }

    public void draw(Canvas canvas) {
        if (config == null) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float bandHeight = metrics.descent - metrics.ascent;
        String location = String.valueOf(config.location);
        float top = "bottom".equalsIgnoreCase(location) ? height - bandHeight
                : "middle".equalsIgnoreCase(location) || "center".equalsIgnoreCase(location) ? (height - bandHeight) / 2 : 0;
        canvas.drawRect(0, top, width, top + bandHeight, bandPaint);
        canvas.drawText(text(), x, top - metrics.ascent, textPaint);
        if (scrolling) {
            x -= speed;
            if (x < -textPaint.measureText(text())) {
                x = width;
            }
        }
    }

    public String text() {
        return config.content == null ? "" : String.valueOf(config.content);
    }

    private static int color(Object value, int fallback) {
        try {
            String text = String.valueOf(value);
            return Color.parseColor(text.startsWith("#") ? text : "#" + text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static float number(Object value, float fallback) {
        try {
            return Float.parseFloat(String.valueOf(value));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
