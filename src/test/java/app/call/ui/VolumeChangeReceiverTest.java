/*
 * Checks which broadcasts clear the host-mute state. A volume change without a stream-type extra,
 * and a ringer-mode change that has one, both leave it true. A volume change carrying the music
 * stream type turns it false and hides the notice view.
 */
package app.call.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.jalrovik.uisdk.XyCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VolumeChangeReceiverTest {
    @Test
    public void aVolumeChangeTakesDownTheHostMuteNotice() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        activity.M0.setVisibility(View.VISIBLE);
        activity.callMenuViewModel.hostMuteLive.setValue(Boolean.TRUE);

        // Two near misses are sent first: the right action with no extra, and the extra on the
        // wrong action.
        activity.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        activity.sendBroadcast(new Intent("android.media.RINGER_MODE_CHANGED")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        // The main looper is idled so the registered receiver handles the queued broadcasts before
        // the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, activity.callMenuViewModel.hostMuteLive.getValue());

        activity.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, activity.callMenuViewModel.hostMuteLive.getValue());
        assertEquals(View.GONE, activity.M0.getVisibility());
    }
}
