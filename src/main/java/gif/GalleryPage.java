package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The target of one frame load: when the frame's bitmap is ready it is handed to the frame
 * loader's handler at the frame's target time.
 */
public final class GalleryPage extends CustomTarget {
    public final Handler handler;
    public final int index;
    public final long targetTime;
    public Bitmap resource;

    public GalleryPage(Handler handler, int index, long targetTime) {
        this.handler = handler;
        this.index = index;
        this.targetTime = targetTime;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        this.resource = (Bitmap) resource;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), targetTime);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.resource = null;
    }
}
