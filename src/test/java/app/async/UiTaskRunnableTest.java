/*
 * Runs a UiTaskRunnable built with 8 on a 4000 by 3000 JPEG for a FeedbackFragment. It checks that
 * one path is added, the count shows 1 and the saved file decodes at a third of each side.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ui3.FeedbackFragment;
import com.jalrovik.uisdk.share.imageselector.ImageParams;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiTaskRunnableTest {

    @Test
    public void feedbackScreenshotOf4000x3000IsSavedAtSampleSize3() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeedbackFragment fragment = new FeedbackFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        File shot = new File(activity.getCacheDir(), "shot.jpg");
        // ImageIO writes a real JPEG, so the image can be decoded and the saved copy measured.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        ArrayList<ImageParams> images = new ArrayList<>();
        images.add(new ImageParams(4000, shot.getPath(), 3000, 0, "image/jpeg"));

        new UiTaskRunnable(8, fragment, images).run();
        // Idling the main looper runs whatever the task queued there before the fragment is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fragment.selectedPaths.size());
        assertEquals("1", fragment.screenShotCountText.getText().toString());
        BitmapFactory.Options saved = new BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        BitmapFactory.decodeFile((String) fragment.selectedPaths.get(0), saved);
        // At sample size 3, 4000 / 3 truncates to 1333 and 3000 / 3 gives 1000.
        assertEquals(4000 / 3, saved.outWidth);
        assertEquals(1000, saved.outHeight);
    }
}
