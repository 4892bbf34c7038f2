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
    /** TRUE while photos are shared (ShareStateConsumer mode 3). */
    public final w_2 d = new w_2();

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
    /** TRUE while page 0 shows a shared content that the user may switch with the speaker. */
    public final w_2 contentSwitchEnabled = new w_2();
    /** TRUE when the meeting offers AI captions. */
    public final w_2 aiCaptionLive = new w_2();

    public final void setShowVideo(boolean shown) {
        showVideo.j(shown);
    }

    // The more and share menus' item states (CallMenuDialog observes them; null counts as false).
    /** More menu: keypad and picture-in-picture in progress. */
    public final w_2 i = new w_2(), j = new w_2();
    /** More menu: picture-in-picture and face recognition shown, face recognition enabled. */
    public final w_2 k = new w_2(), l = new w_2(), m = new w_2();
    /** More menu: record, audio-only and annotation in progress. */
    public final w_2 n = new w_2(), p = new w_2(), s = new w_2();
    /** More menu: audio-only shown, annotation enabled. */
    public final w_2 q = new w_2(), t = new w_2();
    /** More menu: TRUE while the far-end camera bar shows; TRUE in w disables its item. */
    public final w_2 v = new w_2(), w = new w_2();
    /** More menu: effects and subtitles enabled. */
    public final w_2 B = new w_2(), G = new w_2();
    /** Share menu: screen and photo enabled, photo shown, whiteboard enabled and in progress. */
    public final w_2 c = new w_2(), e = new w_2(), f = new w_2(), g = new w_2(), h = new w_2();
    /** TRUE once the whiteboard was started from the share menu. */
    public final w_2 u = new w_2();
    /** TRUE while the call is audio-only. */
    public final w_2 audioOnly = new w_2();
    /** TRUE while a whiteboard is shared. */
    public final w_2 whiteboardOn = new w_2();

    /** True while the call is audio-only. */
    public final boolean f() {
        return Boolean.TRUE.equals(audioOnly.d());
    }

    /** True while a whiteboard is shared. */
    public final boolean g() {
        return Boolean.TRUE.equals(whiteboardOn.d());
    }
}
