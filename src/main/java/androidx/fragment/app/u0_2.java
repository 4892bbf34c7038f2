package androidx.fragment.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The image engine of the media pickers under an obfuscated name: c = the shared engine,
 * l = load a square, centre-cropped thumbnail of the given size.
 */
public final class u0_2 {

    public static final u0_2 c = new u0_2();

    public static void l(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(size, size).placeholder(placeholder).centerCrop())
                .into(imageView);
    }
}
