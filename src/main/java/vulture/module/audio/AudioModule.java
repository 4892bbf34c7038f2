/*
 * Engine callbacks drive this module: handleAudioStreamRequested stores sourceId and sourceKey and
 * starts the mic, handleAudioStreamReleased stops it and clears the id, and the received and
 * removed pair only records remote streams. onCallStateChanged puts the device into communication
 * mode with focus and headset listening on the first connected state, and calls close on
 * disconnect. The focus and headset callbacks then pause, resume or reroute audio through the same
 * fields. Content audio reads the stored sourceId and sourceKey, so it should start after a stream
 * request; release should come last, as it detaches the listeners the constructor set.
 */
package vulture.module.audio;

import android.content.Context;
import android.log.L;
import android.media.AudioManager;
import android.media.projection.MediaProjection;
import android.os.Build;

import com.valvirex.sdk.otf.AudioDataListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The call's audio. The engine asks for the local stream with a map holding "sourceId" and
 * "sourceKey"; the microphone is then captured into that source, and the shared content's audio
 * too once a MediaProjection is given (API 29+). While a call is connected it holds voice-call
 * focus and listens for headsets. The settings give the capture source (getDefaultSourceKey), the
 * capture rate (getExtraSourceKey) and the dump switch (isRunning).
 */
public class AudioModule implements AudioFocusManager.FocusChangeListener, HeadsetManager.HeadsetListener {
    private static final String TAG = "AudioModule";

    private final Context context;
    private final AudioSettings settings;
    private final AudioManager audioManager;
    private final AudioCapture capture;
    private final AudioFocusManager focusManager;
    private final HeadsetManager headsetManager;
    private ContentAudioCapture contentCapture;
    /** Remote streams the engine plays, by source id. */
    private final Map<String, Map<String, String>> remoteStreams = new HashMap<>();
    private String sourceId;
    /**
     * Stays -1 until the first stream request parses one, so content capture started before that
     * is given -1.
     */
    private int sourceKey = -1;
    /**
     * Defaults to true, so the mic starts unmuted unless setAudioEnabled(false) came first;
     * startMic reapplies it on every restart.
     */
    private boolean audioEnabled = true;
    /**
     * Guards the connected branch so a repeated connected state does not request focus or register
     * the headset receiver twice, and lets close undo those steps only when they were done.
     */
    private boolean inCall;

    public AudioModule(Context context, AudioSettings settings) {
        this.context = context;
        this.settings = settings;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        capture = new AudioCapture(context);
        focusManager = AudioFocusManager.getInstance(context);
        // Registers this module as the listener of the instances from getInstance; release sets
        // both listeners back to null.
        focusManager.setAudioCapture(this);
        headsetManager = HeadsetManager.getInstance(context);
        headsetManager.setListener(this);
        AudioDumper.getInstance().init(context);
        // The dump switch is read only here, so a later settings change does not reach AudioDumper
        // through this class.
        AudioDumper.getInstance().setEnabled(settings.isRunning());
    }

    public void handleAudioStreamRequested(Map<String, String> info) {
        L.i(TAG, "audio stream requested: " + info);
        sourceId = info.get("sourceId");
        // Integer.parseInt throws NumberFormatException when sourceKey is missing or not a decimal
        // number; sourceId is already stored by then, but nothing reaches the capture.
        sourceKey = Integer.parseInt(info.get("sourceKey"));
        capture.setSourceId(sourceId);
        capture.setDefaultSourceKey(sourceKey);
        startMic();
    }

    public void handleAudioStreamReleased(Map<String, String> info) {
        L.i(TAG, "audio stream released: " + info);
        capture.stopCapture();
        sourceId = null;
        // With sourceId null, restartCapture does nothing, so a later focus gain does not reopen
        // the mic.
        capture.setSourceId(null);
    }

    public void handleAudioStreamReceived(Map<String, String> info) {
        // A second report for the same source id replaces the first; a report without sourceId is
        // stored under the null key.
        remoteStreams.put(info.get("sourceId"), info);
    }

    public void handleAudioStreamRemoved(Map<String, String> info) {
        remoteStreams.remove(info.get("sourceId"));
    }

    private void startMic() {
        if (!capture.isInitialized()) {
            // Settings are passed only while the capture reports itself uninitialized; later
            // starts skip setConfig.
            capture.setConfig(settings.getDefaultSourceKey(), settings.getExtraSourceKey(), true);
        }
        // Mute is applied before starting, so a restart after a focus loss keeps the user's mute
        // choice.
        capture.setMute(!audioEnabled);
        capture.startCapture();
    }

    public void onCallStateChanged(String callState) {
        L.i(TAG, "onCallStateChanged: " + callState);
        // Only these two states act; every other state is just logged.
        if ("CALL_STATE_CONNECTED".equals(callState) && !inCall) {
            inCall = true;
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            focusManager.requestFocus();
            headsetManager.registerHeadsetReceiver();
        } else if ("CALL_STATE_DISCONNECTED".equals(callState)) {
            // Disconnect reaches close even if connected was never seen; close then skips the
            // focus, headset and mode steps.
            close();
        }
    }

    public void close() {
        capture.stopCapture();
        handleContentAudioStop();
        remoteStreams.clear();
        if (inCall) {
            inCall = false;
            focusManager.releaseFocus();
            headsetManager.unregisterHeadsetReceiver();
            // Mode returns to normal last, after focus and the headset receiver are released.
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    public void release() {
        close();
        // Clearing the listeners after close keeps the shared focus and headset managers from
        // calling back into a released module.
        capture.setDataListener(null);
        focusManager.setAudioCapture(null);
        headsetManager.setListener(null);
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
        capture.setMute(!enabled);
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setSpeakerMute(boolean mute) {
        // Flags 0 adjusts the voice-call stream without showing the system volume UI.
        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
    }

    public void setSpeakerOnMode(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    public void setAudioDataListener(AudioDataListener listener) {
        capture.setDataListener(listener);
    }

    public void handleContentAudioStart(MediaProjection projection) {
        // Below API 29 the request is logged and dropped, leaving any running content capture
        // untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            L.w(TAG, "content audio needs API 29");
            return;
        }
        // Created once and reused by later starts; handleContentAudioStop only stops it.
        if (contentCapture == null) {
            contentCapture = new ContentAudioCapture(context);
        }
        contentCapture.setSourceId(sourceId);
        contentCapture.setDefaultSourceKey(sourceKey);
        contentCapture.startCapture(projection);
    }

    public void handleContentAudioStop() {
        // A stop before any start does nothing, which lets close call it unconditionally.
        if (contentCapture != null) {
            contentCapture.stopCapture();
        }
    }

    public void restartCapture() {
        if (sourceId != null) {
            startMic();
        }
    }

    public void pauseCapture() {
        capture.stopCapture();
    }

    @Override
    public void onFocusChanged(int focusState) {
        // Another app (a phone call) takes the voice path for a while: the mic pauses until the
        // focus comes back.
        if (focusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            pauseCapture();
        } else if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            // Gain resumes only while a stream is still held; any other focus value, such as
            // permanent loss or loss that allows ducking, changes nothing.
            restartCapture();
        }
    }

    @Override
    public void onHeadsetStateChanged(int headsetState, int isOn) {
        // For the wired headset (state 0), isOn 0 means unplugged and turns the speaker on; a
        // non-zero isOn turns it off.
        if (headsetState == 0) {
            audioManager.setSpeakerphoneOn(isOn == 0);
        } else {
            // SCO reports 1 and A2DP 2 for connected.
            headsetManager.setBluetoothOn(isOn != 0);
        }
    }
}
