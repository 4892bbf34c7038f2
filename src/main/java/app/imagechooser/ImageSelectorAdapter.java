/*
 * Backs a checkable grid of device images read from MediaStore. The activity's LoaderManager
 * drives onCreateLoader and onLoadFinished, which install a cursor of image ids and orientations;
 * getView and getItemId reposition that one shared cursor on each call. Each cell shows a
 * thumbnail from the ThumbnailLoader cache or queues a ThumbnailTask for it, and its checkbox
 * carries the image id as a tag. Checking and unchecking keep the selected id set, the activity's
 * badge count and its highlight state in step, up to the static maxSelect limit.
 */
package app.imagechooser;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.share.imageselector.BadgeView;
import com.jalrovik.uisdk.share.imageselector.MultipleImageChooserForShareImgActivity;

import java.util.TreeSet;

public final class ImageSelectorAdapter extends BaseAdapter implements LoaderManager.LoaderCallbacks, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
   public Cursor cursor;
   public int idColumn;
   /**
    * Selected MediaStore image ids, kept across cell reuse so that each checkbox's state can be
    * restored on rebinding.
    */
   public final TreeSet selected = new TreeSet();
   public final ThumbnailLoader thumbnailLoader;
   public int orientationColumn;
   /**
    * Static, so the value from the most recently constructed adapter applies to every instance.
    */
   public static int maxSelect = 9;
   public final MultipleImageChooserForShareImgActivity activity;
   public final LayoutInflater inflater;

   public ImageSelectorAdapter(final MultipleImageChooserForShareImgActivity activity, final ThumbnailLoader thumbnailLoader, final int maxSelect) {
      this.activity = activity;
      this.inflater = LayoutInflater.from(activity);
      this.thumbnailLoader = thumbnailLoader;
      ImageSelectorAdapter.maxSelect = maxSelect;
   }

   public final Object getItem(final int n) {
      throw new RuntimeException("Not implemented!");
   }

   public final long getItemId(final int n) {
      final Cursor cursor = this.cursor;
      // Before the loader delivers a cursor, every position reports id 0.
      if (cursor == null) {
         return 0L;
      } else {
         cursor.moveToPosition(n);
         return this.cursor.getInt(this.idColumn);
      }
   }

   public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
      if (inflate == null) {
         inflate = this.inflater.inflate(R.layout.item_checked_image, viewGroup, false);
         inflate.setTag(R.id.image_view, inflate.findViewById(R.id.image_view));
         final CheckBox checkBox = (CheckBox)inflate.findViewById(R.id.image_selector);
         checkBox.setOnCheckedChangeListener(this);
         inflate.setTag(R.id.image_selector, checkBox);
         // Tapping anywhere on the cell toggles its checkbox through onClick.
         inflate.setOnClickListener(this);
      }
      this.cursor.moveToPosition(n);
      final int int1 = this.cursor.getInt(this.idColumn);
      final int int2 = this.cursor.getInt(this.orientationColumn);
      final ImageView imageView = (ImageView)inflate.getTag(R.id.image_view);
      final CheckBox checkBox2 = (CheckBox)inflate.getTag(R.id.image_selector);
      // The tag is set before setChecked because setChecked may call onCheckedChanged, which reads
      // the id from this tag; rebinding to the stored state matches the set and so changes
      // nothing.
      checkBox2.setTag(int1);
      checkBox2.setChecked(this.selected.contains(int1));
      final ThumbnailLoader thumbnailLoader = this.thumbnailLoader;
      // The ImageView tag lets ThumbnailLoader tell that a recycled view now shows a different id
      // and skip the stale result.
      imageView.setTag(int1);
      final Bitmap bitmap = (Bitmap)thumbnailLoader.cache.get(int1);
      if (bitmap != null) {
         imageView.setImageBitmap(bitmap);
      } else {
         // Not cached yet: clear the view and load the thumbnail in the background.
         imageView.setImageBitmap(null);
         // pendingViews holds one view per id, so a later request for the same id replaces the
         // earlier view.
         thumbnailLoader.pendingViews.put(int1, imageView);
         thumbnailLoader.executor.execute(new ThumbnailTask(thumbnailLoader, int1, int2));
      }
      return inflate;
   }

   public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
      final int intValue = (int)compoundButton.getTag();
      final boolean contains = this.selected.contains(intValue);
      final MultipleImageChooserForShareImgActivity activity = this.activity;
      if (b && !contains) {
         // At the limit the check is undone; that setChecked(false) re-enters this method with b
         // false and the id absent, which matches neither branch and does nothing.
         if (this.selected.size() == maxSelect) {
            compoundButton.setChecked(false);
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final String string = activity.getString(R.string.button_share_image);
            final String string2 = activity.getString(R.string.share_images_max_limitation, maxSelect);
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Any earlier prompt under the same tag is removed first, so only one limit dialog is
            // shown.
            final Fragment previous = fragmentManager.findFragmentByTag("dialog_prompt");
            if (previous != null) {
               transaction.remove(previous);
            }
            final PromptDialogFragment promptDialogFragment = new PromptDialogFragment();
            final Bundle bundle = new Bundle();
            bundle.putString("title", string);
            bundle.putString("content", string2);
            bundle.putInt("okButtonText", R.string.close);
            // A cancel text of -1 makes PromptDialogFragment build a dialog with only the OK
            // button.
            bundle.putInt("cancelButtonText", -1);
            promptDialogFragment.setArguments(bundle);
            transaction.add(promptDialogFragment, "dialog_prompt");
            transaction.commitAllowingStateLoss();
         } else {
            this.selected.add(intValue);
            final int size = this.selected.size();
            final TextView badge = activity.badgeView;
            // The badge text itself is the running count; text that is not a number counts as 0,
            // so "3" becomes "4".
            final CharSequence text = badge.getText();
            int int1 = 0;
            if (text != null) {
               try {
                  int1 = Integer.parseInt(text.toString());
               }
               catch (NumberFormatException ex) {}
            }
            badge.setText(String.valueOf(int1 + 1));
            // The first selection turns the highlight on and fades the badge in.
            if (size == 1) {
               activity.setHighlighted(true);
               activity.badgeView.show(true, BadgeView.fadeIn);
            }
         }
      } else if (!b && contains) {
         this.selected.remove(intValue);
         final int size2 = this.selected.size();
         final TextView badge = activity.badgeView;
         final CharSequence text2 = badge.getText();
         int int3;
         if (text2 != null) {
            try {
               int3 = Integer.parseInt(text2.toString());
            }
            catch (NumberFormatException ex2) {
               int3 = 0;
            }
         } else {
            int3 = 0;
         }
         badge.setText(String.valueOf(int3 - 1));
         // Removing the last selection hides the badge and clears its shown flag.
         if (size2 == 0) {
            activity.setHighlighted(false);
            final BadgeView badgeView = activity.badgeView;
            final AlphaAnimation fadeOut = BadgeView.fadeOut;
            badgeView.setVisibility(View.GONE);
            badgeView.startAnimation(fadeOut);
            badgeView.shown = false;
         }
      }
   }

   /**
    * Routes a cell tap through the checkbox, so the selection logic lives only in
    * onCheckedChanged.
    */
   public final void onClick(final View view) {
      ((CheckBox)view.getTag(R.id.image_selector)).toggle();
   }

   public final void onLoadFinished(final Loader loader, final Object o) {
      final Cursor cursor = (Cursor)o;
      // Only loader id 0 is handled, and the column indexes are looked up once for each delivered
      // cursor.
      if (loader.getId() == 0) {
         this.cursor = cursor;
         this.idColumn = this.cursor.getColumnIndex("_id");
         this.orientationColumn = this.cursor.getColumnIndex("orientation");
         this.notifyDataSetChanged();
         // After stopLoading the loader stops delivering updates until it is started again, so
         // later media changes do not replace this cursor.
         loader.stopLoading();
      }
   }

   public final void onLoaderReset(final Loader loader) {
   }

   public final int getCount() {
      int count;
      if (this.cursor == null) {
         count = 0;
      } else {
         count = this.cursor.getCount();
      }
      return count;
   }

   public final Loader onCreateLoader(final int n, final Bundle bundle) {
      if (n != 0) {
         return null;
      }
      // Queries the id and orientation of external images with nonzero size, newest id first; any
      // other loader id gets null.
      return new CursorLoader(this.activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id", "orientation" }, "_size!= 0", (String[])null, "_id DESC");
   }
}
