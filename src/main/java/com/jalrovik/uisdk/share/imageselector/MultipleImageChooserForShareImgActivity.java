/*
 * Shows a grid of device images, lets the user pick some and passes their media-store size, path,
 * orientation and type on to XyCallActivity. onCreate reads the request code and the pick limit
 * from the launching intent and hands the limit to the adapter, which loads the grid through the
 * loader manager and keeps the selection. On a tap of send, onClick reads the adapter's selection,
 * queryImages looks those ids up in the media store, and the activity forwards the result and
 * finishes. Back and the toolbar's home item both go to XyCallActivity with no image data.
 */
package com.jalrovik.uisdk.share.imageselector;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.log.L;
import android.media.ExifInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.x1_2;
import androidx.appcompat.widget.Toolbar;

import com.android.cloud.addressbook.IndexedClickListener;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import app.imagechooser.ImageSelectorAdapter;
import app.imagechooser.ThumbnailLoader;

public class MultipleImageChooserForShareImgActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Request code carried to XyCallActivity with the images; onCreate resets it to 17 and then
	 * takes the intent's value.
	 */
	public int requestCode = 17;
    /**
     * Upper bound on picks, passed to the adapter in onCreate.
     */
    public int maxCount;
    public ThumbnailLoader imageLoader;
    public ImageSelectorAdapter adapter;
    public BadgeView badgeView;
    public TextView previewView;
    public TextView sendView;

    /**
     * True gives send and preview the main blue colour, and false gives them the pressed gray.
     */
    public final void setHighlighted(boolean value) {
        if (value) {
            sendView.setTextColor(getResources().getColor(R.color.jalrovik_main_blue));
            previewView.setTextColor(getResources().getColor(R.color.jalrovik_main_blue));
        } else {
            sendView.setTextColor(getResources().getColor(R.color.nemo_gray_actionbar_pressed));
            previewView.setTextColor(getResources().getColor(R.color.nemo_gray_actionbar_pressed));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send) {
            // The adapter's TreeSet yields its ids in ascending order, not in the order they were
            // picked.
            TreeSet<Integer> selected = adapter.selected;
            // With nothing picked the tap is ignored, which also keeps queryImages from building
            // an empty "in ()" clause.
            if (selected.isEmpty()) {
                return;
            }
            int[] indexes = new int[selected.size()];
            int i = 0;
            for (Integer index : selected) {
                indexes[i] = index;
                i++;
            }
            L.i(String.format("selected send images: %s", Arrays.toString(indexes)));

            // Each index is used as a media-store _ID.
            ArrayList<ContentImageParams> contentImages = queryImages(indexes);
            ArrayList<ImageParams> imageParams = new ArrayList<>();
            for (ContentImageParams contentImage : contentImages) {
                imageParams.add(contentImage.imageParams);
            }
            Intent intent = new Intent(this, XyCallActivity.class);
            intent.putParcelableArrayListExtra("ContentSendImages.DATA", imageParams);
            // Index 0 is always sent, whatever the selection holds.
            intent.putExtra("ContentSendImages.INDEX", 0);
            intent.putExtra("requestCode",requestCode);
			startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_mul_img_chooser);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new x1_2(12,this));


        requestCode = 17;
        maxCount = 9;
        Intent intent = getIntent();
        if (intent != null) {
        	requestCode = intent.getIntExtra("requestCode", 17);
			// If the intent has no maxCount, the default follows the request code: 17 gives 9, and
			// any other code, e.g. 5, gives 4.
			maxCount = intent.getIntExtra("maxCount", requestCode == 17 ? 9 : 4);
		}

        previewView = (TextView) findViewById(R.id.preview);
        sendView = (TextView) findViewById(R.id.send);

        imageLoader = new ThumbnailLoader(getApplicationContext());
        adapter = new ImageSelectorAdapter(this, imageLoader, maxCount);
        getLoaderManager().initLoader(0, null, adapter);
        GridView gridView = (GridView) findViewById(R.id.gridview);
        // Portrait gets 3 columns and landscape 6; any other orientation leaves the GridView's own
        // setting.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            gridView.setNumColumns(3);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gridView.setNumColumns(6);
        }
        gridView.setAdapter(adapter);
        sendView.setOnClickListener(this);
        // The badge is attached to the send label and starts hidden.
        badgeView = new BadgeView(this, sendView, true);
        badgeView.setBadgePosition(8);
        badgeView.setVisibility(View.GONE);
        badgeView.shown = false;
        previewView.setOnClickListener(new IndexedClickListener(19,this));
    }

    @Override
    public final void onDestroy() {
        // Stop pending thumbnail work and release cached bitmaps
        imageLoader.handler.removeCallbacksAndMessages(null);
        // shutdownNow interrupts running tasks and drops queued ones.
        imageLoader.executor.shutdownNow();
        imageLoader.cache.evictAll();
        imageLoader.pendingViews.clear();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, XyCallActivity.class);
		startActivity(intent);
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        // False leaves other menu items to the rest of the framework's handling.
        return false;
    }

    /**
     * Takes media-store ids and returns one entry per matching row. The result can be shorter than
     * the input if an id no longer exists.
     */
    public final ArrayList<ContentImageParams> queryImages(int[] indexes) {
        ContentResolver resolver = getContentResolver();
        String[] projection = {MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        StringBuilder sb = new StringBuilder();
        // Joins the ids with commas, e.g. {3, 7, 12} becomes "3,7,12" and the clause "_id in
        // (3,7,12)".
        for (int i = 0; i < indexes.length; i++) {
            sb.append(indexes[i]);
            if (i != indexes.length - 1) {
                sb.append(',');
            }
        }
        String whereClause = String.format("%s in (%s)", MediaStore.Images.ImageColumns._ID, sb.toString());
        // No sort order is passed, so rows come in the provider's order, not the order of the
        // indexes.
        Cursor cursor = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, whereClause, null);
        int columnPath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        int columnWidth = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
        int columnHeight = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
        int columnOrientation = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
        int columnMimeType = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);

        // The row count only sets the initial capacity.
        ArrayList<ContentImageParams> paramsList = new ArrayList<>(cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(columnPath);
                int width = cursor.getInt(columnWidth);
                int height = cursor.getInt(columnHeight);
                int orientation = cursor.getInt(columnOrientation);
                String mimeType = cursor.getString(columnMimeType);

                // Size missing from the media store: try EXIF, then decode the bounds
                if (width == 0 || height == 0) {
                    try {
                        ExifInterface exifInterface = new ExifInterface(path);
                        width = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
                        height = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
                    }
                    catch (IOException e) {
                        L.e("read file exif failed");
                    }
                    // Also reached when EXIF reading failed, since width and height are then still
                    // zero.
                    if (width == 0 || height == 0) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Reads only the header for size and type, without allocating pixels; the
                        // decoder's MIME type replaces the media-store one here.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        width = options.outWidth;
                        height = options.outHeight;
                        mimeType = options.outMimeType;
                    }
                }

                // The constructor takes path between width and height, so keep this argument
                // order.
                ImageParams params = new ImageParams(width, path, height, orientation, mimeType);
                paramsList.add(new ContentImageParams(params));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return paramsList;
    }

}
