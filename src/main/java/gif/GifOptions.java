package gif;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Option keys with their defaults: ARGB_8888 decoding and animation not disabled.
 */
public abstract class GifOptions {
    public static final n2.j_2 DECODE_FORMAT = n2.j_2.a(DecodeFormat.PREFER_ARGB_8888, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final n2.j_2 DISABLE_ANIMATION = n2.j_2.a(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
