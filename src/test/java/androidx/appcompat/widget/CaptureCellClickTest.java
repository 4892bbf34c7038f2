/*
 * Clicks new x1_2(15, null) twice. The first click comes while no activity can take
 * ACTION_IMAGE_CAPTURE, and nothing is started. The second comes after a camera activity is
 * registered for that action, and the capture intent is started.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureCellClickTest {
    @Test
    public void captureCellOpensTheCameraOnlyWhenOneIsInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View cell = new View(activity);
        new x1_2(15, null).onClick(cell);
        // With nothing able to resolve the intent, no activity start is recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        // Adding the component alone is not enough. The filter with the action and
        // CATEGORY_DEFAULT is what lets the package manager resolve the implicit capture intent.
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
        new x1_2(15, null).onClick(cell);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
    }
}
