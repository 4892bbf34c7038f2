package gif;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the frame loader's messages on the main thread: 1 shows a loaded frame, 2 clears the
 * load of a frame that is no longer shown.
 */
public final class FrameReadyCallback implements Handler.Callback {
    public final int kind;
    public final GifFrameLoader loader;

    public FrameReadyCallback(int kind, GifFrameLoader loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            loader.onFrameReady((GalleryPage) msg.obj);
            return true;
        }
        if (msg.what == 2) {
            loader.requestManager.clear((GalleryPage) msg.obj);
        }
        return false;
    }
}
