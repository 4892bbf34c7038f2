package app.bitmap;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Glide's downsample strategies under the app's names: FIT scales the image to fit inside the target. */
public final class ScaleStrategy {
    public static final DownsampleStrategy FIT = DownsampleStrategy.FIT_CENTER;

    private ScaleStrategy() {
    }
}
