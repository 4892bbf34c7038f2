/*
 * Two memory-only Glide options: the GIF decode format, defaulting to ARGB_8888, and an
 * animation-disable switch, defaulting to false, which StreamGifDecoder checks.
 */
package gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public abstract class GifOptions {
    public static final Option DECODE_FORMAT = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);
    public static final Option DISABLE_ANIMATION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
