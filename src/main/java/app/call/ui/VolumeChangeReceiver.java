/*
 * Reacts to system volume-change broadcasts by logging the new level of the changed stream. If the
 * host mute flag in callMenuViewModel is true, it clears the flag and hides M0 when M0 is visible.
 * Its collaborators come from the PhotoFileManager host: folderName serves as the AudioManager,
 * logger as a java.util.logging Logger, and settings as a MeetingController that leads to the call
 * activity.
 */
package app.call.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import app.ui2.PhotoFileManager;
import com.jalrovik.uisdk.XyCallActivity;

import java.util.logging.Logger;

public final class VolumeChangeReceiver extends BroadcastReceiver {

    public final PhotoFileManager host;

    public VolumeChangeReceiver(PhotoFileManager host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are dropped until the host has both folderName and settings set.
        if (null == intent || host.folderName == null || host.settings == null) {
            return;
        }
        if (!"android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
            return;
        }
        int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
        // -1 is the fallback for a missing stream-type extra; without it there is no stream to
        // query.
        if (streamType == -1) {
            return;
        }

        AudioManager audioManager = (AudioManager) host.folderName;

        int currVolume = audioManager.getStreamVolume(streamType);
        ((Logger) host.logger).info("volume changed. streamType: " + streamType + ", volume: " + currVolume);

        XyCallActivity activity = ((MeetingController) host.settings).activity;
        androidx.lifecycle.LiveData<Object> state = activity.callMenuViewModel.hostMuteLive;
        // A null value counts as not muted, so nothing changes unless the flag is true.
        if (state.getValue() != null && ((Boolean) state.getValue()).booleanValue()) {
            activity.callMenuViewModel.hostMuteLive.setValue(Boolean.FALSE);
            if (activity.M0.getVisibility() == View.VISIBLE) {
                activity.M0.setVisibility(View.GONE);
            }
        }
    }
}
