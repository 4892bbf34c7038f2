/*
 * Runs a picker's pager adapter on a real ViewPager under Robolectric, with a content provider
 * under the authority media that answers every query with a single _data row. Two items, a video
 * then an image, become preview fragments through the adapter's update calls. The test then checks
 * that the video page's play button starts a video viewer for the item's c, and that a tap on the
 * image page reaches the hosting activity as OnFragmentInteractionListener.
 */
package media.picker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.yq.cloudtf.R;
import com.zhihu.matisse.internal.entity.Item;

import callback.OnFragmentInteractionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import preview.PreviewFragment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaPagerAdapterTest {
    /**
     * Host for the preview fragments; taps counts onClick calls, so the image-tap check can read
     * it directly.
     */
    public static class Host extends AppCompatActivity implements OnFragmentInteractionListener {
        int taps;

        @Override
        public void onClick() {
            taps++;
        }
    }

    /** The media store, answering each item's file. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets this one row, whatever its uri or selection, and the path is
            // relative, so it resolves against the directory the test runs in.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{"src/main/res/mipmap/top_store_yes.png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pagesPreviewsWhereAVideoShowsThePlayButtonAndATapReachesTheHost() {
        // Registered before the activity is built, so the fragments' queries under the authority
        // media reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // The pager needs an id of its own, because fragments added through a FragmentManager are
        // placed in a container found by id. It must also be the activity's content so the page
        // views can attach to it.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        MediaPagerAdapter adapter = new MediaPagerAdapter(host.getSupportFragmentManager());
        adapter.items.add(new Item(3, "video/mp4", 900, 65000));
        adapter.items.add(new Item(1, "image/jpeg", 100, 0));
        pager.setAdapter(adapter);
        // startUpdate, then instantiateItem for each page, then finishUpdate is the order
        // PagerAdapter requires, and the pages' views are only asked for after finishUpdate has
        // run.
        adapter.startUpdate(pager);
        PreviewFragment videoPage = (PreviewFragment) adapter.instantiateItem(pager, 0);
        PreviewFragment imagePage = (PreviewFragment) adapter.instantiateItem(pager, 1);
        adapter.finishUpdate(pager);

        View video = videoPage.requireView();
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_play_button).getVisibility());
        video.findViewById(R.id.video_play_button).performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals("video/*", play.getType());
        // A fresh Item built with the same four values gives the expected uri, so the check relies
        // on c depending only on those values.
        assertEquals(new Item(3, "video/mp4", 900, 65000).c, play.getData());

        View image = imagePage.requireView();
        // GONE rather than INVISIBLE, so an image page keeps no space for the button.
        assertEquals(View.GONE, image.findViewById(R.id.video_play_button).getVisibility());
        View zoom = image.findViewById(R.id.image_view);
        // A down at time 0 and an up 50 ms later at the same point, 10,10, make one short tap with
        // no movement.
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Moves the main looper's clock on by one second, so any work the view posted with a delay
        // has run before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, host.taps);
    }
}
