/*
 * Drives the screenshot row of a FeedbackFragment through its adapter. With one shot selected, the
 * cross removes the path, deletes the file and sets the count to 0. With none selected, the same
 * position becomes the plus slot, which opens the multiple-image chooser.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.feedback.FeedbackImageHolder;
import app.obdefen.ObdeFenAdapter;
import app.ui3.FeedbackFragment;

import com.jalrovik.uisdk.share.imageselector.MultipleImageChooserForShareImgActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackShotClickTest {
    @Test
    public void crossDeletesTheShotAndPlusOpensThePickerForTheRest() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With storage write permission granted, the plus click is expected to open the chooser
        // straight away.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedbackFragment fragment = new FeedbackFragment();
        // commitNow attaches the fragment at once, so its list, adapter and count view exist on
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        File shot = new File(activity.getCacheDir(), "feedback_1.JPG");
        // The file must really exist for the later exists() check to show that the cross deleted
        // it.
        assertTrue(shot.createNewFile());
        fragment.selectedPaths.add(shot.getPath());
        ObdeFenAdapter adapter = fragment.screenShotAdapter;
        FeedbackImageHolder row = (FeedbackImageHolder) adapter.onCreateViewHolder(fragment.screenShotList, 0);

        adapter.onBindViewHolder(row, 0);
        row.deleteView.performClick();
        assertTrue(fragment.selectedPaths.isEmpty());
        assertFalse(shot.exists());
        assertEquals("0", fragment.screenShotCountText.getText().toString());

        adapter.onBindViewHolder(row, 0);
        row.addView.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MultipleImageChooserForShareImgActivity.class.getName(), picker.getComponent().getClassName());
        // With no shots left, the chooser is asked for up to 4 images.
        assertEquals(4, picker.getIntExtra("maxCount", 0));
    }
}
