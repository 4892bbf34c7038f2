/*
 * Supplies full-screen image pages to a ViewPager from a list of image items that carry file
 * paths. instantiateItem inflates each page, gives it the shared tap listener and fills it
 * synchronously: files within a size bound go to Glide, and larger ones are decoded on the calling
 * thread with a computed sample size. The page object handed to the pager is the page view itself,
 * which destroyItem removes and isViewFromObject compares by identity. The count field, not the
 * list size, sets how many pages the pager asks for.
 */
package app.imagechooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.u0_2;
import androidx.viewpager.widget.PagerAdapter;

import com.valvirex.sdk.otf.ImageViewerTapHandler;
import com.android.yq.cloudtf.R;
import com.github.chrisbanes.photoview.PhotoView;

import com.github.chrisbanes.photoview.OnViewTapListener;

import java.io.File;
import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
   public int count;
   public final OnViewTapListener tapListener;
   public ArrayList images;
   public final LayoutInflater inflater;
   public final u0_2 loader;
   public final int sourceType;

   /**
    * Source types 0 and 1 both take the same shared loader; any other value throws, so a caller
    * must pass one of those two.
    */
   public ImagePagerAdapter(final Context context, final int sourceType, final ImageViewerTapHandler tapHandler) {
      this.inflater = LayoutInflater.from(context);
      this.sourceType = sourceType;
      final u0_2 defaultLoader = u0_2.c;
      if (sourceType == 0) {
         this.loader = defaultLoader;
      } else if (sourceType != 1) {
         throw new IllegalArgumentException("not http or local");
      } else {
         this.loader = defaultLoader;
      }
      this.tapListener = tapHandler;
   }

   @Override
   public final void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
      viewGroup.removeView((View)o);
   }

   public final void b() {
   }

   @Override
   public final int getCount() {
      return this.count;
   }

   @Override
   public final Object instantiateItem(final ViewGroup viewGroup, int i) {
      final View inflate = this.inflater.inflate(R.layout.item_image_viewer, viewGroup, false);
      // The child views are stored as tags on the page so later lookups avoid findViewById.
      inflate.setTag(R.id.image_view, inflate.findViewById(R.id.image_view));
      inflate.setTag(R.id.progress, inflate.findViewById(R.id.progress));
      final ProgressBar progressBar = (ProgressBar)inflate.getTag(R.id.progress);
      progressBar.setVisibility(View.VISIBLE);
      final PhotoView photoView = (PhotoView)inflate.getTag(R.id.image_view);
      photoView.setOnViewTapListener(this.tapListener);

      ImageItem imageItem = (ImageItem)this.images.get(i);
      Bitmap bitmap = null;
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Bounds-only decode: no pixels are allocated, and only outWidth and outHeight are filled
      // for the size check.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(imageItem.path, options);
      // Images up to 4128x2322 are loaded by Glide; larger ones are sampled down below.
      if (options.outHeight <= 4128 && options.outWidth <= 2322) {
         com.bumptech.glide.Glide.with(viewGroup.getContext()).load(new File(imageItem.path)).into(photoView);
         progressBar.setVisibility(View.INVISIBLE);
         viewGroup.addView(inflate);
         return inflate;
      }
      File file = new File(imageItem.path);
      // The target is half of each side; i is reused for the target height and i2 for the target
      // width.
      i = options.outHeight / 2;
      int i2 = options.outWidth / 2;
      if (file.exists()) {
         if (i > 0 && i2 > 0) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            // Sample size: bounded by pixel count and by the shorter target side, then rounded
            // up to a power of two (or to a multiple of 8 above 8).
            int minSide = Math.min(i, i2);
            int maxPixels = i * i2;
            double d = (double)options.outWidth;
            double d2 = (double)options.outHeight;
            int lowerBound;
            if (maxPixels == -1) {
               lowerBound = 1;
            } else {
               lowerBound = (int)Math.ceil(Math.sqrt(d * d2 / maxPixels));
            }
            int upperBound;
            if (minSide == -1) {
               upperBound = 128;
            } else {
               double side = (double)minSide;
               upperBound = (int)Math.min(Math.floor(d / side), Math.floor(d2 / side));
            }
            // Example: a 3000x5000 file gives targets 1500x2500, lowerBound
            // ceil(sqrt(15e6/3.75e6)) = 2 and upperBound min(3000/1500, 5000/1500) = 2; since 2 >=
            // 2, lowerBound becomes 2 and the loop below yields inSampleSize 2.
            if (upperBound >= lowerBound) {
               if (maxPixels == -1 && minSide == -1) {
                  lowerBound = 1;
               } else if (minSide != -1) {
                  lowerBound = upperBound;
               }
            }
            if (lowerBound <= 8) {
               i2 = 1;
               while (i2 < lowerBound) {
                  i2 <<= 1;
               }
            } else {
               // Above 8 the sample size rounds up to the next multiple of 8, so 10 becomes 16.
               i2 = 8 * ((lowerBound + 7) / 8);
            }
            options.inSampleSize = i2;
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
         } else {
            // With a zero half-side the options are dropped and the file is decoded at full size.
            options = null;
         }
         try {
            bitmap = BitmapFactory.decodeFile(file.getPath(), options);
         } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
         }
      }
      // A missing file also reaches here with a null bitmap; the progress bar is hidden either
      // way.
      photoView.setImageBitmap(bitmap);
      progressBar.setVisibility(View.INVISIBLE);
      viewGroup.addView(inflate);
      return inflate;
   }

   @Override
   public final boolean isViewFromObject(final View view, final Object o) {
      return view == o;
   }
}
