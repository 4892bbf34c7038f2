/*
 * Draws the frame its shared GifFrameLoader holds now, scaled to the drawable's bounds, and lets
 * stop detach it from that loader.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Shows the current frame of its GifFrameLoader, which invalidates it for each new frame and
 * counts its loops.
 */
public class GifDrawable extends Drawable {
    public final GifState state;
    public int loopCount;
    /**
     * -1 loops forever.
     */
    public int maxLoopCount = -1;
    /**
     * Bitmap filtering smooths the frame when the bounds differ from its size; alpha and colour
     * filter apply to every frame drawn.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifDrawable(GifFrameLoader frameLoader) {
        this.state = new GifState(frameLoader);
    }

    /**
     * Stops receiving frames; the loader stops when no drawable is left.
     */
    public void stop() {
        GifFrameLoader loader = state.frameLoader;
        loader.callbacks.remove(this);
        // Only the last drawable to leave stops the loader; others sharing it keep it running.
        if (loader.callbacks.isEmpty()) {
            loader.isRunning = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        GifFrameLoader loader = state.frameLoader;
        // Before any frame target exists the first frame is shown; after that the target's bitmap
        // is used, and once that load is cleared its resource is null and nothing is drawn.
        Bitmap frame = loader.currentFrame != null ? loader.currentFrame.resource : loader.firstFrame;
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public static final class GifState {
        public final GifFrameLoader frameLoader;

        public GifState(GifFrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
