/*
 * Applies one mic level from CallEventListener.onMicDataReady, which posts it on the main-thread
 * executor, to the floating mic view a1 and to the drawable of z. While muted, a level above 6500
 * with the bar visible shows a hint in the current orientation, hides the other orientation's text
 * and schedules tipTask. While unmuted, the orientation's image drawable takes the level unless a
 * hand flag is set. z's drawable takes the level on every run.
 */
package app.call.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.view.floatmic.FloatMicView;

public final class MicLevelTask implements Runnable {
    public final XyCallActivity activity;
    public final int level;
    /**
     * Holds the isAudioMuted() value read by the listener; run() copies it into micView.muted
     * before branching, so the view's flag follows the last run.
     */
    public final boolean speaking;

    @Override
    public final void run() {
        XyCallActivity activity = this.activity;
        FloatMicView micView = activity.a1;
        micView.muted = speaking;
        int level = this.level;
        if (micView.muted) {
            // 6500 is (6500-3000)/50 = 70 dB, roughly a peak of 3162. Below that, or while the bar
            // is hidden, the speaking views are left as they are.
            if (level > 6500 && micView.visible) {
                if (micView.isLandscape()) {
                    // If any of handUp, handDown or endSpeech is set, only handUp shows the
                    // mute-host hint; handDown or endSpeech alone hides the landscape text instead
                    // of showing the open-mic hint.
                    if (micView.handUp || micView.handDown || micView.endSpeech) {
                        if (micView.handUp) {
                            micView.showMuteHostHint(
                                    micView.landscapeAudioView,
                                    micView.landscapeAudioText);
                        } else {
                            micView.landscapeAudioText.setVisibility(View.GONE);
                        }
                    } else {
                        micView.showOpenMicHint(
                                micView.landscapeAudioView,
                                micView.landscapeAudioText);
                    }
                    // Hides the portrait text so only the landscape side can show a hint.
                    micView.portAudioText.setVisibility(View.GONE);
                } else {
                    if (micView.handUp || micView.handDown || micView.endSpeech) {
                        if (micView.handUp) {
                            micView.showMuteHostHint(
                                    micView.portAudioView, micView.portAudioText);
                        } else {
                            micView.portAudioText.setVisibility(View.GONE);
                        }
                    } else {
                        micView.showOpenMicHint(
                                micView.portAudioView, micView.portAudioText);
                    }
                    micView.landscapeAudioText.setVisibility(View.GONE);
                }
                // tipTask is scheduled with 3000 after each hint, in either orientation.
                micView.postTask(micView.tipTask, 3000);
            }
        } else if (!micView.handUp && !micView.handDown) {
            if (micView.isLandscape()) {
                micView.landscapeImage.getDrawable().setLevel(level);
            } else {
                micView.portImage.getDrawable().setLevel(level);
            }
        }
        // Runs whether or not the branches above ran; a missing drawable is skipped.
        Drawable drawable = activity.z.getDrawable();
        if (drawable != null) {
            drawable.setLevel(level);
        }
    }

    public MicLevelTask(XyCallActivity activity, int level, boolean speaking) {
        this.activity = activity;
        this.level = level;
        this.speaking = speaking;
    }
}
