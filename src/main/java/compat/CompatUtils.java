/*
 * Thin static wrappers over platform APIs: one turns on TLS session tickets for a socket, several
 * build an audio playback capture configuration filtered by usage, and one checks the
 * picture-in-picture app-op for a package.
 */
package compat;

import android.app.AppOpsManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class CompatUtils {
    /**
     * Empty; a call only forces this class to be loaded and initialized.
     */
    public static final void init() {
    }

    public static final void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }


    public static final AudioPlaybackCaptureConfiguration.Builder createCaptureConfigBuilder(MediaProjection mediaProjection) {
        return new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
    }

    /**
     * addMatchingUsage returns the same builder, so these helpers can be chained; 0, 1 and 14 are
     * the AudioAttributes usage values for unknown, media and game.
     */
    public static final AudioPlaybackCaptureConfiguration.Builder addUnknownUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        return builder.addMatchingUsage(0);
    }

    public static final AudioPlaybackCaptureConfiguration.Builder addMediaUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        return builder.addMatchingUsage(1);
    }

    public static final AudioPlaybackCaptureConfiguration.Builder addGameUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        return builder.addMatchingUsage(14);
    }

    public static final int checkPictureInPictureOp(AppOpsManager manager, int uid, String packageName) {
        // The NoThrow variant reports a denied operation through the returned AppOpsManager mode
        // rather than by throwing.
        return manager.unsafeCheckOpNoThrow("android:picture_in_picture", uid, packageName);
    }
}
