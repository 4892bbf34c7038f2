package p2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's disk cache strategies under their obfuscated names: a = ALL, b = NONE.
 */
public final class n_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;

    private n_2() {
    }
}
