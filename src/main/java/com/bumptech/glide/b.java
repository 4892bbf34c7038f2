package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Glide under its obfuscated name: e, f and g = with(Context / View / FragmentActivity),
 * c = the Glide instance for a context, whose f gives that context's request manager.
 * Field a is the bitmap pool, c the Glide context.
 */
public final class b {

    public final Glide glide;
    public final BitmapPool a;
    public final ContextWrapper c;

    b(Glide glide) {
        this.glide = glide;
        this.a = glide.getBitmapPool();
        this.c = glide.getGlideContext();
    }

    public static b c(Context context) {
        return new b(Glide.get(context));
    }

    public m_2 f(Context context) {
        return new m_2(glide.getRequestManagerRetriever().get(context));
    }

    public static m_2 e(Context context) {
        return new m_2(Glide.with(context));
    }

    public static m_2 f(View view) {
        return new m_2(Glide.with(view));
    }

    public static m_2 g(FragmentActivity activity) {
        return new m_2(Glide.with(activity));
    }
}
