package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/**
 * The in-call screen's menu and mic state, shared by the call menu and the floating mic bar
 * through the activity's ViewModelProvider.
 */
public final class CallMenuViewModel extends ViewModel {
    /** TRUE while the network is weak. */
    public final w_2 networkState = new w_2();
    /** The mic's mute flag, TRUE while muted. */
    public final w_2 audioState = new w_2();

    // Read by the call screen's float refresh (CallUiTask).
    /** TRUE while the call toolbar shows. */
    public final w_2 C = new w_2();
    /** TRUE while the more menu shows. */
    public final w_2 E = new w_2();
    /** TRUE while the share menu shows. */
    public final w_2 F = new w_2();
    /** TRUE while the annotation mark bar shows. */
    public final w_2 r = new w_2();

    public final boolean isAudioMuted() {
        return Boolean.TRUE.equals(audioState.d());
    }

    public final boolean e() {
        return Boolean.TRUE.equals(r.d());
    }

    /** Shows or hides the call toolbar. */
    public final void i(boolean shown) {
        C.j(shown);
    }

    // Set when the host mutes the mic, cleared by the volume keys (VolumeChangeReceiver).
    /** TRUE while the host-mute notice shows. */
    public final w_2 hostMuteLive = new w_2();

    // Read by CallEventListener.
    /** TRUE while the call asks this user to open the mic; cleared once the mic is requested. */
    public final w_2 y = new w_2();
    /** TRUE while the call waits on the second permission request; cleared once it is granted. */
    public final w_2 z = new w_2();
    /** TRUE while the meeting is recorded. */
    public final w_2 o = new w_2();
    /** The camera's mute flag, TRUE while muted. */
    public final w_2 videoState = new w_2();

    /** True while the camera is muted. */
    public final boolean d() {
        return Boolean.TRUE.equals(videoState.d());
    }

    /** Shows or hides the more menu. */
    public final void h(boolean shown) {
        E.j(shown);
    }

    // Set when the call starts (CallStartConsumer).
    /** TRUE while the call sends video. */
    public final w_2 showVideo = new w_2();
    /** TRUE when the meeting offers AI captions. */
    public final w_2 aiCaptionLive = new w_2();

    public final void setShowVideo(boolean shown) {
        showVideo.j(shown);
    }
}
