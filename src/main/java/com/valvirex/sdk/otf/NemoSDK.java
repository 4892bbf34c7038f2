package com.valvirex.sdk.otf;

import com.valvirex.sdk.module.rest.model.ServerSysInfoResponse;

/**
 * The meeting SDK's entry point, with the members the cloud app's files call. No call engine is
 * joined to it yet, so there is no call to hang up, no whiteboard and no dual stream to stop.
 */
public final class NemoSDK {
    private static final NemoSDK INSTANCE = new NemoSDK();
    public ServerSysInfoResponse serverSysInfo;
    /** The send resolution, as "width_height"; the app joins meetings at 1280_720. */
    private String videoConfiguration = "1280_720";

    private NemoSDK() {
    }

    public static NemoSDK getInstance() {
        return INSTANCE;
    }

    /** Keeps the server's system information the SDK asked for. */
    public static void handleServerSysInfo(NemoSDK sdk, ServerSysInfoResponse response) {
        sdk.serverSysInfo = response;
    }

    public String getVideoConfiguration() {
        return videoConfiguration;
    }

    public void setVideoConfiguration(String videoConfiguration) {
        this.videoConfiguration = videoConfiguration;
    }

    public void hangup() {
    }

    public void stopWhiteboard() {
    }

    public void dualStreamStop(int type) {
    }

    /** Sends the user's feedback text with the logs; no backend here, so it is only logged. */
    public void sendFeedbackLog(String comment) {
        android.log.L.i("NemoSDK", "feedback: " + comment);
    }

    /** No call engine is joined, so there is no virtual background support. */
    public boolean isSupportObdeFen() {
        return false;
    }

    /** Without an engine, the call controls below change nothing but are logged. */
    public void sendDtmf(String remoteId, String tones) {
        android.log.L.i("NemoSDK", "dtmf " + tones + " to " + remoteId);
    }

    public void enableElectronicBadge(boolean enabled) {
        android.log.L.i("NemoSDK", "electronic badge: " + enabled);
    }

    public void enabledFaceDetectType(int type, boolean enabled) {
        android.log.L.i("NemoSDK", "face detect type " + type + ": " + enabled);
    }

    public void requestAudioMic() {
        android.log.L.i("NemoSDK", "request mic");
    }

    public void requestCamera() {
        android.log.L.i("NemoSDK", "request camera");
    }

    public void releaseCamera() {
        android.log.L.i("NemoSDK", "release camera");
    }

    /** The mic's mute flag; with no engine joined it is kept here. */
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
        android.log.L.i("NemoSDK", "login " + userName);
        callback.onSuccess(new LoginResponseData(), false);
    }

    /** Places a call to the meeting number; with no call engine joined, it is reported connected. */
    public void makeCall(String number, String password, MakeCallResponse callback) {
        android.log.L.i("NemoSDK", "call " + number);
        callback.onCallSuccess();
    }
}
