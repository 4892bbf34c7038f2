package c3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under its obfuscated name: b = centerCrop, e = diskCacheStrategy,
 * i = override, p = signature, q = skipMemoryCache(true), s = transform (required or optional),
 * u = useAnimationPool(true).
 */
public class f_2 extends RequestOptions {

    public f_2 b() {
        return (f_2) centerCrop();
    }

    public f_2 e(DiskCacheStrategy strategy) {
        return (f_2) diskCacheStrategy(strategy);
    }

    public f_2 i(int width, int height) {
        return (f_2) override(width, height);
    }

    public f_2 p(Key signature) {
        return (f_2) signature(signature);
    }

    public f_2 q() {
        return (f_2) skipMemoryCache(true);
    }

    public f_2 s(Transformation<Bitmap> transformation, boolean required) {
        return (f_2) (required ? transform(transformation) : optionalTransform(transformation));
    }

    public f_2 u() {
        return (f_2) useAnimationPool(true);
    }
}
