package image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that only wants the loaded resource: onResourceReady(resource) gets it once the
 * load is done.
 */
public abstract class ImageTarget extends CustomTarget<Object> {
    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        onResourceReady(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
