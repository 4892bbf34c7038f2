package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * RequestManager under its obfuscated name, delegating to the real one: n = load (as a
 * drawable), k = asBitmap, l = clear. Field a is Glide, b_3 the context, n the gif decode options.
 */
public class m_2 {

    public static final RequestOptions n = RequestOptions.decodeTypeOf(GifDrawable.class).lock();
    private static final RequestOptions BITMAP = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    public final RequestManager manager;
    public final Glide a;
    public final Context b_3;

    public m_2(RequestManager manager) {
        this.manager = manager;
        this.a = manager.glide;
        this.b_3 = manager.context;
    }

    public j_2 n(Object model) {
        return new j_2(a, this, Drawable.class, b_3).C(model);
    }

    public j_2 k() {
        return new j_2(a, this, Bitmap.class, b_3).w(BITMAP);
    }

    public void l(Target target) {
        manager.clear(target);
    }
}
