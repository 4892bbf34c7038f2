package com.valvirex.sdk.otf;

import android.content.Context;
import android.content.Intent;
import android.log.L;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valvirex.module.call.data.CallInfo;
import com.valvirex.module.call.data.CallSession;
import com.valvirex.module.call.layout.policy.DefaultLayoutPolicy;
import com.valvirex.module.call.layout.policy.SpeakerLayoutBuilder;
import com.valvirex.sdk.device.CpuInfoStore;
import com.valvirex.sdk.event.EventBus;
import com.valvirex.sdk.event.EventObserver;
import com.valvirex.sdk.model.AICaptionInfo;
import com.valvirex.sdk.model.AIParam;
import com.valvirex.sdk.model.AnswerCallParams;
import com.valvirex.sdk.model.BulkRosterWrapper;
import com.valvirex.sdk.model.ConfRecordState;
import com.valvirex.sdk.model.FaceInfo;
import com.valvirex.sdk.model.PublishStartResponse;
import com.valvirex.sdk.model.PublishStopResponse;
import com.valvirex.sdk.model.VoteStartResponse;
import com.valvirex.sdk.model.VoteStopResponse;
import com.valvirex.sdk.module.rest.model.SignResultResponse;
import com.valvirex.sdk.module.CallModule;
import com.valvirex.sdk.module.NetworkManager;
import com.valvirex.sdk.module.websocket.WhiteBoardModule;
import com.valvirex.sdk.module.config.SdkConfig;
import com.valvirex.sdk.module.config.ServerConfigStore;
import com.valvirex.sdk.module.rest.model.LoginByTokenParams;
import com.valvirex.sdk.module.rest.model.LoginByTokenResponse;
import com.valvirex.sdk.module.rest.model.ServerSysInfoResponse;
import com.valvirex.sdk.realnotify.InteractiveEventCallback;
import com.valvirex.util.JsonUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import callback.ResponseCallback;
import vulture.module.call.CallModuleProcessor;
import vulture.module.call.sdk.CallSdkJni;
import vulture.module.call.sdk.CallSdkJniListener;
import vulture.module.audio.AudioFocusManager;
import vulture.module.audio.HeadsetManager;
import vulture.nettool.NetToolManager;

/**
 * The meeting SDK's entry point: a facade over the call module. Call requests go out on the event
 * bus as the request codes CallModule handles, or to its processor; the processor's result codes
 * come back as NemoSDKListener calls. Login and feedback go to the meeting backend at the address
 * the settings give (the system property meeting.server puts another base URL in its place).
 */
public final class NemoSDK {
    private static final NemoSDK INSTANCE = new NemoSDK();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public ServerSysInfoResponse serverSysInfo;
    private Settings settings;
    private SdkConfig config;
    private ServerConfigStore serverConfigStore;
    private CpuInfoStore cpuInfoStore;
    private Context context;
    /** The bus holds observers weakly, so the SDK holds its modules. */
    private CallModule callModule;
    private NetworkManager networkManager;
    private WhiteBoardModule whiteBoardModule;
    private NetToolManager netToolManager;
    private final ResultObserver resultObserver = new ResultObserver();
    private final DefaultLayoutPolicy layoutPolicy = new DefaultLayoutPolicy();
    private final ExecutorService backendExecutor = Executors.newSingleThreadExecutor();
    private final OkHttpClient http = new OkHttpClient();
    private NemoSDKListener nemoSDKListener;
    private WhiteboardChangeListener whiteboardChangeListener;
    private InteractiveEventCallback interactiveEventCallback;
    private MediaEventCallback mediaEventCallback;
    /** The screen's mic listener, which each new engine's audio is handed on to. */
    private AudioDataListener micAudioDataListener;
    /** The placed call's callback, told once the call connects. */
    private MakeCallResponse pendingCall;
    /** The call that rings, until it is answered. */
    private CallInfo incomingCall;
    private int incomingIndex;

    /** Told when the call's whiteboard opens (its socket connected) or closes, and when its annotation starts or stops. */
    public interface WhiteboardChangeListener {
        void onWhiteboardStateChanged(boolean started);

        void onAnnotationStateChanged(boolean started);

        /** The board's messages from the other sides (its drawing lines among them), as their texts. */
        void onWhiteboardMessages(List<String> messages);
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

    /** The camera the call opens first, as the settings give it (the front one, 1, by default). */
    public static int defaultCameraId() {
        Settings settings = INSTANCE.settings;
        return settings == null ? 1 : settings.defaultCameraId;
    }

    private static void post(int what, int arg1, int arg2, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        EventBus.getInstance().post(message);
    }

    /** The call module's processor; the calls below need a started SDK and do nothing before. */
    private CallModuleProcessor engine() {
        return callModule.getCallEngine();
    }

    private int callIndex() {
        return callModule.getCallIndex();
    }

    // The join page's start, login and call (JoinMeetingPrivateActivity, LoginCallback, CallEventHandler).
    /**
     * Starts the SDK: keeps the settings in the SDK's config, starts the call module and registers
     * for its results, then reports the start, or the failure of the step that failed.
     */
    public void init(Context context, Settings settings, NemoSDKInitCallBack callback) {
        try {
            if (callModule != null) {
                // A second start restarts the modules: the bus forgets every observer first.
                callModule.destroy();
                whiteBoardModule.release();
                // The network receiver is registered on the context the SDK started with.
                if (this.context == context.getApplicationContext()) {
                    networkManager.unregister();
                }
                EventBus.getInstance().clearMessages();
            }
            this.context = context.getApplicationContext();
            this.settings = settings;
            config = new SdkConfig(this.context, settings.token);
            if (settings.videoMaxResolutionTx != null) {
                config.setTxResolution(settings.videoMaxResolutionTx);
                config.setSourceName(settings.videoMaxResolutionTx);
            }
            config.setUiNeedSpeakers(settings.uiNeedSpeakers);
            config.setSocketProxyIp(settings.socksProxyIp);
            config.setSocketProxyPort(settings.socksProxyPort);
            config.setSocketProxyUserName(settings.socksProxyUserName);
            config.setSocketProxyPassword(settings.socksProxyPassword);
            serverConfigStore = new ServerConfigStore(this.context);
            cpuInfoStore = new CpuInfoStore(this.context);
            if (cpuInfoStore.getCpuCoreCount() == 0) {
                cpuInfoStore.setCpuCoreCount(Runtime.getRuntime().availableProcessors());
                cpuInfoStore.setCpuName(Build.HARDWARE);
            }
            callModule = new CallModule(this.context, config);
            engine().setAudioDataListener(micAudioDataListener);
            networkManager = new NetworkManager(this.context);
            whiteBoardModule = new WhiteBoardModule();
            netToolManager = NetToolManager.getInstance();
            // the headset and focus watchers the call's audio module uses
            HeadsetManager.getInstance(this.context);
            AudioFocusManager.getInstance(this.context);
            EventBus.getInstance().register(resultObserver);
        } catch (RuntimeException e) {
            L.e("NemoSDK", "init failed: " + e);
            callback.nemoSdkInitFail("-1", String.valueOf(e.getMessage()));
            return;
        }
        callback.nemoSdkInitSuccess();
    }

    /** The meeting backend's base URL: meeting.server, else https://<the settings' private cloud>. */
    private String backendUrl() {
        return System.getProperty("meeting.server", "https://" + settings.privateCloudAddress);
    }

    private Response send(String path, String json) throws IOException {
        Request request = new Request.Builder().url(backendUrl() + path)
                .header("clientId", String.valueOf(settings.clientId))
                .header("clientSecret", String.valueOf(settings.clientSecret))
                .post(RequestBody.create(JSON, json)).build();
        HttpsVerifier verifier = HttpsVerifierManager.getInstance().getVerifier();
        OkHttpClient client = verifier == null ? http : http.newBuilder().hostnameVerifier(verifier).build();
        return client.newCall(request).execute();
    }

    /**
     * Logs in with an outside account: posts the login to the meeting backend, keeps the account it
     * answers in the config (and its servers in ServerConfigStore), updates the engine's provision
     * and hands the account on; any other answer goes to onFailed with its message.
     */
    public void loginExternalAccount(String userName, String account, ConnectNemoCallback callback) {
        LoginByTokenParams params = new LoginByTokenParams();
        params.setAccount(account);
        params.setDeviceDisplayName(userName);
        params.setAuthCode(settings.token);
        params.setCores(cpuInfoStore.getCpuCoreCount());
        params.setCpu(cpuInfoStore.getCpuName());
        params.setFreq(cpuInfoStore.getCpuFrequency());
        params.setModel(Build.MODEL);
        params.setPackageName(context.getPackageName());
        backendExecutor.execute(() -> {
            LoginByTokenResponse reply;
            try (Response response = send("/api/login", JsonUtil.toJson(params))) {
                reply = JsonUtil.toObject(response.body().string(), LoginByTokenResponse.class);
            } catch (IOException | RuntimeException e) {
                L.e("NemoSDK", "login failed: " + e);
                callback.onFailed(String.valueOf(e.getMessage()));
                return;
            }
            if (reply == null || !"true".equals(reply.getSuccess()) || reply.getData() == null) {
                callback.onFailed(reply == null ? "login failed" : reply.getMessage());
                return;
            }
            config.setLoginInfo(reply.getData());
            if (reply.getData().getServerConfig() != null) {
                serverConfigStore.saveServerConfig(reply.getData().getServerConfig());
            }
            post(4000, 0, 0, null);
            callback.onSuccess(reply.getData(), false);
        });
    }

    /**
     * Places a call to the meeting number (3000); the callback is told when the engine reports it
     * connected.
     */
    public void makeCall(String number, String password, MakeCallResponse callback) {
        pendingCall = callback;
        HashMap<String, Object> map = new HashMap<>();
        map.put("callee_uri", number);
        map.put("password", password);
        map.put("micMute", false);
        map.put("videoMute", false);
        map.put("hide_id", false);
        map.put("scheduledEventId", null);
        map.put("supportSubtitleLanguage", false);
        map.put("displayname", config.getDeviceDisplayName());
        post(3000, 0, 0, map);
    }

    /** Answers the call that rings (3095): accepted, it becomes the current call. */
    public void answerCall(boolean accept) {
        CallInfo info = incomingCall;
        if (info != null) {
            incomingCall = null;
            post(3095, 0, 0, new AnswerCallParams(info, accept, false, incomingIndex));
        }
    }

    /** Hangs up the call (3085); endRecord also ends the recording. */
    public void hangup(boolean endRecord) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("hangup_reason", "STATE:200");
        map.put("hangup_end_record", endRecord);
        post(3085, 0, 0, map);
    }

    public void hangup() {
        hangup(true);
    }

    /** Mutes or unmutes the mic (5000), telling the meeting. */
    public void enableMic(boolean mute) {
        post(5000, mute ? 1 : 0, 1, "MeidaType_Audio");
    }

    /** Mutes or unmutes the camera (5000). */
    public void enableVideo(boolean mute) {
        post(5000, mute ? 1 : 0, 1, "MeidaType_PeopleVideo");
    }

    /** The current call's mic mute flag, as the call module holds it. */
    public boolean isMicMuted() {
        CallSession session = callModule == null ? null : callModule.getCallSession();
        return session != null && session.isMicMute();
    }

    /** Starts (3110) or stops (3111) recording the meeting. */
    public void startRecord(String remoteUri) {
        post(3110, 0, 0, remoteUri);
    }

    public void stopRecord(String remoteUri) {
        post(3111, 0, 0, remoteUri);
    }

    /** The send resolution, as "width_height", from the config. */
    public String getVideoConfiguration() {
        return config == null ? "1280_720" : config.getTxResolution();
    }

    /** Keeps the send resolution (both names the provision reads) and provisions the engine with it again (4036). */
    public void setVideoConfiguration(String videoConfiguration) {
        config.setTxResolution(videoConfiguration);
        config.setSourceName(videoConfiguration);
        post(4036, 0, 0, null);
    }

    /** A listener set while a call is in the meeting or its waiting room (the call screen) is told that state. */
    public void setNemoSDKListener(NemoSDKListener listener) {
        this.nemoSDKListener = listener;
        CallSession session = callModule == null || listener == null ? null : callModule.getCallSession();
        NemoSDKListener.CallState state = session == null ? null : callState(String.valueOf(session.state()));
        if (state == NemoSDKListener.CallState.CONNECTED || state == NemoSDKListener.CallState.WAITING) {
            listener.onCallStateChange(state, session.getRemote(), session.getReason());
        }
    }

    public void registerWhiteboardChangeListener(WhiteboardChangeListener listener) {
        this.whiteboardChangeListener = listener;
    }

    public void setInteractiveEventCallback(InteractiveEventCallback callback) {
        this.interactiveEventCallback = callback;
    }

    public void setMicAudioDataListener(AudioDataListener listener) {
        micAudioDataListener = listener;
        if (callModule != null) {
            engine().setAudioDataListener(listener);
        }
    }

    public void setMediaEventCallback(MediaEventCallback callback) {
        this.mediaEventCallback = callback;
    }

    /** Opens the call's whiteboard: the engine reports the board's state (3093), whose socket then opens. */
    public void startWhiteboard() {
        if (callModule != null) {
            engine().whiteboardStart(callIndex());
        }
    }

    public void stopWhiteboard() {
        if (callModule != null) {
            engine().whiteboardStop(callIndex());
            whiteBoardModule.disconnectAnnotationWs();
        }
    }

    /** Starts sharing content of a type (0 the screen, 3 photos) with the call. */
    public void dualStreamStart(int type) {
        if (callModule != null) {
            engine().startDualStream(callIndex(), 0, type, true);
        }
    }

    public void dualStreamStop(int type) {
        if (callModule != null) {
            engine().stopDualStream(callIndex(), 0, type);
        }
    }

    public void startAnnotation() {
        if (callModule != null) {
            engine().annotationStart(callIndex());
        }
    }

    public void stopAnnotation() {
        if (callModule != null) {
            engine().annotationStop(callIndex());
        }
    }

    public void sendAnnotationMessage(String message) {
        if (whiteBoardModule != null) {
            whiteBoardModule.postText(message);
        }
    }

    public void sendWhiteboardData(String data) {
        if (whiteBoardModule != null) {
            whiteBoardModule.postText(data);
        }
    }

    /** Sends the user's feedback text to the backend's feedback address (from the login's servers). */
    public void sendFeedbackLog(String comment) {
        if (config == null) {
            return;
        }
        String url = serverConfigStore.getString("feedbackUrl");
        Map<String, String> feedback = new HashMap<>();
        feedback.put("comment", comment);
        feedback.put("callNumber", config.getCallNumber());
        backendExecutor.execute(() -> {
            try (Response response = send(url.isEmpty() ? "/api/feedback" : url, JsonUtil.toJson(feedback))) {
                L.i("NemoSDK", "feedback sent: " + response.code());
            } catch (IOException | RuntimeException e) {
                L.e("NemoSDK", "feedback failed: " + e);
            }
        });
    }

    /**
     * Asks the backend's face library for the faces' names; the callback gets the list of FaceInfo
     * it knows on the main thread (nothing when the request fails).
     */
    public void getMultiFaceInfo(List<Long> faceIds, ResponseCallback callback) {
        Map<String, Object> request = new HashMap<>();
        request.put("faceIds", faceIds);
        backendExecutor.execute(() -> {
            try (Response response = send("/api/faces", JsonUtil.toJson(request))) {
                FaceInfoResponse reply = JsonUtil.toObject(response.body().string(), FaceInfoResponse.class);
                new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(reply.data));
            } catch (IOException | RuntimeException e) {
                L.e("NemoSDK", "face names failed: " + e);
            }
        });
    }

    /** The face library's answer. */
    static final class FaceInfoResponse {
        List<FaceInfo> data;
    }

    /** Virtual backgrounds: the engine says whether it can. */
    public boolean isSupportObdeFen() {
        return CallSdkJni.isSupportObdeFen();
    }

    /** Subtitles come from the account's settings: none here names a caption service. */
    public boolean isSupportAiCaption() {
        return false;
    }

    public long getUserId() {
        return config == null ? 0L : config.getUserId();
    }

    public void sendDtmf(String remoteId, String tones) {
        if (callModule != null) {
            callModule.sendCommand(callIndex(), tones, remoteId);
        }
    }

    public void enableElectronicBadge(boolean enabled) {
        if (callModule != null) {
            engine().enableElectronicBadge(enabled);
        }
    }

    public void enabledFaceDetectType(int type, boolean enabled) {
        if (callModule != null) {
            engine().faceDetect(callIndex(), enabled);
        }
    }

    public void requestAudioMic() {
        if (callModule != null) {
            engine().startAudio();
        }
    }

    public void releaseAudioMic() {
        if (callModule != null) {
            engine().stopAudio();
        }
    }

    public void requestCamera() {
        if (callModule != null) {
            callModule.resumeCall();
        }
    }

    public void releaseCamera() {
        if (callModule != null) {
            callModule.pauseCall();
        }
    }

    /** Forgets the layout the roster gave, so the next call starts from its own. */
    public void releaseLayout() {
        layoutPolicy.resetLayout();
    }

    /** Mutes the speaker. */
    public void setSpeakerMute(boolean mute) {
        if (callModule != null) {
            callModule.setSpeakerMute2(mute);
        }
    }

    public void setVideoEffect(String key, int value) {
        if (callModule != null) {
            engine().setVideoEffect(key, value);
        }
    }

    /** The virtual background: none (0), blur (1), or the picture at the path (2 bundled, 3 the user's). */
    public void setObdeFen(int type, String path) {
        if (callModule != null) {
            engine().setObdeFen(type, path, 0, 0);
        }
    }

    public void startCaptureContentAudio(MediaProjection projection) {
        if (callModule != null) {
            engine().setMediaProjection(projection);
        }
    }

    public void stopCaptureContentAudio() {
        if (callModule != null) {
            engine().releaseAudio();
        }
    }

    public void setSubtitleLanguage(String language) {
        if (callModule != null) {
            engine().setLanguageType(language);
        }
    }

    /** The screen's orientation, handed to the camera (3096). */
    public void setOrientation(int orientation) {
        post(3096, orientation, 0, null);
    }

    private static NemoSDKListener.CallState callState(String state) {
        switch (state) {
            case "CALL_STATE_CONNECTED":
                return NemoSDKListener.CallState.CONNECTED;
            case "CALL_STATE_DISCONNECTED":
                return NemoSDKListener.CallState.DISCONNECTED;
            case "CALL_STATE_WAITING":
                return NemoSDKListener.CallState.WAITING;
            default:
                return NemoSDKListener.CallState.CONNECTING;
        }
    }

    /** Turns the call module's result codes into listener calls. */
    private final class ResultObserver implements EventObserver {
        @Override
        public Integer[] getInterest() {
            return new Integer[] {3004, 3104, 3201, 3026, 3025, 3202, 3204, 3115, 3108, 3106, 3107, 3103, 3093, 3112, 3211, 3116, 3117, 3119, 3207, 15001, 15002, 15003, 15005};
        }

        @Override
        public void handleMsg(Message msg) {
            NemoSDKListener listener = nemoSDKListener;
            if (msg.what == 3112 && vote(msg.getData().getString("nofitication_type"), msg.getData().getString("nofitication_values"))) {
                return;
            }
            switch (msg.what) {
                case 3004: {
                    CallSession session = (CallSession) msg.obj;
                    NemoSDKListener.CallState state = callState(session.state());
                    // Another call's end (one refused as busy) while the current call goes on
                    // (arg1: a call is still active) ends neither the screen nor the notification.
                    if (state == NemoSDKListener.CallState.DISCONNECTED && msg.arg1 == 1 && session.callIndex != callIndex()) {
                        return;
                    }
                    MakeCallResponse call = pendingCall;
                    if (state != NemoSDKListener.CallState.CONNECTING) {
                        pendingCall = null;
                    }
                    // In the meeting or in its waiting room, the placed call is through: the call
                    // screen shows either.
                    if ((state == NemoSDKListener.CallState.CONNECTED || state == NemoSDKListener.CallState.WAITING) && call != null) {
                        call.onCallSuccess();
                    }
                    // The in-call notification stays up while a call is on.
                    Intent service = new Intent().setClassName(context, "com.jalrovik.uisdk.BackgroundCallService");
                    if (state == NemoSDKListener.CallState.DISCONNECTED) {
                        context.stopService(service);
                    } else if (state != NemoSDKListener.CallState.CONNECTING) {
                        context.startService(service);
                    }
                    if (listener != null) {
                        listener.onCallStateChange(state, session.getRemote(), session.getReason());
                    }
                    return;
                }
                case 3104:
                    incomingCall = (CallInfo) msg.obj;
                    incomingIndex = msg.arg2;
                    if (listener != null) {
                        listener.onCallInvite(NemoSDKListener.CallState.CONNECTING, incomingCall.getCallMode(),
                                incomingCall.getCallerNumber(), incomingCall.getDisplayNum());
                    }
                    return;
                case 3201:
                    // A call rings while this side is in a call: it is refused as busy.
                    post(3095, 0, 0, new AnswerCallParams((CallInfo) msg.obj, false, false, msg.arg2));
                    return;
                case 3026: {
                    CallSdkJniListener.PostRosterInfo info = (CallSdkJniListener.PostRosterInfo) msg.obj;
                    RosterWrapper wrapper = new RosterWrapper();
                    wrapper.rosters.addAll(info.rosters);
                    wrapper.contentSenderPid = info.getContentSenderPid();
                    callModule.setCustomLayout(layoutPolicy.setLayoutBuilder(new SpeakerLayoutBuilder()).setRosterInfo(info).build());
                    if (listener != null) {
                        listener.onRosterChange(wrapper);
                    }
                    return;
                }
                case 3093:
                    // The board's state: its socket connects (15002) or closes (15003).
                    whiteBoardModule.subscribeShareStart(config.getCallNumber(), (String) msg.obj, "");
                    return;
                case 3207: {
                    // The call's annotation started (its socket connects) or stopped.
                    CallSdkJniListener.AnnotationStateChanged state = (CallSdkJniListener.AnnotationStateChanged) msg.obj;
                    if (state.started) {
                        whiteBoardModule.connectAnnotationWs(state.url);
                    } else {
                        whiteBoardModule.disconnectAnnotationWs();
                    }
                    if (whiteboardChangeListener != null) {
                        whiteboardChangeListener.onAnnotationStateChanged(state.started);
                    }
                    return;
                }
                case 15002:
                case 15003:
                    if (whiteboardChangeListener != null) {
                        whiteboardChangeListener.onWhiteboardStateChanged(msg.what == 15002);
                    }
                    return;
                case 15001:
                case 15005:
                    // One message of the board (15001), or a batch of its lines (15005).
                    if (whiteboardChangeListener != null) {
                        @SuppressWarnings("unchecked")
                        List<String> messages = msg.what == 15001 ? java.util.Collections.singletonList((String) msg.obj) : (List<String>) msg.obj;
                        whiteboardChangeListener.onWhiteboardMessages(messages);
                    }
                    return;
                default:
                    if (listener != null) {
                        dispatch(listener, msg);
                    }
            }
        }

        /**
         * A vote's notice, typed by its model's name ("VoteStart", "VoteStop"), goes to the
         * interactive callback: vote type 2 is a sign-in, any other an answer. So do an answer's
         * published results ("PublishStart", "PublishStop") and this user's taken sign-in
         * ("SignResult"). False for other notices.
         */
        private boolean vote(String type, String values) {
            InteractiveEventCallback callback = interactiveEventCallback;
            boolean vote = Arrays.asList("VoteStart", "VoteStop", "PublishStart", "PublishStop", "SignResult").contains(type);
            if (!vote || callback == null) {
                return vote;
            }
            switch (type) {
                case "VoteStart": {
                    VoteStartResponse start = JsonUtil.toObject(values, VoteStartResponse.class);
                    if (start.getVoteType() == 2) {
                        callback.onSignInStart(start);
                    } else {
                        callback.onAnswerStart(start);
                    }
                    break;
                }
                case "VoteStop": {
                    VoteStopResponse stop = JsonUtil.toObject(values, VoteStopResponse.class);
                    if (stop.getVoteType() == 2) {
                        callback.onSignInStop(stop);
                    } else {
                        callback.onAnswerStop(stop);
                    }
                    break;
                }
                case "PublishStart":
                    callback.onPublishAnswerStart(JsonUtil.toObject(values, PublishStartResponse.class));
                    break;
                case "PublishStop":
                    callback.onPublishAnswerStop(JsonUtil.toObject(values, PublishStopResponse.class));
                    break;
                default:
                    callback.onSignInResult(JsonUtil.toObject(values, SignResultResponse.class));
            }
            return true;
        }

        /**
         * The meeting's notices typed by name, their values (JSON) named as the listener method's
         * parameters: MeetingLocked, MeetingMuteQuery, KickOut and Danmaku. False for other notices.
         */
        private boolean meetingNotice(NemoSDKListener listener, String type, String values) {
            if (!Arrays.asList("MeetingLocked", "MeetingMuteQuery", "KickOut", "Danmaku").contains(type)) {
                return false;
            }
            Map<?, ?> value = JsonUtil.toObject(values, Map.class);
            if ("MeetingLocked".equals(type)) {
                listener.onMeetingLocked(text(value, "nemoId"), Boolean.TRUE.equals(value.get("locked")));
            } else if ("MeetingMuteQuery".equals(type)) {
                listener.onMeetingMuteQuery(text(value, "requester"), text(value, "reply"));
            } else if ("KickOut".equals(type)) {
                listener.onKickOut(((Number) value.get("reason")).intValue(), ((Number) value.get("errorCode")).intValue());
            } else {
                listener.onDanmaku(text(value, "action"), text(value, "content"), text(value, "location"), text(value, "scroll"),
                        text(value, "fontSize"), text(value, "backgroundAlpha"), text(value, "backgroundRGB"),
                        text(value, "fontRGB"), text(value, "scrollSpeed"));
            }
            return true;
        }

        private String text(Map<?, ?> values, String name) {
            Object value = values.get(name);
            return value == null ? null : String.valueOf(value);
        }

        private void dispatch(NemoSDKListener listener, Message msg) {
            switch (msg.what) {
                case 3202:
                    listener.onSpeakerChanged(((CallSdkJniListener.Speakers) msg.obj).speakers);
                    return;
                case 3204:
                    listener.onInOutReminder(((CallSdkJniListener.InOutReminder) msg.obj).infos);
                    return;
                case 3115: {
                    Bundle data = msg.getData();
                    NemoSDKListener.NemoDualState[] states = NemoSDKListener.NemoDualState.values();
                    int state = Math.min(Math.max(data.getInt("dualStreamState"), 0), states.length - 1);
                    listener.onDualStreamStateChange(states[state], data.getString("dualStreamReason"), data.getInt("dualStreamType"));
                    return;
                }
                case 3108: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> values = (Map<String, String>) msg.obj;
                    ConfRecordState recordState = new ConfRecordState();
                    recordState.callIndex = Integer.parseInt(values.get("callIndex"));
                    recordState.isRecordingOwner = true;
                    String state = values.get("state");
                    recordState.state = "RECORDING_STATE_ACTIVE".equals(state) ? RecordingState.ACTIVE
                            : "RECORDING_STATE_IDLE".equals(state) ? RecordingState.IDLE : RecordingState.FAILED;
                    listener.onRecordStatusNotification(recordState);
                    return;
                }
                case 3106:
                    listener.onNetworkIndicatorLevel(msg.arg1);
                    return;
                case 3107:
                    listener.onVideoStatusChange(msg.arg1);
                    return;
                case 3103:
                    listener.onConfMgmtStateChanged(((CallSdkJniListener.ConferenceMuteStateInput) msg.obj).state);
                    return;
                case 3112: {
                    String type = msg.getData().getString("nofitication_type");
                    String values = msg.getData().getString("nofitication_values");
                    if (!meetingNotice(listener, type, values)) {
                        listener.onIMNotification(msg.getData().getInt("callIndex"), type, values);
                    }
                    return;
                }
                case 3119:
                    listener.onAiCaption((AICaptionInfo) msg.obj);
                    return;
                case 3116:
                case 3117:
                    // The faces in a far end's video (3116) or in this side's camera (3117).
                    listener.onAiFace(JsonUtil.toObject((String) msg.obj, AIParam.class), msg.what == 3117);
                    return;
                case 3025: {
                    // The layout the engine applies: its videos are the call's remote videos.
                    List<VideoInfo> videos = new java.util.ArrayList<>();
                    for (com.valvirex.module.call.data.SDKLayoutInfo layout : ((com.valvirex.module.call.data.LayoutChange) msg.obj).layoutInfos) {
                        VideoInfo video = new VideoInfo();
                        video.remoteID = layout.remoteId;
                        video.remoteName = layout.remoteName;
                        video.content = layout.content;
                        videos.add(video);
                    }
                    listener.onVideoDataSourceChange(videos, true);
                    return;
                }
                case 3211: {
                    BulkRosterWrapper wrapper = new BulkRosterWrapper();
                    wrapper.roster = ((CallSdkJniListener.BulkRosterInfo) msg.obj).roster;
                    listener.onBulkRosterChange(wrapper);
                    return;
                }
                default:
            }
        }
    }

    // The in-call menus' controls (the call menu's audio-only item, the far-end camera bar).
    /** Turns the call audio-only, or back to video (3091). */
    public void switchCallMode(boolean audioOnly) {
        post(3091, audioOnly ? 1 : 0, 0, null);
    }

    /** A far-end camera command with its value, for the current call (3044). */
    public void farEndHardwareControl(com.valvirex.module.call.data.FECCCommand command, int value) {
        if (callModule != null) {
            post(3044, callIndex(), value, command);
        }
    }
}
