/*
 * Shows a swipeable pager of images passed in through the launching Intent and lets the user mark
 * images for sharing. onCreate reads the TYPE, DATA and INDEX extras and fills the
 * ImagePagerAdapter. When the adapter's sourceType is 0, it converts each ContentImageParams to an
 * ImageItem by path. It then opens the pager at INDEX and puts a badge on the share view showing
 * the image count. The select menu action flips the selected flag of the image at currentIndex,
 * then recounts all selected images to recolor the share view and update or hide the badge.
 */
package com.jalrovik.uisdk.share.imageselector;

import facedetect.FaceDetectItem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x1_2;
import androidx.viewpager.widget.ViewPager;

import gallery.GalleryPage;

import com.valvirex.sdk.otf.CallbackHandler;
import com.android.cloud.addressbook.IndexedClickListener;
import com.android.yq.cloudtf.R;

import app.imagechooser.ImageItem;
import app.imagechooser.ImagePagerAdapter;

import java.util.ArrayList;

public class ContentImageViewerActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TextView shareView;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Holds ContentImageParams elements. onCreate replaces this empty list with the DATA extra,
     * and both the badge count and the menu handling read from it.
     */
    public ArrayList images = new ArrayList();
    public static final int DEFAULT_INDEX = 0;
    public BadgeView badgeView;
    public View buttonBar;
    /**
     * Index the select action works on; onOptionsItemSelected uses it to index images.
     */
    public int currentIndex;
    public final Handler handler = new Handler();
    public final FaceDetectItem lifecycleHelper = new FaceDetectItem(this);

    public final CallbackHandler imageClickListener = new CallbackHandler(11, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_image_viewer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new x1_2(11, this));

        viewPager = (ViewPager) findViewById(R.id.image_viewer);
        shareView = (TextView) findViewById(R.id.share);
        shareView.setOnClickListener(new IndexedClickListener(18, this));
        buttonBar = findViewById(R.id.buttonBar);

        Intent intent = getIntent();
        // TYPE defaults to 0 and is passed to the adapter constructor.
        int type = intent.getIntExtra("ImageViewerActivity.TYPE", 0);

        viewPager.addOnPageChangeListener(new GalleryPage(1, this));

        pagerAdapter = new ImagePagerAdapter(this, type, imageClickListener);
        viewPager.setAdapter(pagerAdapter);

        // The DATA extra (a serialized list) is required. Without it images is null and the size()
        // calls below throw.
        images = (ArrayList) intent.getSerializableExtra("ImageViewerActivity.DATA");
        int index = intent.getIntExtra("ImageViewerActivity.INDEX", DEFAULT_INDEX);

        // Only source type 0 gets its items from DATA here. Each entry's imageParams.path becomes
        // an ImageItem, and count is set to match; for example, three params give three items and
        // count 3.
        if (pagerAdapter.sourceType == 0) {
            ArrayList<ImageItem> items = new ArrayList<>(images.size());
            for (int i = 0; i < images.size(); i++) {
                items.add(new ImageItem(((ContentImageParams) images.get(i)).imageParams.path));
            }
            pagerAdapter.images = items;
            pagerAdapter.count = images.size();
        }
        // Notifying before setCurrentItem means the requested index is checked against the new
        // item count.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(index);

        // The badge first shows the total number of images, not a selected count.
        badgeView = new BadgeView(this, shareView, true);
        badgeView.setBadgePosition(8);
        badgeView.setText(String.valueOf(images.size()));
        badgeView.show(true, BadgeView.fadeIn);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_viewer, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The loop leaves isSelect as the current image's selected flag, or true if currentIndex
        // matches no position.
        if (id == R.id.action_select) {
            boolean isSelect = true;
            for (int i = 0; i < images.size(); i++) {
                if (currentIndex == i) {
                    isSelect = ((ContentImageParams) images.get(i)).selected;
                }
            }

            // The icon and checked state show the new value, the opposite of isSelect: an
            // unselected image becomes selected and gets the check icon.
            item.setIcon(isSelect ? R.drawable.icon_nemo_circle_select_mem_uncheck : R.drawable.icon_nemo_circle_select_mem_check);
            item.setChecked(!isSelect);
            ((ContentImageParams) images.get(currentIndex)).selected = !isSelect;
            // Recounts over all images after the flip. For example, two already selected plus the
            // current one give 3, orange text and a badge of 3, while a count of 0 greys the text
            // and fades the badge out.
            int selectedCount = 0;
            for (ContentImageParams params : (ArrayList<ContentImageParams>) images) {
                if (params.selected) {
                    selectedCount += 1;
                }
            }
            if (selectedCount > 0) {
                shareView.setTextColor(getResources().getColor(R.color.chooser_orange));
                badgeView.setText(String.valueOf(selectedCount));
                badgeView.show(true, BadgeView.fadeIn);
            } else {
                shareView.setTextColor(getResources().getColor(R.color.nemo_gray_actionbar_pressed));
                badgeView.setVisibility(View.GONE);
                badgeView.startAnimation(BadgeView.fadeOut);
                badgeView.shown = false;
            }
        }

        // Returns false for every item, including action_select, after handling it.
        return false;
    }
}
