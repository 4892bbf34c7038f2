/*
 * Drives frame-by-frame GIF playback through Glide. loadNextFrame asks Glide to decode the
 * decoder's next frame into a GalleryPage target timed by the frame's delay. onFrameReady takes a
 * loaded frame and makes it currentFrame, invalidates each registered GifDrawable and counts
 * loops. It then hands the replaced frame to the main-thread handler as message 2 and starts the
 * next load. isRunning, isLoadPending and isCleared gate this cycle, so at most one load is in
 * flight.
 */
package gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;

public final class GifFrameLoader {
    /**
     * GifDrawables to redraw on each frame; onFrameReady walks the list from the end.
     */
    public final ArrayList callbacks;
    public final BitmapPool bitmapPool;
    public Bitmap firstFrame;
    public int height;
    public boolean isCleared;
    public boolean isLoadPending;
    public boolean isRunning;
    public GalleryPage nextFrame;
    public int width;
    public GalleryPage currentFrame;
    public final Handler handler;
    public com.bumptech.glide.RequestBuilder requestBuilder;
    public final GifDecoder gifDecoder;
    public GalleryPage pendingFrame;
    public final RequestManager requestManager;
    public int frameSize;

    public GifFrameLoader(com.bumptech.glide.Glide glide, m2.e_2 decoder, int width, int height, Transformation transformation, Bitmap firstFrame) {
        BitmapPool pool = glide.getBitmapPool();
        Context context = glide.getContext();
        RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        com.bumptech.glide.RequestBuilder regular = com.bumptech.glide.Glide.with(context).asBitmap();
        DiskCacheStrategy strategy = DiskCacheStrategy.NONE;
        // Frame requests skip both the disk and memory caches and are sized to the constructor's
        // width and height.
        com.bumptech.glide.RequestBuilder requestBuilder = regular.apply(new RequestOptions().diskCacheStrategy(strategy).useAnimationPool(true).skipMemoryCache(true).override(width, height));
        this.callbacks = new ArrayList();
        this.requestManager = requestManager;
        Handler handler = new Handler(Looper.getMainLooper(), new FrameReadyCallback(0, this));
        this.bitmapPool = pool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.gifDecoder = decoder;
        setFirstFrame(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        if (this.isRunning && !this.isLoadPending) {
            // A frame that finished loading while playback was paused is shown first, instead of
            // loading a new one.
            GalleryPage pending = this.pendingFrame;
            if (pending != null) {
                this.pendingFrame = null;
                onFrameReady(pending);
                return;
            }
            // Set before the request so that a second call cannot start another load until
            // onFrameReady clears the flag.
            this.isLoadPending = true;
            GifDecoder decoder = this.gifDecoder;
            m2.e_2 standardDecoder = (m2.e_2) decoder;
            m2.c_2 header = standardDecoder.l;
            int frameCount = header.c;
            int framePointer;
            //当前帧的延迟时间
            int delay;
            // With no frames or a negative pointer the delay is 0; otherwise a pointer outside the
            // frame range gives -1.
            if (frameCount > 0 && (framePointer = standardDecoder.k) >= 0) {
                delay = framePointer >= 0 && framePointer < frameCount ? ((m2.b) header.e.get(framePointer)).i : -1;
            } else {
                delay = 0;
            }
            long targetTime = SystemClock.uptimeMillis() + delay;
            // The pointer advances with wrap-around (with 10 frames, pointer 9 becomes 0), so the
            // frame requested is the one after the frame whose delay was just read.
            int targetFrame = standardDecoder.k = (standardDecoder.k + 1) % standardDecoder.l.c;
            this.nextFrame = new GalleryPage(this.handler, targetFrame, targetTime);
            com.bumptech.glide.RequestBuilder builder = this.requestBuilder;
            // A random signature gives each request its own key, because the model passed to load
            // is the same decoder every time.
            ObjectKey signature = new ObjectKey(Math.random());
            com.bumptech.glide.RequestBuilder loaded = builder.apply(new RequestOptions().signature(signature)).load(decoder);
            loaded.into(this.nextFrame);
        }
    }

    /**
     * 一帧加载完成，显示该帧
     *
     * @param galleryPage 加载完成的帧
     */
    public final void onFrameReady(GalleryPage galleryPage) {
        // Cleared first so that the loadNextFrame call at the end, or on resume, can start a new
        // request.
        this.isLoadPending = false;
        //是否有取消信号
        if (this.isCleared) {
            //发送给Handler清除
            this.handler.obtainMessage(2, galleryPage).sendToTarget();
            return;
        }
        //已经暂停
        if (!this.isRunning) {
            //等待显示帧
            this.pendingFrame = galleryPage;
            return;
        }
        //帧已加载出图片
        if (galleryPage.resource != null) {
            //第一帧图片
            if (this.firstFrame != null) {
                //归还到对象池
                this.bitmapPool.put(this.firstFrame);
                this.firstFrame = null;
            }
            //当前帧
            GalleryPage previousFrame = this.currentFrame;
            this.currentFrame = galleryPage;

            //通知各个回调重绘，并统计循环次数
            for (int i = this.callbacks.size() - 1; i >= 0; i--) {
                GifDrawable ref = (GifDrawable) this.callbacks.get(i);
                Drawable.Callback callback = ref.getCallback();
                // Walks up through nested drawables to the object that finally hosts this one; if
                // there is no host, the drawable is stopped.
                while (callback instanceof Drawable) {
                    callback = ((Drawable) callback).getCallback();
                }
                if (callback == null) {
                    ref.stop();
                    ref.invalidateSelf();
                } else {
                    ref.invalidateSelf();
                    GifFrameLoader loader = ref.state.frameLoader;
                    GalleryPage current = loader.currentFrame;
                    //是否对应最后一帧
                    if ((current != null ? current.index : -1) == ((m2.e_2) loader.gifDecoder).l.c - 1) {
                        ref.loopCount++;
                    }
                    int maxLoopCount = ref.maxLoopCount;
                    if (maxLoopCount != -1 && ref.loopCount >= maxLoopCount) {
                        ref.stop();
                    }
                }
            }

            //给Handler回调
            if (previousFrame != null) {
                // The replaced frame is handed off only after currentFrame points at the new one.
                this.handler.obtainMessage(2, previousFrame).sendToTarget();
            }
        }

        //加载下一帧
        this.loadNextFrame();
    }

    /**
     * 设置新的图片
     */
    public final void setFirstFrame(Transformation transformation, Bitmap firstFrame) {
        com.bumptech.glide.f_2.b(transformation);
        com.bumptech.glide.f_2.b(firstFrame);
        this.firstFrame = firstFrame;
        // Later frame requests get this transformation. width, height and frameSize come from the
        // first frame, not from the constructor's size arguments.
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation));
        int size = Util.getBitmapByteSize(firstFrame);
        this.frameSize = size;
        this.width = firstFrame.getWidth();
        this.height = firstFrame.getHeight();
    }
}
