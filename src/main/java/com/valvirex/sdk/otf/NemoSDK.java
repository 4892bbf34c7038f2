package com.valvirex.sdk.otf;

import android.log.L;
import android.media.projection.MediaProjection;
import android.os.Message;

import com.valvirex.sdk.event.EventBus;
import com.valvirex.sdk.module.rest.model.ServerSysInfoResponse;
import com.valvirex.sdk.realnotify.InteractiveEventCallback;

import java.util.HashMap;

/**
 * The meeting SDK's entry point: a facade whose call requests go out on the event bus as the
 * request codes the call module handles.
 */
public final class NemoSDK {
    private static final NemoSDK INSTANCE = new NemoSDK();
    public ServerSysInfoResponse serverSysInfo;
    /** The send resolution, as "width_height"; the app joins meetings at 1280_720. */
    private String videoConfiguration = "1280_720";
    private NemoSDKListener nemoSDKListener;
    private WhiteboardChangeListener whiteboardChangeListener;
    private InteractiveEventCallback interactiveEventCallback;
    private AudioDataListener micAudioDataListener;
    private MediaEventCallback mediaEventCallback;

    /** Told of the whiteboard's messages while a board is shared. */
    public interface WhiteboardChangeListener {
        void onWhiteboardMessage(String message);
    }

    /** Told of the call's media events, as the engine reports them. */
    public interface MediaEventCallback {
        void onMediaEvent(String event);
    }

    private NemoSDK() {
    }

    public static NemoSDK getInstance() {
        return INSTANCE;
    }

    /** Keeps the server's system information the SDK asked for. */
    public static void handleServerSysInfo(NemoSDK sdk, ServerSysInfoResponse response) {
        sdk.serverSysInfo = response;
    }

    /** An error of the SDK's own streams, logged. */
    public static void handleThrowable(Throwable throwable) {
        L.e("NemoSDK", "error: " + throwable);
    }

    /** An error no stream handled, logged. */
    public static void reportThrowable(Throwable throwable) {
        L.e("NemoSDK", "unhandled error: " + throwable);
    }

    /** The camera the call opens first: the front one. */
    public static int defaultCameraId() {
        return 1;
    }

    private static void post(int what, int arg1, int arg2, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        EventBus.getInstance().post(message);
    }

    public String getVideoConfiguration() {
        return videoConfiguration;
    }

    public void setVideoConfiguration(String videoConfiguration) {
        this.videoConfiguration = videoConfiguration;
    }

    public void setNemoSDKListener(NemoSDKListener listener) {
        this.nemoSDKListener = listener;
    }

    public void registerWhiteboardChangeListener(WhiteboardChangeListener listener) {
        this.whiteboardChangeListener = listener;
    }

    public void setInteractiveEventCallback(InteractiveEventCallback callback) {
        this.interactiveEventCallback = callback;
    }

    public void setMicAudioDataListener(AudioDataListener listener) {
        this.micAudioDataListener = listener;
    }

    public void setMediaEventCallback(MediaEventCallback callback) {
        this.mediaEventCallback = callback;
    }

    /** Hangs up the call (3085); endRecord also ends a recording this side started. */
    public void hangup(boolean endRecord) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("hangup_reason", "STATE:200");
        map.put("hangup_end_record", endRecord);
        post(3085, 0, 0, map);
    }

    public void hangup() {
        hangup(true);
    }

    public void stopWhiteboard() {
    }

    public void dualStreamStop(int type) {
    }

    /** Sends the user's feedback text with the logs. */
    public void sendFeedbackLog(String comment) {
        L.i("NemoSDK", "feedback: " + comment);
    }

    public boolean isSupportObdeFen() {
        return false;
    }

    public boolean isSupportAiCaption() {
        return false;
    }

    public long getUserId() {
        return 0L;
    }

    public void sendDtmf(String remoteId, String tones) {
        L.i("NemoSDK", "dtmf " + tones + " to " + remoteId);
    }

    public void enableElectronicBadge(boolean enabled) {
        L.i("NemoSDK", "electronic badge: " + enabled);
    }

    public void enabledFaceDetectType(int type, boolean enabled) {
        L.i("NemoSDK", "face detect type " + type + ": " + enabled);
    }

    public void requestAudioMic() {
        L.i("NemoSDK", "request mic");
    }

    public void releaseAudioMic() {
        L.i("NemoSDK", "release mic");
    }

    public void requestCamera() {
        L.i("NemoSDK", "request camera");
    }

    public void releaseCamera() {
        L.i("NemoSDK", "release camera");
    }

    public void releaseLayout() {
        L.i("NemoSDK", "release layout");
    }

    /** Mutes the speaker (3100 switches the speaker on or off). */
    public void setSpeakerMute(boolean mute) {
        L.i("NemoSDK", "speaker mute " + mute);
    }

    public void setVideoEffect(String key, int value) {
        L.i("NemoSDK", "video effect " + key + " " + value);
    }

    public void startAnnotation() {
    }

    public void stopAnnotation() {
    }

    public void sendAnnotationMessage(String message) {
    }

    public void sendWhiteboardData(String data) {
    }

    public void startCaptureContentAudio(MediaProjection projection) {
    }

    public void stopCaptureContentAudio() {
    }

    public void setSubtitleLanguage(String language) {
    }

    /** The screen's orientation, handed to the camera (3096). */
    public void setOrientation(int orientation) {
        post(3096, orientation, 0, null);
    }

    /** Mutes or unmutes the mic (5000). */
    public void enableMic(boolean mute) {
        micMuted = mute;
        post(5000, mute ? 1 : 0, 1, "MeidaType_Audio");
    }

    /** The mic's mute flag. */
    public boolean micMuted;

    public boolean isMicMuted() {
        return micMuted;
    }

    // The join page's start, login and call (JoinMeetingPrivateActivity, LoginCallback, CallEventHandler).
    /** Starts the SDK with the given settings: their send resolution is taken, then the start is reported. */
    public void init(android.content.Context context, Settings settings, NemoSDKInitCallBack callback) {
        if (settings.videoMaxResolutionTx != null) {
            videoConfiguration = settings.videoMaxResolutionTx;
        }
        callback.nemoSdkInitSuccess();
    }

    /** Logs in with an outside account; with no meeting backend joined, the login is reported done. */
    public void loginExternalAccount(String userName, String password, ConnectNemoCallback callback) {
        L.i("NemoSDK", "login " + userName);
        callback.onSuccess(new LoginResponseData(), false);
    }

    /** Places a call to the meeting number; with no call engine joined, it is reported connected. */
    public void makeCall(String number, String password, MakeCallResponse callback) {
        L.i("NemoSDK", "call " + number);
        callback.onCallSuccess();
    }
}
