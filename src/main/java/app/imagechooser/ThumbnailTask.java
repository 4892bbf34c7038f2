/*
 * Loads one image's thumbnail on an executor thread, rotates it by the stored orientation, caches
 * it and reports back to ThumbnailLoader's handler with the image id in arg1.
 */
package app.imagechooser;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.log.L;
import android.os.Message;
import android.provider.MediaStore;

import java.util.ConcurrentModificationException;

public final class ThumbnailTask implements Runnable {
   public final int imageId;
   public final int orientation;
   public final ThumbnailLoader loader;

   public ThumbnailTask(final ThumbnailLoader loader, final int imageId, final int orientation) {
      this.loader = loader;
      this.imageId = imageId;
      this.orientation = orientation;
   }

   public final void run() {
      final int imageId = this.imageId;
      final ThumbnailLoader thumbnailLoader = this.loader;
      Bitmap thumbnail = null;
      Bitmap bitmap;
      try {
         // Kind 1 requests the mini thumbnail from MediaStore; a ConcurrentModificationException
         // thrown here is logged and treated as no bitmap.
         bitmap = MediaStore.Images.Thumbnails.getThumbnail(thumbnailLoader.context.getContentResolver(), (long)imageId, 0L, 1, null);
      } catch (ConcurrentModificationException exception) {
         exception.printStackTrace();
         L.e("read bitmap error , message is " + exception.getMessage());
         bitmap = thumbnail;
      }
      if (bitmap == null) {
         Message.obtain(thumbnailLoader.handler, 1, imageId, 0).sendToTarget();
         L.e("scaled bitmap is null, ignore id=" + imageId);
         return;
      } else {
         final int orientation = this.orientation;
         // Orientation is in degrees: 90 produces a rotated copy with width and height swapped,
         // and 0 keeps the original bitmap.
         if (orientation != 0) {
            final Matrix matrix = new Matrix();
            matrix.postRotate((float)orientation);
            thumbnail = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
         } else {
            thumbnail = bitmap;
         }
         // The cache entry is written before the message is sent, so handleMessage finds the
         // bitmap when it runs.
         thumbnailLoader.cache.put(imageId, thumbnail);
         Message.obtain(thumbnailLoader.handler, 0, imageId, 0).sendToTarget();
      }
   }
}
