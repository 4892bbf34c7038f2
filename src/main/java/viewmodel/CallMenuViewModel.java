package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The in-call screen's menu and mic state, shared by the call menu and the floating mic bar
 * through the activity's ViewModelProvider.
 */
public final class CallMenuViewModel extends ViewModel {
    /** TRUE while the network is weak. */
    public final MutableLiveData<Object> networkState = new MutableLiveData<>();
    /** The mic's mute flag, TRUE while muted. */
    public final MutableLiveData<Object> audioState = new MutableLiveData<>();

    // Read by the call screen's float refresh (CallUiTask).
    /** TRUE while the call toolbar shows. */
    public final MutableLiveData<Object> C = new MutableLiveData<>();
    /** TRUE while the more menu shows. */
    public final MutableLiveData<Object> E = new MutableLiveData<>();
    /** TRUE while the share menu shows. */
    public final MutableLiveData<Object> F = new MutableLiveData<>();
    /** TRUE while the annotation mark bar shows. */
    public final MutableLiveData<Object> r = new MutableLiveData<>();
    /** TRUE while photos are shared (ShareStateConsumer mode 3). */
    public final MutableLiveData<Object> d = new MutableLiveData<>();

    public final boolean isAudioMuted() {
        return Boolean.TRUE.equals(audioState.getValue());
    }

    public final boolean e() {
        return Boolean.TRUE.equals(r.getValue());
    }

    /** Shows or hides the call toolbar. */
    public final void i(boolean shown) {
        C.setValue(shown);
    }

    // Set when the host mutes the mic, cleared by the volume keys (VolumeChangeReceiver).
    /** TRUE while the host-mute notice shows. */
    public final MutableLiveData<Object> hostMuteLive = new MutableLiveData<>();

    // Read by CallEventListener.
    /** TRUE while the call asks this user to open the mic; cleared once the mic is requested. */
    public final MutableLiveData<Object> y = new MutableLiveData<>();
    /** TRUE while the call waits on the second permission request; cleared once it is granted. */
    public final MutableLiveData<Object> z = new MutableLiveData<>();
    /** TRUE while the meeting is recorded. */
    public final MutableLiveData<Object> o = new MutableLiveData<>();
    /** The camera's mute flag, TRUE while muted. */
    public final MutableLiveData<Object> videoState = new MutableLiveData<>();

    /** True while the camera is muted. */
    public final boolean d() {
        return Boolean.TRUE.equals(videoState.getValue());
    }

    /** Shows or hides the more menu. */
    public final void h(boolean shown) {
        E.setValue(shown);
    }

    // Set when the call starts (CallStartConsumer).
    /** TRUE while the call sends video. */
    public final MutableLiveData<Object> showVideo = new MutableLiveData<>();
    /** TRUE while page 0 shows a shared content that the user may switch with the speaker. */
    public final MutableLiveData<Object> contentSwitchEnabled = new MutableLiveData<>();
    /** TRUE when the meeting offers AI captions. */
    public final MutableLiveData<Object> aiCaptionLive = new MutableLiveData<>();

    public final void setShowVideo(boolean shown) {
        showVideo.setValue(shown);
    }

    // The more and share menus' item states (CallMenuDialog observes them; null counts as false).
    /** More menu: keypad and picture-in-picture in progress. */
    public final MutableLiveData<Object> i = new MutableLiveData<>(), j = new MutableLiveData<>();
    /** More menu: picture-in-picture and face recognition shown, face recognition enabled. */
    public final MutableLiveData<Object> k = new MutableLiveData<>(), l = new MutableLiveData<>(), m = new MutableLiveData<>();
    /** More menu: record, audio-only and annotation in progress. */
    public final MutableLiveData<Object> n = new MutableLiveData<>(), p = new MutableLiveData<>(), s = new MutableLiveData<>();
    /** More menu: audio-only shown, annotation enabled. */
    public final MutableLiveData<Object> q = new MutableLiveData<>(), t = new MutableLiveData<>();
    /** More menu: TRUE while the far-end camera bar shows; TRUE in w disables its item. */
    public final MutableLiveData<Object> v = new MutableLiveData<>(), w = new MutableLiveData<>();
    /** More menu: effects and subtitles enabled. */
    public final MutableLiveData<Object> B = new MutableLiveData<>(), G = new MutableLiveData<>();
    /** Share menu: screen and photo enabled, photo shown, whiteboard enabled and in progress. */
    public final MutableLiveData<Object> c = new MutableLiveData<>(), e = new MutableLiveData<>(), f = new MutableLiveData<>(), g = new MutableLiveData<>(), h = new MutableLiveData<>();
    /** TRUE once the whiteboard was started from the share menu. */
    public final MutableLiveData<Object> u = new MutableLiveData<>();
    /** TRUE while the call is audio-only. */
    public final MutableLiveData<Object> audioOnly = new MutableLiveData<>();
    /** TRUE while a whiteboard is shared. */
    public final MutableLiveData<Object> whiteboardOn = new MutableLiveData<>();

    /** True while the call is audio-only. */
    public final boolean f() {
        return Boolean.TRUE.equals(audioOnly.getValue());
    }

    /** True while a whiteboard is shared. */
    public final boolean g() {
        return Boolean.TRUE.equals(whiteboardOn.getValue());
    }
}
