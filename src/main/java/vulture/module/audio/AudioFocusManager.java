/*
 * Holds transient audio focus on the voice call stream and forwards focus changes to one
 * registered listener. getInstance creates a single shared instance from the first context it
 * receives. requestFocus and releaseFocus then work as a pair, guarded by a focused flag that
 * changes only when the system grants the request.
 */
package vulture.module.audio;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.log.L;
import android.media.AudioManager;

public class AudioFocusManager {
    /**
     * Created lazily by getInstance; context arguments passed on later calls are ignored.
     */
    static private AudioFocusManager instance = null;

    public interface FocusChangeListener {
        void onFocusChanged(int focusState);
    }

    /**
     * The single listener that receives focus changes; while it is null, changes are only logged.
     */
    private FocusChangeListener audioCapture = null;
    private ComponentName mediaButtonReceiver = null;
    private AudioManager audioManager = null;

    private boolean focused = false;

    /**
     * The same object is passed to requestAudioFocus and to abandonAudioFocus, which is how the
     * system matches the abandon to the request.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            L.i("AudioFocusManager", "audio focus changed to " + focusChange);
            if (audioCapture != null) {
                audioCapture.onFocusChanged(focusChange);
            }
        }
    };

    private AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Names the BroadcastReceiver class itself within this app's package; it is registered as
        // the media button receiver in requestFocus and unregistered in releaseFocus.
        mediaButtonReceiver = new ComponentName(context.getPackageName(),
                BroadcastReceiver.class.getName());
    }

    public static AudioFocusManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioFocusManager(context);
        }
        return instance;
    }

    public void setAudioCapture(FocusChangeListener audioCapture) {
        this.audioCapture = audioCapture;
    }

    /**
     * Does nothing while already focused; if the system refuses focus, focused stays false, so a
     * later call tries again.
     */
    public void requestFocus() {
        if (focused) {
            L.w("AudioFocusManager", "requestFocus," + " current state is focused");
            return;
        }

        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
        int ret = audioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            L.i("AudioFocusManager", "requestFocus," + " request focus success");
            focused = true;
        } else {
            L.i("AudioFocusManager", "requestFocus," + " request focus failed");
        }
    }

    /**
     * Mirrors requestFocus: it does nothing unless focused, and focused stays true when the
     * abandon is not granted, so a later call tries again.
     */
    public void releaseFocus() {
        if (!focused) {
            L.w("AudioFocusManager", "releaseFocus," + " current state isn't focused");
            return;
        }

        audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
        int ret = audioManager.abandonAudioFocus(focusListener);
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            L.i("AudioFocusManager", "releaseFocus," + " request focus success");
            focused = false;
        } else {
            L.i("AudioFocusManager", "releaseFocus," + " request focus failed");
        }
    }
}
