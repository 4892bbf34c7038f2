/*
 * Connects an app-facing call API to a native call engine (ICallSdk), an audio module and a video
 * manager, and keeps one CallSession per call in a SparseArray keyed by call index. Outgoing calls
 * get their session from createSession before the engine is asked to dial, and incoming calls get
 * theirs from addSession inside onIncommingCall. Engine callbacks then update those sessions, or
 * forward their payloads unchanged, as android.os.Message objects posted on the shared EventBus.
 * When the last session is removed, the audio and video managers are closed. Most setters reach
 * the engine as a one-key JSON object through sdk.setConfig. The network fields are shared by
 * setNetworkState, updatePushState and notifyNetworkChanged.
 */
package vulture.module.call;

import android.content.Context;
import android.log.L;
import android.media.projection.MediaProjection;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.activity.b;

import com.valvirex.module.call.camera.VideoManager;
import com.valvirex.module.call.data.CallInfo;
import com.valvirex.module.call.data.CallSession;
import com.valvirex.module.call.data.CdrEvent;
import com.valvirex.module.call.data.ContentStateInfo;
import com.valvirex.module.call.data.FECCCommand;
import com.valvirex.module.call.data.LayoutChange;
import com.valvirex.module.call.data.MuteFlag;
import com.valvirex.module.call.data.NewStatisticsInfo;
import com.valvirex.module.call.data.Provision;
import com.valvirex.module.call.data.SDKLayoutInfo;
import com.valvirex.module.call.model.CallReplaceEvent;
import com.valvirex.sdk.event.EventBus;
import com.valvirex.sdk.model.AICaptionInfo;
import com.valvirex.sdk.module.config.ConfigInterface;
import com.valvirex.sdk.otf.AudioDataListener;
import com.valvirex.sdk.otf.CustomLayout;
import com.valvirex.sdk.otf.GpuInfoResult;
import com.valvirex.util.Booleans;
import com.valvirex.util.JsonUtil;
import com.valvirex.util.Optionals;
import com.google.gson.reflect.TypeToken;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vulture.module.audio.AudioModule;
import vulture.module.call.nativemedia.NativeDataSourceManager;
import vulture.module.call.sdk.CallSdkImpl;
import vulture.module.call.sdk.CallSdkJni;
import vulture.module.call.sdk.CallSdkJniListener;
import vulture.module.call.sdk.ICallSdk;
import vulture.module.call.sdk.ICallSdkObserver;

/**
 * Observer callbacks either change the session map or relay their argument on the event bus under
 * a fixed what code. Public methods send requests through sdk, videoManager or audioManager, and
 * mostly take a call index that must match a key in sessions.
 */
public class CallModuleProcessor implements ICallSdkObserver {

    /**
     * Last state given to setNetworkState, possibly swapped by updatePushState for a copy with a
     * new address. It stays null until setNetworkState runs, and updatePushState does nothing
     * while it is null.
     */
    private android.util.a_2 networkState;

    /**
     * Set from the state's b field in setNetworkState and from the push connection flag in
     * updatePushState. It becomes true only after networkState has been assigned, so
     * notifyNetworkChanged never sends a null stored state.
     */
    private boolean networkConnected;

    /**
     * No members; the constructor accepts one but does not keep it.
     */
    public interface CallModuleListener {

    }

    private Context context;

    /**
     * Keyed by call index. SparseArray keeps its keys sorted, so valueAt(0) is the session with
     * the lowest index. Only onIncommingCall is synchronized, so other callers share this map
     * without a lock.
     */
    private final SparseArray<CallSession> sessions = new SparseArray<>();
    /**
     * Remote id from the latest onVideoStreamRequested; it stays null until one arrives, and
     * setVideoEffect reuses it to request the stream again.
     */
    private String videoStreamId;
    /**
     * While true, requestMediaMute and changeCallMode keep local video muted whatever mute state
     * is requested.
     */
    private boolean backgroundMode;
    private ICallSdk sdk = new CallSdkImpl();
    private AudioModule audioManager;
    private VideoManager videoManager;
    private ConfigInterface sdkConfig;
    /**
     * Previous layout list, kept so onLayoutChanged can spot the move from all-observing to not
     * all-observing; null until the first layout arrives.
     */
    private ArrayList<SDKLayoutInfo> layoutInfos = null;
    /**
     * Set the first time a real effect is applied; no method here resets it, so the stream
     * re-request in setVideoEffect happens once per instance.
     */
    private boolean effectStarted;

    /**
     * Both managers are built from the same config. The native face-detect model and the
     * video-effect lookup table load from the context's assets, so context must be non-null. The
     * listener argument is not stored.
     */
    public CallModuleProcessor(Context context, ConfigInterface client,
                               CallModuleListener listener) {
        this.context = context;
        this.sdkConfig = client;
        this.audioManager = new AudioModule(context, client);
        this.videoManager = new VideoManager(context, client);
        CallSdkJni.initFaceDetectModel(this.context.getAssets());
        NativeDataSourceManager.setObdeFenCallback(null,false);
        NativeDataSourceManager.setVideoEffectLut(this.context.getAssets());
    }

    public String getVideoStreamId() {
        return videoStreamId;
    }

    /**
     * Empty body, so each call to it has no effect.
     */
    private void ensureInitialized() {
    }

    /**
     * SparseArray.get gives null for an absent index, so callers get null both for an unknown
     * index and after a caught exception.
     */
    public CallSession getSession(int callIndex) {
        try {
            return sessions.get(callIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removing the last session is what releases media. With two sessions, removing one leaves the
     * managers open; removing the second closes audio, then closes and destroys video.
     */
    private void removeSession(int callIndex) {
        b.m("onSessionRemove called, callIndex=", callIndex, "CallModuleProcessor");
        sessions.remove(callIndex);
        int remainSize = sessions.size();
        if (remainSize == 0) {
            audioManager.close();
            videoManager.close();
            videoManager.destroy();
        }
    }

    public void setLayoutConfig() {
        ensureInitialized();
        // A fixed layout-mode name goes to the engine on every call.
        sdk.setLayoutConfig("kLayoutModeNemoApp");
    }


    /**
     * Sent as the JSON object {"languageType": config}. Other config keys are not included, so the
     * engine gets only this one setting.
     */
    public void setLanguageType(String config) {
        L.i("CallModuleProcessor", "set config call, config: " + config);
        final HashMap<String, Object> configMap = new HashMap<>();
        configMap.put("languageType", config);
        sdk.setConfig(JsonUtil.toJson(configMap));

    }

    /**
     * String overload of the engine method; sendCallMessageBytes uses the byte-array overload of
     * the same call.
     */
    public void notifyCallMsgReceived(String islanguage) {
        sdk.notifyCallMsgReceived(islanguage);
    }

    public void faceDetect(int callIndex, boolean faceDetect) {
        sdk.faceDetect(callIndex, faceDetect);
    }

    public void applyAudioFeature() {
        // The three arguments are fixed and go to the engine unchanged.
        sdk.setAudioFeature(1, 478, 100);
    }

    public void annotationStart(int callIndex) {
        sdk.annotationStart(callIndex);
    }

    public void annotationStop(int callIndex) {
        sdk.annotationStop(callIndex);
    }

    public void whiteboardStart(int callIndex) {
        sdk.whiteboardStart(callIndex);
    }

    public void whiteboardStop(int callIndex) {
        sdk.whiteboardStop(callIndex);
    }

    /**
     * Ends recording for the call index and call id without touching the session map.
     */
    public void stopRecording(int callIndex, String callId) {
        ensureInitialized();

        sdk.stopRecording(callIndex, callId);
    }

    public void startRecording(int callIndex, String callId) {
        L.i("CallModuleProcessor", "user drop callModuleProcessor index == " + callIndex
                + "remoteUri==" + callId);
        ensureInitialized();
        // The third argument is fixed to false for every recording started here.
        sdk.startRecording(callIndex, callId, false);
    }


    /**
     * Modes used here are 1 for audio and 0 for video. A request for the mode already held is
     * logged and dropped. Any other current mode, such as 3, counts as a change: with
     * changeToAudio false and mode 3 the target is 0, video is unmuted unless in background, and
     * the engine is told.
     */
    public void changeCallMode(int callIndex, boolean changeToAudio) {
        CallSession callSession = sessions.get(callIndex);
        if (callSession == null) {
            L.i("CallModuleProcessor", "changeCallModule callSession is null");
            return;
        }

        int targetMode;

        int currentCallMode = callSession.callMode();
        if (changeToAudio) {
            targetMode = 1;
            if (1 == currentCallMode) {
                L.e("CallModuleProcessor", "ignore this request because is already in audioMode and callMode is " + currentCallMode);
                return;
            }

            // Local capture is muted before the engine switches to audio, so no frames are sent
            // during the change.
            videoManager.mute();

        } else {
            targetMode = 0;
            if (currentCallMode == 0) {
                L.e("CallModuleProcessor", "ignore this request because is already in videoMode and callMode is " + currentCallMode);
                return;
            }

            // In background the camera stays muted even on a return to video, matching
            // setBackgroundMode.
            if (backgroundMode) {
                videoManager.mute();
            } else {
                videoManager.unmute();
            }

        }
        // The engine gets the current mute flags with the new mode. The session mode is updated
        // only after the engine call returns, so a throw leaves the old mode recorded.
        sdk.changeCallMode(callIndex, targetMode, callSession.isMicMute(), callSession.isVideoMute());
        callSession.setCallMode(targetMode);
    }

    public void switchCamera(int cameraId) {
        L.e("CallModuleProcessor", "try to switch camera");
        videoManager.switchCamera(cameraId);
    }

    /**
     * Returns -1 when there is no video manager.
     */
    public int getCameraId() {
        if (videoManager != null) {
            return videoManager.getCameraId();
        }
        return -1;
    }
    /**
     * Returns false when there is no video manager.
     */
    public boolean isCameraOpened(){
        if (videoManager != null) {
            return videoManager.isOpened();
        }
        return false;
    }

    /**
     * A session with an empty remote was never handed to a peer, so it is removed locally. Any
     * other case, including an unknown index, goes to endCall. A known session is then marked
     * disconnected but stays in the map until onCallStateChanged reports the disconnect. The
     * second argument reaches the engine as the meeting id; onIncommingCall passes "busy" there.
     */
    public void dropCall(int callIndex, String meetingId) {
        b.m("user drop call index == ", callIndex, "CallModuleProcessor");
        CallSession session = sessions.get(callIndex);

        if (session != null && TextUtils.isEmpty(session.getRemote())) {
            removeSession(callIndex);
        } else {
            sdk.endCall(callIndex, meetingId);
            if (session != null) {
                session.setState("CALL_STATE_DISCONNECTED");
            }
        }

    }

    /**
     * Only 0, 2 and 3 reach the video manager. Any other value, such as 1, leaves the current
     * rotation in place.
     */
    public void setCameraRotation(int cameraRotation) {
        switch (cameraRotation) {
            case 0:
                videoManager.setRotation(0);
                break;
            case 2:
                videoManager.setRotation(2);
                break;
            case 3:
                videoManager.setRotation(3);
                break;
            default:
                break;
        }
    }

    /**
     * Null-checked, unlike pause, which assumes the video manager exists.
     */
    public void resume() {
        if (videoManager != null) {
            videoManager.resume();
        }
    }

    public void pause() {
        videoManager.pause();
    }

    @Override
    public void onAudioStreamReceived(Map<String, String> callbackInfo) {
        audioManager.handleAudioStreamReceived(callbackInfo);
    }

    @Override
    public void onAudioStreamRemoved(Map<String, String> callbackInfo) {
        audioManager.handleAudioStreamRemoved(callbackInfo);
    }

    @Override
    public void onAudioStreamRequested(Map<String, String> callbackInfo) {
        audioManager.handleAudioStreamRequested(callbackInfo);
    }

    @Override
    public void onAudioStreamReleased(Map<String, String> callbackInfo) {
        audioManager.handleAudioStreamReleased(callbackInfo);
    }

    /**
     * The larger side decides the request. For example, 640x360 has max 640 < 1280, so it becomes
     * 1280x720 at 30 fps. 1920x1080, or a portrait 720x1280 (max 1280), is passed on as asked with
     * the requested frame rate.
     */
    @Override
    public void onVideoStreamRequested(String remoteId, int width, int height, float frameRate) {
        videoStreamId = remoteId;
        L.i("CallModuleProcessor", "onVideoStreamRequested videoMaxResolutionTx: " + sdkConfig.getSourceName());
        if (Math.max(width, height) < 1280) {
            videoManager.requestVideoStream(remoteId, 1280, 720, 30.0F);
        } else {
            videoManager.requestVideoStream(remoteId, width, height, frameRate);
        }
    }

    /**
     * Empty body: releasing a stream neither clears videoStreamId nor stops capture.
     */
    @Override
    public void onVideoStreamReleased(String remoteId) {

    }

    /**
     * Relays the content state unchanged. Each relay in this class takes a pooled Message, sets a
     * fixed what code and posts it; subscribers must switch on the same code.
     */
    @Override
    public void onContentStateChanged(ContentStateInfo contentStateInfo) {
        L.e("CallModuleProcessor", "content info = " + contentStateInfo.toString());
        Message message = Message.obtain();
        message.what = 3067;
        message.obj = contentStateInfo;
        EventBus.getInstance().post(message);
    }


    /**
     * Relays the raw report string under its own what code.
     */
    @Override
    public void onEventReport(final String values) {
        Message message = Message.obtain();
        message.what = 3029;
        message.obj = values;
        EventBus.getInstance().post(message);
    }

    /**
     * Engine callback, also reached from setRemoteMute; the flag goes straight to the audio
     * module.
     */
    @Override
    public void setSpeakerMute(boolean flag) {
        Log.i("CallModuleProcessor", "print setSpeakerMute-->mute =" + flag);
        audioManager.setSpeakerMute(flag);
    }

    /**
     * Passes the engine's speaker-on flag to the audio module.
     */
    @Override
    public void switchSpeakerOnMode(boolean flag) {
        L.e("CallModuleProcessor", "switchSpeakerOnMode flag = " + flag);
        audioManager.setSpeakerOnMode(flag);
    }

    /**
     * Any connected call causes every held call to be hung up first, with reason "STATE:200" and
     * restart true. The engine then supplies a fresh index, a session is built in CALL_STATE_INIT
     * and marked not incoming, and the call is dialled. The returned index is what later per-call
     * methods expect.
     */
    public int startOutgoingCall(final String uuid, final String boardUuid, final String callerNumber,
                                     final boolean audioMute, final boolean videoMute, final boolean dialByPhoneNumber,
                                     final String scheduleEventId, boolean supportSubtitle, String scheduleName) {
        ensureInitialized();

        if (hasConnectedCall()) {
            hangupCurrentCall("STATE:200", true);
        }

        int callIndex = sdk.generateCallIndex();

        // The session must exist before startCall, because onCallStateChanged and onCallException
        // ignore indexes with no session.
        CallSession callSession = createSession(callIndex, 0, 0, uuid, audioMute, videoMute);
        callSession.setScheduledEventId(scheduleEventId);
        callSession.setSupportSubtitleLanguage(supportSubtitle);
        callSession.setDisplayName(scheduleName);

        // Mute flags are typed 0 for audio and 2 for video, each carrying the caller's initial
        // mute choice.
        ArrayList<MuteFlag> muteFlagList = new ArrayList<>();
        MuteFlag audioMuteFlag = new MuteFlag(0, audioMute);
        MuteFlag videoMuteFlag = new MuteFlag(2, videoMute);
        muteFlagList.add(audioMuteFlag);
        muteFlagList.add(videoMuteFlag);
        sdk.startCall(callIndex, uuid, null, 0, boardUuid, callerNumber, "app_contact", muteFlagList, dialByPhoneNumber, scheduleEventId);
        return callIndex;
    }


    /**
     * Only the engine is told; the session was already added by onIncommingCall and its state
     * follows later callbacks.
     */
    public void acceptCall(final int callIndex, final CallInfo callInfo, boolean supportSubtitle) {
        sdk.acceptCall(callIndex, callInfo.getRemoteURI(), callInfo.getCallMode(),supportSubtitle);
    }

    /**
     * Synchronized so two incoming calls cannot interleave the busy check with addSession. Each
     * JSON string is parsed in its own try, so a bad or null value in one leaves the other field
     * intact; a null map throws inside the try and is caught.
     */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized void onIncommingCall(int callIndex, CallInfo callInfo,
                                             boolean supportSubtitle) {
        L.i("CallModuleProcessor", "onIncommingCall: " + callIndex);

        // The append string is expected to be JSON such as {"caller_number":"1234"}, which sets
        // the caller number to "1234".
        String callerNumber = callInfo.getAppend();
        Map<String, String> callerNumberMap = null;
        try {
            callerNumberMap = (Map<String, String>) JsonUtil.toObject(callerNumber, new TypeToken<Map<String, String>>(){}.getType());
            String realNumber = callerNumberMap.get("caller_number");
            callInfo.setCallerNumber(realNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same pattern for the common string: {"displayNum":"5678"} sets the display number to
        // "5678".
        String commonStr = callInfo.getCommonStr();
        Map<String, String> commonStrMap = null;
        try {
            commonStrMap = (Map<String, String>) JsonUtil.toObject(commonStr, new TypeToken<Map<String, String>>(){}.getType());
            String displayNum = commonStrMap.get("displayNum");
            callInfo.setDisplayNum(displayNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read before addSession so the new call's own state, such as OFFERING, does not count.
        boolean hasConnectedCall = hasActiveCall();
        // Throws IllegalStateException if the index is already held; nothing here catches it.
        addSession(callIndex, callInfo);

        // Busy rule: when some earlier call was connected, processing, offering or idle but none
        // is connected, the new call is dropped. For example, an outgoing call still in PROCESSING
        // causes a new incoming call to be rejected with "busy".
        if (hasConnectedCall) {
            if (!hasConnectedCall()) {
                dropCall(callIndex, "busy");
                return;
            }
        }

        Message message = Message.obtain();
        // A connected call gives the in-call incoming code; otherwise the normal incoming code.
        // arg1 carries the subtitle flag as 0 or 1, and arg2 carries the index.
        if (hasConnectedCall()) {
            L.i("CallModuleProcessor", "in call coming call");
            message.what = 3201;
        } else {
            L.i("CallModuleProcessor", "normal coming call");
            message.what = 3104;
        }

        message.arg1 = Booleans.b2i(supportSubtitle);
        message.arg2 = callIndex;
        message.obj = callInfo;
        EventBus.getInstance().post(message);
    }

    /**
     * 当有一路状态为非观察的时候，认为没有全是观察状态，否则为全为观察。
     */
    public static boolean allLayoutsObserving(ArrayList<SDKLayoutInfo> layoutInfoSet) {
        // An empty list never enters the loop, so it counts as all observing; a null list throws
        // in the copy constructor.
        boolean allObserving = true;
        ArrayList<SDKLayoutInfo> copy = new ArrayList<>(layoutInfoSet);
        for (SDKLayoutInfo info : copy) {
            if (!"kLayoutStateObserving".equals(info.getLayoutVideoState())) {
                allObserving = false;
                break;
            }
        }
        return allObserving;
    }

    /**
     * When the layout moves from all-observing to not all-observing, the first connected session
     * in call mode 3 is set back to mode 0 and its index is posted. The new list is then always
     * stored and posted as a LayoutChange.
     */
    @Override
    public void onLayoutChanged(boolean isbackUp, boolean isProfess, boolean isFromMix,
                                int layoutIndex, ArrayList<SDKLayoutInfo> layoutInfos) {
        if (!Optionals.isEmtpy(layoutInfos)) {
            // A null or empty previous list counts as not observing, so the first layout can never
            // trigger the switch.
            boolean beforeObserving = !Optionals.isEmtpy(this.layoutInfos)
                    && allLayoutsObserving(this.layoutInfos);
            boolean currentObserving = allLayoutsObserving(layoutInfos);
            // Example: previous [observing, observing], now [observing, active]. beforeObserving
            // is true and currentObserving is false, so the switch runs.
            if (beforeObserving && !currentObserving) {
                for (int i = 0; i < sessions.size(); i++) {
                    CallSession callSession = sessions.valueAt(i);
                    if (callSession != null && "CALL_STATE_CONNECTED".equals(callSession.state()) && 3 == callSession.callMode()) {
                        callSession.setCallMode(0);
                        Message message = Message.obtain();
                        message.what = 3083;
                        message.arg1 = callSession.callIndex;
                        EventBus.getInstance().post(message);
                        // Stops after one session, so at most one call is switched per layout
                        // change.
                        break;
                    }
                }
            }
        }
        // Stored even when empty, so an empty list resets the comparison base for the next change.
        this.layoutInfos = layoutInfos;
        L.i("CallModuleProcessor", "layout info is " + layoutInfos.toString());
        Message message = Message.obtain();
        message.what = 3025;
        message.obj = new LayoutChange(isbackUp, isProfess, isFromMix, layoutIndex, layoutInfos);
        EventBus.getInstance().post(message);
    }

    @Override
    public void onRosterChanged(CallSdkJniListener.PostRosterInfo rosterInfo) {
        Message message = Message.obtain();
        message.what = 3026;
        message.obj = rosterInfo;
        EventBus.getInstance().post(message);
    }

    @Override
    public void onVideoStatusChange(int videoStatus) {
        L.e("CallModuleProcessor", "onVideoStatusChange videoStatus=" + videoStatus);
        Message message = Message.obtain();
        message.what = 3107;
        message.arg1 = videoStatus;
        EventBus.getInstance().post(message);
    }

    @Override
    public void onNetworkIndicatorLevel(int level) {
        L.e("CallModuleProcessor", "onNetworkIndicatorLevel level=" + level);
        Message message = Message.obtain();
        message.what = 3106;
        message.arg1 = level;
        EventBus.getInstance().post(message);
    }

    /**
     * Unknown indexes are ignored. A known session first takes the meeting id, state, reason and
     * remote number. A disconnect posts the session, then removes it. Any other state may parse
     * the connected body, informs audio and posts the session.
     */
    @Override
    public void onCallStateChanged(int callIndex, String callState, String reason, String callId,
                                   String callUUID, String callRemoteNum, String callBody) {
        ensureInitialized();
        CallSession session = sessions.get(callIndex);
        L.i("CallModuleProcessor", "onCallStateChanged session: " + session);
        L.i("CallModuleProcessor", "onCallStateChanged callIndex: " + callIndex + ", state: " + callState);
        if (session != null) {
            session.setMeetingId(callId);
            session.setState(callState);
            session.setReason(reason);
            session.setVcNumber(callRemoteNum);
            L.i("CallModuleProcessor", "onCallStateChanged call session: " + session.toString());

            if ("CALL_STATE_DISCONNECTED".equals(callState)) {
                Message message = Message.obtain();
                message.what = 3004;
                // The session is already marked disconnected, so arg1 reports whether any other
                // call is still active.
                message.arg1 = Booleans.b2i(hasActiveCall());
                message.obj = session;
                EventBus.getInstance().post(message);
                // Removal comes after the post, so subscribers handling the message can still find
                // the session by index.
                handleCallDisconnect(callIndex, reason, session);
                // Audio hears about the disconnect only when no call stays active, so a remaining
                // call keeps its audio path.
                if (!hasActiveCall()) {
                    b.n("isCalling handlerCallStateChanged: ", callState, "CallModuleProcessor");
                    audioManager.onCallStateChanged(callState);
                }
                L.i("CallModuleProcessor", "onCallStateChanged: session size " + sessions.size());
            } else {
                // A connected body such as
                // {"confAuxProperties":"{\"inoutReminder\":true}","waitingRoomProps":"{\"waitingState\":1,\"reason\":\"SIG:721\"}"}
                // turns on in-out reminders and marks the call as waiting. Each part has its own
                // try, so a missing key in one part does not skip the other, and it leaves the
                // state unchanged.
                if ("CALL_STATE_CONNECTED".equals(callState)) {
                    if (!TextUtils.isEmpty(callBody)) {
                        JSONObject confAddProp = null;
                        try {
                            confAddProp = new JSONObject(callBody);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (confAddProp != null) {
                            try {
                                String strConfAuxProperties = confAddProp.getString("confAuxProperties");
                                if (!TextUtils.isEmpty(strConfAuxProperties)) {
                                    JSONObject confAuxProperties = new JSONObject(strConfAuxProperties);
                                    boolean inoutReminder = confAuxProperties.getBoolean("inoutReminder");
                                    enableInOutReminder(inoutReminder);
                                }
                            } catch (JSONException e) {
                            }
                            try {
                                String strGuestRoomProperties = confAddProp.getString("waitingRoomProps");
                                if (!TextUtils.isEmpty(strGuestRoomProperties)) {
                                    JSONObject guestRoomProperties = new JSONObject(strGuestRoomProperties);
                                    int xState = guestRoomProperties.getInt("waitingState");
                                    String reason1 = guestRoomProperties.getString("reason");
                                    // Waiting state 1 replaces the session state with
                                    // CALL_STATE_WAITING and maps "SIG:721" to
                                    // MEETING_ROOM_UN_START, any other reason to
                                    // MEETING_ROOM_WAITING. The engine is set to mode 7 while the
                                    // session keeps its own callMode. Any other waiting state
                                    // resends the session's current mode.
                                    if (1 == xState) { // 1: waiting
                                        session.setState("CALL_STATE_WAITING");
                                        if ("SIG:721".equals(reason1)) {
                                            session.setReason("MEETING_ROOM_UN_START");
                                        } else {
                                            session.setReason("MEETING_ROOM_WAITING");
                                        }
                                        sdk.changeCallMode(callIndex, 7, session.isMicMute(), session.isVideoMute());
                                    } else {
                                        sdk.changeCallMode(callIndex, session.callMode(), session.isMicMute(), session.isVideoMute());
                                    }
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                }
                // The audio module gets the raw engine state, even when the session itself now
                // reads CALL_STATE_WAITING.
                audioManager.onCallStateChanged(callState);
                L.i("CallModuleProcessor", "not disconnected state: " + session.toString());
                // The posted session carries the rewritten state and reason, not necessarily the
                // engine's values.
                Message message = Message.obtain();
                message.what = 3004;
                message.obj = session;
                EventBus.getInstance().post(message);
            }
        }
    }

    @Override
    public void onRecordingStateChanged(Map<String, String> values) {
        Message message = Message.obtain();
        message.what = 3108;
        message.obj = values;
        EventBus.getInstance().post(message);
    }

    @Override
    public void onRecordStatusNotification(Map<String, String> values) {
        Message message = Message.obtain();
        message.what = 3005;
        message.obj = values;
        EventBus.getInstance().post(message);
    }

    public void setAudioPeakMeterEnabled(boolean enable) {
        sdk.setAudioPeakMeterEnabled(enable);
    }

    public void setMicDataByAEEnabled(boolean enable) {
        sdk.setMicDataByAEEnabled(enable);
    }


    /**
     * The command and uuid are forwarded unchanged for the given call index.
     */
    public void sendDtmf(int callIndex, String command, String uuid) {
        sdk.sendDtmf(callIndex, command, uuid);
    }

    /**
     * After removal, audio is disabled only when no outgoing or connected call remains and the
     * ended call had its mic muted. A muted call ending while another call is connected leaves
     * audio as it is.
     */
    private void handleCallDisconnect(int callIndex, String reason, CallSession session) {
        b.m("onCallDisconnect called, callIndex=", callIndex, "CallModuleProcessor");
        removeSession(callIndex);

        if (!hasOutgoingCall() && !hasConnectedCall() && session != null && session.isMicMute()) {
            audioManager.setAudioEnabled(false);
        }
    }

    /**
     * Connected, processing, offering and idle count as active. INIT, WAITING, DISCONNECTED and
     * any other state do not, so a fresh outgoing session counts only after the engine moves it
     * past INIT.
     */
    public boolean hasActiveCall() {
        for (int i = 0, size = sessions.size(); i < size; i++) {
            final CallSession session = sessions.valueAt(i);
            if ("CALL_STATE_CONNECTED".equals(session.state())
                    || "CALL_STATE_PROCESSING".equals(session.state())
                    || "CALL_STATE_OFFERING".equals(session.state())
                    || "CALL_STATE_IDLE".equals(session.state())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips null entries and reports true at the first session marked outgoing.
     */
    public boolean hasOutgoingCall() {
        for (int i = 0, size = sessions.size(); i < size; i++) {
            final CallSession session = sessions.valueAt(i);
            if (session != null && session.isOutgoing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only CALL_STATE_CONNECTED counts, and the first match returns.
     */
    public boolean hasConnectedCall() {
        for (int i = 0, size = sessions.size(); i < size; i++) {
            final CallSession session = sessions.valueAt(i);
            if ("CALL_STATE_CONNECTED".equals(session.state())) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no video manager it returns before storing the flag. Going to background mutes and
     * pauses; returning unmutes and resumes without checking the session's video mute flag.
     */
    public void setBackgroundMode(boolean isBackground) {
        if (videoManager == null) {
            return;
        }
        this.backgroundMode = isBackground;

        if (isBackground) {
            videoManager.mute();
            videoManager.pause();
        } else {
            videoManager.unmute();
            videoManager.resume();
        }
    }

    /**
     * The conference id list goes to the engine unchanged.
     */
    public void subscribeRoster(List<String> conferenceIds){
       sdk.subscribeRoster(conferenceIds);
    }

    public void requestRoster(int callIndex, int maxCount){
        sdk.requestRoster(callIndex, maxCount);
    }

    /**
     * The capability array goes to the engine unchanged.
     */
    public void setRequestCapabilities(Integer[] capabilities){
        sdk.setRequestCapability(capabilities);
    }

    /**
     * Called from onCallStateChanged when a connected body carries inoutReminder.
     */
    private void enableInOutReminder(boolean flag) {
        sdk.subscribeInOutReminder(flag);
    }

    /**
     * Forwards the participant id unchanged after logging it.
     */
    public void setLayoutForceTarget(int participantID) {
        b.m("setLayoutForceTarget called, participantID=", participantID, "CallModuleProcessor");
        sdk.setLayoutForceTarget(participantID);
    }

    @Override
    public void onWhiteboardStateChanged(final String message) {
        Message msg = Message.obtain();
        msg.what = 3093;
        msg.obj = message;
        EventBus.getInstance().post(msg);
    }

    @Override
    public void onSpeakersChanged(CallSdkJniListener.Speakers speakersInfo) {
        L.e("CallModuleProcessor", "onSpeakersChanged: " + speakersInfo.toString());
        Message message = Message.obtain();
        message.what = 3202;
        message.obj = speakersInfo;
        EventBus.getInstance().post(message);
    }

    @Override
    public void onConfMgmtStateChanged(CallSdkJniListener.ConferenceMuteStateInput conferenceMuteStateInput) {
        Message message = Message.obtain();
        message.what = 3103;
        message.obj = conferenceMuteStateInput;
        EventBus.getInstance().post(message);
    }

    @Override
    public void onInOutReminder(CallSdkJniListener.InOutReminder inOutReminder) {
        Message message = Message.obtain();
        message.what = 3204;
        message.obj = inOutReminder;
        EventBus.getInstance().post(message);
    }

    @Override
    public void onAiFaceRecv(String faceRecv) {
        L.i("CallModuleProcessor", "onAiFaceRecv:" + faceRecv);
        Message message = Message.obtain();
        message.what = 3116;
        message.obj = faceRecv;
        // Message.getData creates the Bundle when none exists, so this check is evaluated on a
        // Bundle that getData itself supplies.
        L.i("CallModuleProcessor", "onAiFaceRecv, " + (message.getData() == null));
        EventBus.getInstance().post(message);
    }

    @Override
    public void onLocalFaceDetected(String faceRecv) {
        L.i("CallModuleProcessor", "onLocalFaceDetected:" + faceRecv);
        Message message = Message.obtain();
        message.what = 3117;
        message.obj = faceRecv;
        L.i("CallModuleProcessor", "onLocalFaceDetected, " + (message.getData() == null));
        EventBus.getInstance().post(message);
    }

    /**
     * Values travel in the message Bundle rather than obj; readers must use these exact keys,
     * including callIndex and dualStreamType.
     */
    @Override
    public void onDualStreamStateChanged(int callIndex, int state, int mode, String reason, int streamType) {
        L.i(b.i("onDualStreamStateChange: callIndex ", callIndex, " state ", state, " mode ").append(mode)
                .append(" reason ").append(reason).toString());
        Message message = Message.obtain();
        message.what = 3115;
        message.getData().putInt("callIndex",callIndex);
        message.getData().putInt("dualStreamState",state);
        message.getData().putInt("dualStreamMode",mode);
        message.getData().putString("dualStreamReason",reason);
        message.getData().putInt("dualStreamType",streamType);
        EventBus.getInstance().post(message);
    }

    @Override
    public void onBulkRosterChanged(CallSdkJniListener.BulkRosterInfo bulkRosterInfo) {
        Message message = Message.obtain();
        message.what = 3211;
        message.obj = bulkRosterInfo;
        EventBus.getInstance().post(message);
    }

    @Override
    public void onAnnotationStateChanged(CallSdkJniListener.AnnotationStateChanged annotationStateChanged) {
        L.e("CallModuleProcessor", "onAnnotationStateChanged: " + annotationStateChanged.toString());
        Message message = Message.obtain();
        message.what = 3207;
        message.obj = annotationStateChanged;
        EventBus.getInstance().post(message);
    }

    @Override
    public void onAiCaptionInfo(AICaptionInfo obj) {
        Message message = Message.obtain();
        message.what = 3119;
        message.obj = obj;
        EventBus.getInstance().post(message);
    }

    @Override
    public void onUpdateCapability(CallSdkJniListener.ReportMergeCaps capability) {
        Message message = Message.obtain();
        message.what = 3210;
        message.obj = capability;
        EventBus.getInstance().post(message);
    }

    /**
     * Empty body; conferee state changes are not relayed.
     */
    @Override
    public void onConfereeStateChanged(String o, boolean b, String o1) {

    }

    /**
     * The call UUID is stored under "nofitication_type" and the values under
     * "nofitication_values"; readers must use the same spelling.
     */
    @Override
    public void onIMNotification(int callIndex, String callUUID, String values) {
        Message message = Message.obtain();
        message.what = 3112;
        message.getData().putInt("callIndex",callIndex);
        message.getData().putString("nofitication_type",callUUID);
        message.getData().putString("nofitication_values",values);
        EventBus.getInstance().post(message);
    }

    @Override
    public void onVideoStreamInfo(CallSdkJniListener.VideoStreamInfo videoStreamInfo) {
        L.e("CallModuleProcessor", "onVideoStreamInfo: " + videoStreamInfo.toString());
        Message message = Message.obtain();
        message.what = 3208;
        message.obj = videoStreamInfo;
        EventBus.getInstance().post(message);
    }

    /**
     * Null-checked; does nothing without an audio module.
     */
    public void setAudioDataListener(AudioDataListener audioDataListener) {
        if (audioManager != null) {
            audioManager.setAudioDataListener(audioDataListener);
        }
    }

    public void setMirrored(boolean mirror) {
        if (videoManager != null) {
            videoManager.setMirrored(mirror);
        }
    }

    /**
     * Empty body; CDR events are not relayed.
     */
    @Override
    public void onCDRReport(CdrEvent cdrEvent) {

    }

    /**
     * Both statistics getters return whatever the engine reports, with no caching here.
     */
    public NewStatisticsInfo getStatisticsInfo() {
        return sdk.getStatisticsInfo();
    }

    public Map<String, Object> getStatistics() {
        return sdk.getStatistics();
    }

    /**
     * With no sessions, a placeholder disconnected session with index 0 is posted so listeners
     * still see the call end. Otherwise every session is ended: those with an empty remote are
     * removed locally, the rest go to endCall and stay until the engine reports the disconnect.
     */
    public void hangupCurrentCall(String reason, boolean isRestart) {
        int size = sessions.size();
        b.m("dropCurrentCall sessions size == ", size, "CallModuleProcessor");
        if (size == 0) {
            CallSession session = new CallSession(0, "", 0, 0, "CALL_STATE_DISCONNECTED");
            Message message = Message.obtain();
            message.what = 3004;
            message.obj = session;
            EventBus.getInstance().post(message);
            return;
        }
        // Walks from the top position down because removeSession shrinks the array. With two
        // entries, removing position 1 leaves position 0 in place for the next step.
        for (int i = size - 1; i >= 0; i--) {
            CallSession session = sessions.get(sessions.keyAt(i));
            L.i("CallModuleProcessor", "dropCurrentCall callSession: " + session);

            if (session != null && TextUtils.isEmpty(session.getRemote())) {
                removeSession(sessions.keyAt(i));
            } else {
                sdk.endCall(sessions.keyAt(i), reason, isRestart);
            }
        }
    }

    /**
     * Unknown indexes are ignored and NO_MEDIA_EXCEPTION is only logged. Other reasons post the
     * reason and meeting id in a Bundle. An outgoing session is also removed, which closes media
     * if it was the last one.
     */
    @Override
    public void onCallException(int callIndex, String[] values, String reason) {
        ensureInitialized();
        CallSession session = sessions.get(callIndex);
        if (session == null) {
            L.i("CallModuleProcessor", "session is null");
            return;
        }
        if ("NO_MEDIA_EXCEPTION".equalsIgnoreCase(reason)) {
            L.i("CallModuleProcessor", "CMP, handleCallException, NO_MEDIA_EXCEPTION");

        } else {
            Message message = Message.obtain();
            message.what = 3024;
            Bundle bundle = new Bundle();
            bundle.putString("reason", reason);
            bundle.putString("meetingId", session.meetingId());
            message.obj = bundle;
            EventBus.getInstance().post(message);
            if (session.isOutgoing()) {
                removeSession(callIndex);
                // The session is already out of the map, so this state change is seen only by
                // holders of the object.
                session.setState("CALL_STATE_DISCONNECTED");
            }
        }
    }

    /**
     * Empty body; call event reports are not acted on.
     */
    @Override
    public void onCallEventReport(int callIndex, String callId, String callUUID) {

    }

    /**
     * Empty body; conference call notifications are not acted on.
     */
    @Override
    public void onConfCall(int i, CallInfo callInfo) {

    }

    /**
     * Moves the session from the old index to the new one and marks it connected. With no old
     * session, a connected session is built from the event's remote URI, marked incoming, in mode
     * 0. Either way the new index and meeting id are posted and audio is told the call is
     * connected.
     */
    @Override
    public void onCallReplace(CallReplaceEvent callReplaceEvent) {
        CallSession oldSession = sessions.get(callReplaceEvent.oldCallIndex);
        if (oldSession != null) {
            L.i("CallModuleProcessor", "oldSession: " + oldSession);
            sessions.remove(callReplaceEvent.oldCallIndex);
            oldSession.setState("CALL_STATE_CONNECTED");
            L.i("CallModuleProcessor", "newSession: " + oldSession);
            // put replaces any session already held at the new index.
            sessions.put(callReplaceEvent.callIndex, oldSession);
        } else {
            CallSession newSession = new CallSession(callReplaceEvent.callIndex,
                    callReplaceEvent.remoteUri, 1, 0, "CALL_STATE_CONNECTED");
            L.i("CallModuleProcessor", "newSessions: " + newSession);
            sessions.put(callReplaceEvent.callIndex, newSession);
        }

        Message message = Message.obtain();
        message.what = 3076;
        message.arg1 = callReplaceEvent.callIndex;
        message.obj = callReplaceEvent.meetingId;
        EventBus.getInstance().post(message);
        audioManager.onCallStateChanged("CALL_STATE_CONNECTED");
    }

    @Override
    public void onGPUInfoResult(GpuInfoResult gpuInfoResult) {
        Message messageGPU = Message.obtain();
        messageGPU.what = 3205;
        messageGPU.obj = gpuInfoResult;
        EventBus.getInstance().post(messageGPU);
    }

    /**
     * The result comes back later through onGPUInfoResult.
     */
    public void getGpusInfo() {
        sdk.getGpusInfo();
    }

    /**
     * Returns the engine's value unchanged.
     */
    public String getSigVersion() {
        return sdk.getSigVersion();
    }

    /**
     * Starts content audio capture from the projection; releaseAudio stops it.
     */
    public void setMediaProjection(MediaProjection mediaProjection) {
        audioManager.handleContentAudioStart(mediaProjection);
    }

    public void releaseAudio(){
        audioManager.handleContentAudioStop();
    }

    public void setNewFcStrategy(int strategy) {
        // The strategy number is passed as the engine's enableNewFc audio setting.
        sdk.setAudioConfig("enableNewFc", strategy);
    }

    /**
     * startAudio and stopAudio restart and pause capture in the audio module; they leave the
     * enabled flag and session mute state untouched.
     */
    public void startAudio() {
        audioManager.restartCapture();
    }

    public void stopAudio() {
        audioManager.pauseCapture();
    }

    /**
     * The whole provision object is serialised to JSON and sent as config.
     */
    public void applyProvision(Provision provision) {
        L.i("CallModuleProcessor", "onProvisionChanged:" + JsonUtil.toJson(provision));
        sdk.setConfig(JsonUtil.toJson(provision));
    }



    public void setCustomLayout(CustomLayout customLayout) {
        sdk.customLayout(customLayout);
    }

    /**
     * Posts without touching the engine; any caller can push annotation info to subscribers.
     */
    public void postAnnotationInfo(String info) {
        Message message = Message.obtain();
        message.what = 3206;
        message.obj = info;
        EventBus.getInstance().post(message);
    }

    /**
     * The boolean is boxed into obj.
     */
    public void postFlagEvent(boolean flag) {
        Message message = Message.obtain();
        message.what = 3203;
        message.obj = flag;
        EventBus.getInstance().post(message);
    }

    public boolean isAudioEnabled() {
        return audioManager.isAudioEnabled();
    }

    public void setAudioEnabled(boolean flag) {
        audioManager.setAudioEnabled(flag);
    }

    /**
     * The flag is passed on as is, despite its parameter name.
     */
    public void setContentSupport(boolean mute) {
        sdk.setContentSupport(mute);
    }

    /**
     * Sent as the JSON object {"enableFaceRecognize": enable}.
     */
    public void enableFaceRecognize(boolean enable) {
        HashMap<String, Object> configMap = new HashMap<>(1);
        configMap.put("enableFaceRecognize", enable);
        sdk.setConfig(JsonUtil.toJson(configMap));
    }

    /**
     * Sent as the JSON object {"electronicBadge": enable}.
     */
    public void enableElectronicBadge(boolean enable) {
        HashMap<String, Object> configMap = new HashMap<>(1);
        configMap.put("electronicBadge", enable);
        sdk.setConfig(JsonUtil.toJson(configMap));
    }

    /**
     * Sends a provision built with two nulls and two -1 values through applyProvision.
     */
    public void resetProvision() {
        applyProvision(new Provision(null, null, -1L, -1L));
    }

    /**
     * When not connected, the engine gets the a_2.a constant instead of the stored state.
     */
    public void notifyNetworkChanged() {
        android.util.a_2 networkState = android.util.a_2.a;
        if (networkConnected) {
            networkState = this.networkState;
        }
        sdk.notifyNetworkChanged(networkState);
    }

    public void setUiNeedSpeakers(boolean flag) {
        HashMap<String, Object> configMap = new HashMap<>(1);
        configMap.put("uiNeedSpeakers", flag);
        sdk.setConfig(JsonUtil.toJson(configMap));
    }

    /**
     * The state is stored before its b field is read, then pushed to the engine at once.
     */
    public void setNetworkState(android.util.a_2 state) {
        ensureInitialized();
        this.networkState = state;
        // The state NetworkManager works out says itself whether a network is connected.
        networkConnected = state.b != -1;

        notifyNetworkChanged();
    }

    public void setEnableGpus(GpuInfoResult gpuInfoResult) {
        sdk.setEnableGPUs(gpuInfoResult);
    }

    /**
     * Ignored until setNetworkState has run. The push flag overrides the connected state, and a
     * connected push whose address differs from the stored one replaces the stored state before
     * the engine is told.
     */
    public void updatePushState(final boolean isConnected, InetAddress serviceDeviceAddress) {
        ensureInitialized();
        if (networkState == null) {
            return;
        }
        networkConnected = isConnected;
        L.i("CallModuleProcessor", "onPushStateChanged mNetworkState: " + networkState);

        // Prefer the address reported by the websocket callback when it differs from the known one
        if (networkConnected && serviceDeviceAddress != null && !TextUtils.isEmpty(serviceDeviceAddress.getHostAddress())
                && (networkState.c == null || !serviceDeviceAddress.getHostAddress().equalsIgnoreCase(networkState.c.getHostAddress()))) {
            L.i("CallModuleProcessor", "onPushStateChanged: reset localAddress according to websocket callback. original is "
                            + (networkState.c == null ? "" : networkState.c.getHostAddress())
                            + ", current is " + serviceDeviceAddress.getHostAddress());
            networkState = new android.util.a_2(networkState.b, serviceDeviceAddress);
        }

        notifyNetworkChanged();
    }


    /**
     * Byte-array counterpart of notifyCallMsgReceived(String).
     */
    public void sendCallMessageBytes(byte[] data) {
        sdk.notifyCallMsgReceived(data);
    }

    /**
     * Unlike addSession, this overwrites any session already at the index without a check. The
     * session starts in CALL_STATE_INIT with the given mute flags.
     */
    private CallSession createSession(int callIndex, int incoming, int callMode, String remote,
                                      boolean micMute, boolean videoMute) {
        CallSession session = new CallSession(callIndex, remote, incoming, callMode,
                "CALL_STATE_INIT");
        session.setMicMute(micMute);
        session.setVideoMute(videoMute);
        sessions.put(callIndex, session);
        L.i("CallModuleProcessor", "onSessionCreated callMode " + callMode + ", session size: " + sessions.size());
        return session;
    }

    /**
     * An unknown index is only logged; engine and media calls still go ahead. A null mediaType
     * throws, since equals is called on it. The type strings are matched exactly as spelled.
     */
    public void requestMediaMute(int callIndex, boolean mute, boolean syncToServer, String mediaType, String muteInfo) {
        CallSession session = sessions.get(callIndex);
        L.i("CallModuleProcessor", "requestMediaMute: " + session + "   mediaType:" + mediaType);
        if (session == null) {
            L.e("CallModuleProcessor", "ignore requestMediaMute: session is null, callIndex: " + callIndex);
        }
        if (mediaType.equals("MeidaType_Audio")) {
            if (session != null) {
                session.setMicMute(mute);
            }
            // The audio module is enabled when the mic is not muted. The server is told only when
            // syncToServer is set.
            audioManager.setAudioEnabled(!mute);
            L.i("CallModuleProcessor", "request audio mute call, mute == " + mute);
            String audioEvent = mute ? "microphone mute" : "microphone unmute";
            // The engine gets a text event for every audio mute change, even when syncToServer is
            // false.
            sdk.setAudioEvent(audioEvent);
            if (syncToServer) {
                sdk.mute(callIndex, mediaType, mute, muteInfo);
            }
            // arg1 is the mute flag as 0 or 1 and obj is the media type, the same layout as the
            // video branch.
            Message message = Message.obtain();
            message.what = 3084;
            message.arg1 = Booleans.b2i(mute);
            message.obj = mediaType;
            EventBus.getInstance().post(message);
        } else if (mediaType.equals("MeidaType_PeopleVideo")) {
            L.i("CallModuleProcessor", "request video mute call, mute == " + mute);
            // In background the camera stays muted even for an unmute request, but the session and
            // engine still record the requested state.
            if (!backgroundMode) {
                if (mute) {
                    videoManager.mute();
                } else {
                    videoManager.unmute();
                }
            } else {
                videoManager.mute();
            }
            if (session != null) {
                session.setVideoMute(mute);
            }
            // Video mute is always synced to the engine, with no mute info, unlike the audio
            // branch.
            sdk.mute(callIndex, mediaType, mute, null);
            Message message = Message.obtain();
            message.what = 3084;
            message.arg1 = Booleans.b2i(mute);
            message.obj = mediaType;
            EventBus.getInstance().post(message);
        } else {
            // No message is posted for an unknown type.
            L.i("CallModuleProcessor", "requestMediaMute: unknown media type: ".concat(mediaType));
        }
    }

    /**
     * The four values go to the engine's dual-stream start unchanged.
     */
    public void startDualStream(int callIndex, int mode, int type, boolean enable) {
        sdk.dualStreamStart(callIndex, mode, type, enable);
    }

    public void stopDualStream(int callIndex, int mode, int type) {
        sdk.dualStreamStop(callIndex, mode, type);
    }

    /**
     * The command and value go to the engine's far-end hardware control unchanged.
     */
    public void sendFarEndControl(int callIndex, FECCCommand command, int value) {
        b.o(new StringBuilder(" farEndHardwareControl user drop callModuleProcessor index == ").append(callIndex)
                .append("command==").append(command).append("angle=="), value, "CallModuleProcessor");
        sdk.farEndHardwareControl(callIndex, command, value);
    }

    /**
     * The first effect other than "BeautyNone" or "FilterNone" re-requests the stored stream at
     * 1280x720, 30 fps. Later effects skip this, and every call passes the effect to the native
     * layer.
     */
    public void setVideoEffect(final String key, int value){
        if (!key.equals("BeautyNone") && !key.equals("FilterNone") && !effectStarted) {
            effectStarted = true;
            videoManager.requestVideoStream(videoStreamId, 1280, 720, 30.0F);
        }
        NativeDataSourceManager.setVideoEffect(key, value);
    }

    public void setObdeFen(int mode, String path, int op, int width) {
        // A null path is sent as an empty string.
        NativeDataSourceManager.setObdeFenMode(mode, path == null ? "" : path, op, width);
    }

    /**
     * The host, port and credentials go to the engine unchanged for checking.
     */
    public void validateSocksProxy(String host, int port, String username, String password) {
        sdk.validateSocksProxy(host, port, username, password);
    }

    /**
     * Throws IllegalStateException for an index already held. The new session is marked incoming
     * and takes its mode, remote URI and state from the CallInfo.
     */
    public void addSession(int callIndex, CallInfo callInfo) {
        ensureInitialized();

        if (sessions.get(callIndex) != null) {
            throw new IllegalStateException(b.b("call index is duplicated: ", callIndex));
        }
        int callMode = callInfo.getCallMode();
        String callUUID = callInfo.getRemoteURI();
        String callState = callInfo.getCallState();
        sessions.put(callIndex, new CallSession(callIndex, callUUID, 1, callMode, callState));
    }

    // CallModule's requests that the engine takes as settings: each goes as a one-key config
    // object, as enableFaceRecognize and setUiNeedSpeakers do.
    private void setConfigValue(String key, Object value) {
        HashMap<String, Object> configMap = new HashMap<>(1);
        configMap.put(key, value);
        sdk.setConfig(JsonUtil.toJson(configMap));
    }

    /**
     * Raw JSON is sent as given, unlike the one-key helpers.
     */
    public void updateConfig(String json) {
        sdk.setConfig(json);
    }

    /**
     * False after release, which nulls context.
     */
    public boolean isReady() {
        return sdk != null && context != null;
    }

    public void dumpState() {
        L.i("CallModuleProcessor", "sessions: " + sessions);
    }

    /** The meeting id of the first call held, or null with no call. */
    public String getSessionId() {
        return sessions.size() == 0 ? null : sessions.valueAt(0).meetingId();
    }

    /** How many calls are held: 0 idle, 1 in a call, 2 with a second call ringing. */
    public int getCallState() {
        return sessions.size();
    }

    /**
     * The argument is not used; this always resends the current network state.
     */
    public void onNetworkChanged(boolean changed) {
        notifyNetworkChanged();
    }

    /**
     * Fields are joined with "/". Example: "s", 2, "100", "abc" gives "s/2/100/abc"; a null part
     * appears as "null".
     */
    public void sendCallRequest(String serverURI, int callType, String callerNumber, String callId) {
        setConfigValue("callRequest", serverURI + "/" + callType + "/" + callerNumber + "/" + callId);
    }

    /**
     * Key and action are joined with "/", e.g. "back/1".
     */
    public void sendKeyEvent(String key, int action) {
        setConfigValue("keyEvent", key + "/" + action);
    }

    public void setAudioMode(int audioMode) {
        setConfigValue("audioMode", audioMode);
    }

    public void setAudioRoute(int route) {
        setConfigValue("audioRoute", route);
    }

    public void setBitrate(int bitrate) {
        setConfigValue("bitrate", bitrate);
    }

    /**
     * Disabling the camera enters background mode, which mutes and pauses video.
     */
    public void setCameraEnabled(boolean enable) {
        setBackgroundMode(!enable);
    }

    public void setDisplayMode(int mode) {
        setConfigValue("displayMode", mode);
    }

    public void setDisplaySize(int displayWidth, int displayHeight) {
        // Joined with an underscore: 1920 and 1080 give "1920_1080".
        setConfigValue("displaySize", displayWidth + "_" + displayHeight);
    }

    public void setEchoCancel(boolean enable) {
        setConfigValue("echoCancel", enable);
    }

    /**
     * The boolean is written as "true" or "false", e.g. "720/30/2048/true".
     */
    public void setEncodingParams(int dimension, int frameRate, int bandwidth, boolean enable) {
        setConfigValue("encodingParams", dimension + "/" + frameRate + "/" + bandwidth + "/" + enable);
    }

    public void setLayoutParam(int param) {
        setConfigValue("layoutParam", param);
    }

    /**
     * The source id is put in as given; a null one appears as "null".
     */
    public void setLayoutRegion(int layout, String sourceId, int lookDirection, int changeSource) {
        setConfigValue("layoutRegion", layout + "/" + sourceId + "/" + lookDirection + "/" + changeSource);
    }

    /**
     * Changes only the audio module; the session mic flag and the engine are left as they are,
     * unlike requestMediaMute.
     */
    public void setLocalMute(boolean mute) {
        setAudioEnabled(!mute);
    }

    /**
     * Routes through the observer method setSpeakerMute.
     */
    public void setRemoteMute(boolean mute) {
        setSpeakerMute(mute);
    }

    /**
     * Passes the start flag to setContentSupport.
     */
    public void setPresentationMode(boolean start) {
        setContentSupport(start);
    }

    public void setRecordingEnabled(boolean enable) {
        setConfigValue("recordingEnabled", enable);
    }

    /**
     * Same path as setCameraEnabled, so it only changes background mode.
     */
    public void setVideoEnabled(boolean enable) {
        setCameraEnabled(enable);
    }

    /**
     * Joined with "/", e.g. 720, 30, 2048 give "720/30/2048".
     */
    public void setVideoParams(int dimension, int frameRate, int verifiedMaxBw) {
        setConfigValue("videoParams", dimension + "/" + frameRate + "/" + verifiedMaxBw);
    }

    public void setVideoQuality(int videoQuality) {
        setConfigValue("videoQuality", videoQuality);
    }

    /**
     * The key carries the index, so index 2 uses "videoTrack2".
     */
    public void setVideoTrackEnabled(int index, boolean enabled) {
        setConfigValue("videoTrack" + index, enabled);
    }

    /**
     * Context is nulled first, so isReady turns false. Audio and video are released before any
     * hangup. Sessions are cleared at the end regardless, so later engine disconnect callbacks
     * find no session and are ignored.
     */
    public void release() {
        context = null;
        audioManager.release();
        videoManager.release();
        // The layout list is cleared before the reference is dropped. The calls still held are
        // ended in the engine before their sessions are cleared.
        ArrayList<SDKLayoutInfo> infos = layoutInfos;
        if (infos != null) {
            infos.clear();
            layoutInfos = null;
        }
        if (sessions.size() > 0) {
            hangupCurrentCall("STATE:200", true);
        }
        sessions.clear();
    }

}
