/*
 * Drives the image chooser activity's adapter through check boxes in Robolectric. It checks that
 * selection stops at the maxCount given in the launch intent, that the badge follows the count,
 * and that a check past the limit is reverted with a prompt dialog.
 */
package app.imagechooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.jalrovik.uisdk.share.imageselector.MultipleImageChooserForShareImgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectorAdapterTest {

    /**
     * Builds a check box that is never attached to a layout, tags it with the image id and sets
     * the activity's adapter as its listener, so each setChecked call reaches the adapter as a
     * selection change.
     */
    private static CheckBox box(MultipleImageChooserForShareImgActivity activity, int id) {
        CheckBox box = new CheckBox(activity);
        box.setTag(id);
        box.setOnCheckedChangeListener(activity.adapter);
        return box;
    }

    @Test
    public void selectsUpToTheLimitThenUndoesTheCheckAndPrompts() {
        // With maxCount 2, the ids 5 and 7 fill the selection and the third id, 9, goes past it.
        Intent intent = new Intent().putExtra("requestCode", 18).putExtra("maxCount", 2);
        MultipleImageChooserForShareImgActivity activity =
                Robolectric.buildActivity(MultipleImageChooserForShareImgActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.badgeView.getVisibility());

        CheckBox first = box(activity, 5);
        first.setChecked(true);
        box(activity, 7).setChecked(true);
        assertEquals("2", activity.badgeView.getText().toString());
        assertTrue(activity.badgeView.shown);

        CheckBox third = box(activity, 9);
        third.setChecked(true);
        // Queued main-looper work is run before the undo of the third check and the prompt dialog
        // are asserted.
        ShadowLooper.idleMainLooper();
        assertFalse(third.isChecked());
        assertEquals(2, activity.adapter.selected.size());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_prompt"));

        // Unchecking an earlier pick frees a slot, so the count drops from 2 to 1 and the badge
        // text follows it.
        first.setChecked(false);
        assertEquals(1, activity.adapter.selected.size());
        assertEquals("1", activity.badgeView.getText().toString());
    }
}
