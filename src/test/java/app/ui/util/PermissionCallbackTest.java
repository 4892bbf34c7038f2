/*
 * Runs XyCallActivity's microphone request through w_2.y twice. The first call records
 * RECORD_AUDIO in PermissionRequestSp and adds the permission_requester fragment, and that
 * fragment passes a denial to the callback as false. The second call finds the permission already
 * asked for, so it shows the audioPermission dialog instead and adds no answer.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.dialog.DoubleButtonDialogFragment;
import app.permissions.PermissionRequester;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.preference.PermissionRequestSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionCallbackTest {

    @Test
    public void micIsAskedForOnceThenTheDialogPointsToSettings() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();

        okio.w_2.y(activity, answers::add);
        // Idling the main looper runs what the call posted, so the fragment and the stored request
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(Manifest.permission.RECORD_AUDIO),
                new PermissionRequestSp(activity).getHasRequestedPermissions());
        PermissionRequester.RequestFragment asking =
                (PermissionRequester.RequestFragment) activity.p().findFragmentByTag("permission_requester");
        // Robolectric shows no system prompt, so a denial with request code 1 is handed to the
        // fragment directly.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList(false), answers);

        okio.w_2.y(activity, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        DoubleButtonDialogFragment dialog =
                (DoubleButtonDialogFragment) activity.p().findFragmentByTag("audioPermission");
        assertTrue(dialog.params.content.toString().endsWith("\n" + activity.getString(R.string.permission_audio_permission)));
        // The second call has left the answer list at one entry.
        assertEquals(1, answers.size());
    }
}
