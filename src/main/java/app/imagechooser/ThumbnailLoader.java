/*
 * Coordinates background thumbnail loading for the image grid. The adapter records a requesting
 * ImageView in pendingViews and submits ThumbnailTask runs to the executor. Each task stores its
 * bitmap in the shared cache and posts a message to the handler, whose handleMessage runs on the
 * handler's thread and either delivers the result or drops the pending entry.
 */
package app.imagechooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.LruCache;
import android.util.SparseArray;
import android.widget.ImageView;

import com.jalrovik.uisdk.share.imageselector.BlockingStack;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThumbnailLoader implements Handler.Callback {
   /**
    * Holds thumbnails up to an eighth of the heap, counted in bytes.
    */
   public final LruCache cache = new LruCache<Integer, Bitmap>((int)(Runtime.getRuntime().maxMemory() / 8)) {
      protected int sizeOf(final Integer key, final Bitmap value) {
         return value.getByteCount();
      }
   };
   public final Context context;
   /**
    * Two fixed worker threads; waiting tasks sit in BlockingStack.
    */
   public final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 0L, TimeUnit.MILLISECONDS, new BlockingStack());
   /**
    * Created without an explicit Looper, so it binds to the constructing thread's looper; the
    * loader must therefore be built on a thread with a looper.
    */
   public final Handler handler = new Handler(this);
   public final SparseArray pendingViews = new SparseArray();

   public ThumbnailLoader(final Context context) {
      this.context = context;
   }

   // what 0: thumbnail loaded into the cache; what 1: loading failed.
   public final boolean handleMessage(final Message message) {
      final int what = message.what;
      final SparseArray pendingViews = this.pendingViews;
      if (what == 0) {
         final int arg1 = message.arg1;
         final ImageView imageView = (ImageView)pendingViews.get(arg1);
         if (imageView != null) {
            pendingViews.remove(arg1);
            // The view may have been reused for another image, so the bitmap is set only when its
            // tag still holds this id.
            if (arg1 == (int)imageView.getTag()) {
               imageView.setImageBitmap((Bitmap)this.cache.get(arg1));
            }
         }
      } else if (1 == what) {
         pendingViews.remove(message.arg1);
      }
      return false;
   }
}
