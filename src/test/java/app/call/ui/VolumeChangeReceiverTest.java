package app.call.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import app.ui2.PhotoFileManager;

import com.jalrovik.uisdk.XyCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumeChangeReceiverTest {
    @Test
    public void aVolumeChangeTakesDownTheHostMuteNotice() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        activity.M0 = new View(activity);
        activity.R0.hostMuteLive.j(Boolean.TRUE);
        PhotoFileManager volume = new PhotoFileManager();
        volume.folderName = activity.getSystemService(Context.AUDIO_SERVICE);
        volume.settings = new CallActivityHolder(activity);
        VolumeChangeReceiver receiver = (VolumeChangeReceiver) volume.stateHolder;

        receiver.onReceive(activity, new Intent("android.media.VOLUME_CHANGED_ACTION"));
        receiver.onReceive(activity, new Intent("android.media.RINGER_MODE_CHANGED")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        assertEquals(Boolean.TRUE, activity.R0.hostMuteLive.d());

        receiver.onReceive(activity, new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        assertEquals(Boolean.FALSE, activity.R0.hostMuteLive.d());
        assertEquals(View.GONE, activity.M0.getVisibility());
    }
}
