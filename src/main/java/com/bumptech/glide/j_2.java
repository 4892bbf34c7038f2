package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * RequestBuilder under its obfuscated name: C = load, e = diskCacheStrategy, j = placeholder,
 * f = error, s = transform (required or optional), w = apply, z = into an ImageView,
 * A = into a target.
 */
public class j_2 extends RequestBuilder {

    public j_2(Glide glide, m_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager.manager, transcodeClass, context);
    }

    public j_2 C(Object model) {
        return (j_2) load(model);
    }

    public j_2 e(DiskCacheStrategy strategy) {
        return (j_2) diskCacheStrategy(strategy);
    }

    public j_2 j(int placeholderId) {
        return (j_2) placeholder(placeholderId);
    }

    public j_2 f(int errorId) {
        return (j_2) error(errorId);
    }

    public j_2 s(Transformation<Bitmap> transformation, boolean required) {
        return (j_2) (required ? transform(transformation) : optionalTransform(transformation));
    }

    public j_2 w(BaseRequestOptions options) {
        return (j_2) apply(options);
    }

    /** The app's own copy of the request options: its size, placeholder and priority. */
    public j_2 w(app.options.BaseRequestOptions options) {
        com.bumptech.glide.request.RequestOptions glideOptions = new com.bumptech.glide.request.RequestOptions()
                .priority(options.priority).placeholder(options.placeholder);
        return w(options.overrideWidth > 0 ? glideOptions.override(options.overrideWidth, options.overrideHeight) : glideOptions);
    }

    public void z(ImageView view) {
        into(view);
    }

    public void A(Target target, BaseRequestOptions options) {
        into(target);
    }
}
