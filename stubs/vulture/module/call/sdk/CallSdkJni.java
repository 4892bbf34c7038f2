package vulture.module.call.sdk;

import android.content.res.AssetManager;

import com.valvirex.module.call.data.CallInfo;
import com.valvirex.module.call.data.FECCCommand;
import com.valvirex.module.call.data.MuteFlag;
import com.valvirex.module.call.data.NewStatisticsInfo;
import com.valvirex.module.call.data.SDKLayoutInfo;
import com.valvirex.sdk.model.AICaptionInfo;
import com.valvirex.sdk.model.ConfMgmtState;
import com.valvirex.sdk.model.InOutMeetingInfo;
import com.valvirex.sdk.otf.CustomLayout;
import com.valvirex.sdk.otf.GpuInfoResult;
import com.valvirex.sdk.otf.LayoutElement;
import com.valvirex.sdk.otf.Roster;
import com.valvirex.sdk.otf.Speaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the native call engine (a native library that is not available here). It keeps
 * what it is told and reports through CallSdkJniListener what an engine reports: a placed or
 * accepted call processing then connected (with the meeting's callBody) and asking for the mic's
 * stream, which it releases when the call ends (a hang-up) before it reports it disconnected,
 * a recording started or stopped, a ringing call, faces found in a video, the meeting's roster and
 * the layout it applies, captions while subtitles are on, the meeting's notices, speakers, join and
 * leave reminders, video status, network level, the host's management, a reconnect, admission from
 * the waiting room and the far end's ending of the call. Requests with nothing to report are kept in
 * {@link #requests}.
 */
public final class CallSdkJni {
    private static volatile CallSdkJniListener listener;
    private static final AtomicInteger nextCallIndex = new AtomicInteger();
    /** The calls the engine holds, by index: their remote URI. */
    public static final Map<Integer, String> calls = new ConcurrentHashMap<>();
    /** The mute flags, by "index/mediaType". */
    public static final Map<String, Boolean> mutes = new ConcurrentHashMap<>();
    public static final Map<Integer, Integer> callModes = new ConcurrentHashMap<>();
    /** The local audio stream asked for, by the connected call it serves. */
    private static final Map<Integer, Map<String, String>> micStreams = new ConcurrentHashMap<>();
    /** Each request the engine was told, as "name args". */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** The last configuration the engine was given (JSON). */
    public static volatile String config;
    /** The meeting's properties that a connected call reports (JSON); the meeting's side decides them. */
    public static volatile String callBody;
    /** The spoken language set for subtitles ({"languageType": ...}); captions come while one is set. */
    private static volatile String language;
    private static boolean faceModelLoaded;
    private static volatile CallSdkJniListener.PostRosterInfo roster;

    private CallSdkJni() {
    }

    static void setListener(CallSdkJniListener jniListener) {
        listener = jniListener;
    }

    private static synchronized void told(String request) {
        requests.add(request);
    }

    private static void report(java.util.function.Consumer<ICallSdkObserver> event) {
        CallSdkJniListener current = listener;
        if (current != null) {
            current.report(event);
        }
    }

    private static void connect(int callIndex, String uri) {
        report(o -> o.onCallStateChanged(callIndex, "CALL_STATE_PROCESSING", "", uri, uri, uri, null));
        connected(callIndex, callBody);
        // The call's media starts: the engine asks for the local audio (the mic) as its source.
        Map<String, String> mic = new HashMap<>();
        mic.put("sourceId", "local-audio-" + callIndex);
        mic.put("sourceKey", "0");
        micStreams.put(callIndex, mic);
        report(o -> o.onAudioStreamRequested(mic));
    }

    /**
     * The meeting's caption service sends a caption of the call's speech: reported, in the spoken
     * language the engine was set to, only while subtitles are on (a language other than NO_LANGUAGE).
     */
    public static void caption(AICaptionInfo info) {
        String spoken = language;
        if (spoken != null && !"NO_LANGUAGE".equals(spoken)) {
            info.setSrcLang(spoken);
            report(o -> o.onAiCaptionInfo(info));
        }
    }

    /** The meeting sends the call a notice of a type with its values (JSON). */
    public static void notice(int callIndex, String type, String values) {
        report(o -> o.onIMNotification(callIndex, type, values));
    }

    /** The call's link drops: the engine reports it processing, with why, while it reconnects. */
    public static void linkLost(int callIndex, String reason) {
        String uri = calls.get(callIndex);
        report(o -> o.onCallStateChanged(callIndex, "CALL_STATE_PROCESSING", reason, uri, uri, uri, null));
    }

    /** The link is back: the call is reported connected again, with the meeting's callBody. */
    public static void reconnect(int callIndex) {
        connected(callIndex, callBody);
    }

    /** The meeting admits the call from its waiting room: connected, its waiting state 0. */
    public static void admit(int callIndex) {
        connected(callIndex, "{\"waitingRoomProps\":{\"waitingState\":0,\"reason\":\"\"}}");
    }

    private static void connected(int callIndex, String body) {
        String uri = calls.get(callIndex);
        report(o -> o.onCallStateChanged(callIndex, "CALL_STATE_CONNECTED", "", uri, uri, uri, body));
    }

    /** The far end ends the call with the meeting's code (such as SIG:721): reported disconnected. */
    public static void ended(int callIndex, String reason) {
        String uri;
        synchronized (CallSdkJni.class) {
            uri = calls.remove(callIndex);
        }
        Map<String, String> mic = micStreams.remove(callIndex);
        if (mic != null) {
            report(o -> o.onAudioStreamReleased(mic));
        }
        if (uri != null) {
            report(o -> o.onCallStateChanged(callIndex, "CALL_STATE_DISCONNECTED", reason, uri, uri, uri, null));
        }
    }

    /** Who speaks now: the participants by their call URIs. */
    public static void speakers(String... callUris) {
        CallSdkJniListener.Speakers info = new CallSdkJniListener.Speakers();
        for (String uri : callUris) {
            Speaker speaker = new Speaker();
            speaker.callUri = uri;
            info.speakers.add(speaker);
        }
        report(o -> o.onSpeakersChanged(info));
    }

    /** Someone came in ("in") or went out ("out") of the meeting. */
    public static void inOut(String name, String type) {
        CallSdkJniListener.InOutReminder reminder = new CallSdkJniListener.InOutReminder();
        InOutMeetingInfo info = new InOutMeetingInfo();
        info.name = name;
        info.type = type;
        reminder.infos.add(info);
        report(o -> o.onInOutReminder(reminder));
    }

    /** The call's video status (4: the network fails it). */
    public static void videoStatus(int status) {
        report(o -> o.onVideoStatusChange(status));
    }

    /** The network's level, as the signal icon shows it (1 to 4). */
    public static void networkLevel(int level) {
        report(o -> o.onNetworkIndicatorLevel(level));
    }

    /** The host manages the meeting: mutes this side, allows or stops its audio or picture. */
    public static void confMgmt(ConfMgmtState state) {
        CallSdkJniListener.ConferenceMuteStateInput input = new CallSdkJniListener.ConferenceMuteStateInput();
        input.state = state;
        report(o -> o.onConfMgmtStateChanged(input));
    }

    /** A call from the far end rings this side. */
    public static void ring(String remoteUri, String callerJson) {
        int callIndex = generateCallIndex();
        synchronized (CallSdkJni.class) {
            calls.put(callIndex, remoteUri);
        }
        CallInfo info = new CallInfo(remoteUri, 0, "CALL_STATE_OFFERING", callerJson, "{}");
        report(o -> o.onIncommingCall(callIndex, info, false));
    }

    /** The meeting's face recognition found faces in a far end's video (an AIParam's JSON). */
    public static void detectFaces(String faceRecv) {
        report(o -> o.onAiFaceRecv(faceRecv));
    }

    public static void initFaceDetectModel(AssetManager assets) {
        faceModelLoaded = assets != null;
    }

    /** Virtual backgrounds need the face model the engine loaded. */
    public static boolean isSupportObdeFen() {
        return faceModelLoaded;
    }

    public static int generateCallIndex() {
        return nextCallIndex.incrementAndGet();
    }

    public static void startCall(int callIndex, String uri, String password, int callMode, String boardUuid, String callerNumber,
                                 String source, ArrayList<MuteFlag> muteFlags, boolean dialByPhoneNumber, String scheduledEventId) {
        synchronized (CallSdkJni.class) {
            calls.put(callIndex, uri);
            callModes.put(callIndex, callMode);
            for (MuteFlag flag : muteFlags) {
                mutes.put(callIndex + "/" + (flag.type == 0 ? "MeidaType_Audio" : "MeidaType_PeopleVideo"), flag.mute);
            }
        }
        told("startCall " + uri + " " + boardUuid + " " + callerNumber);
        connect(callIndex, uri);
    }

    public static void acceptCall(int callIndex, String remoteUri, int callMode, boolean supportSubtitle) {
        told("acceptCall " + callIndex);
        connect(callIndex, remoteUri);
    }

    public static void endCall(int callIndex, String reason) {
        endCall(callIndex, reason, false);
    }

    public static void endCall(int callIndex, String reason, boolean isRestart) {
        told("endCall " + callIndex + " " + reason);
        ended(callIndex, reason);
    }

    public static synchronized void changeCallMode(int callIndex, int callMode, boolean micMute, boolean videoMute) {
        callModes.put(callIndex, callMode);
    }

    public static synchronized void mute(int callIndex, String mediaType, boolean mute, String muteInfo) {
        mutes.put(callIndex + "/" + mediaType, mute);
    }

    public static void setAudioEvent(String event) {
        told("audioEvent " + event);
    }

    public static void startRecording(int callIndex, String callId, boolean audioOnly) {
        told("startRecording " + callIndex);
        Map<String, String> values = new HashMap<>();
        values.put("callIndex", String.valueOf(callIndex));
        values.put("state", "RECORDING_STATE_ACTIVE");
        report(o -> o.onRecordingStateChanged(values));
    }

    public static void stopRecording(int callIndex, String callId) {
        told("stopRecording " + callIndex);
        Map<String, String> values = new HashMap<>();
        values.put("callIndex", String.valueOf(callIndex));
        values.put("state", "RECORDING_STATE_IDLE");
        report(o -> o.onRecordingStateChanged(values));
    }

    public static void sendDtmf(int callIndex, String tones, String remoteId) {
        told("dtmf " + tones + " " + remoteId);
    }

    public static void setConfig(String json) {
        config = json;
        if (json.contains("\"languageType\"")) {
            try {
                language = new org.json.JSONObject(json).getString("languageType");
            } catch (org.json.JSONException e) {
                language = null;
            }
        }
        told("config " + json);
    }

    public static void setLayoutConfig(String mode) {
        told("layoutConfig " + mode);
    }

    /** The meeting reports its roster (the participants a custom layout names by id). */
    public static void postRoster(CallSdkJniListener.PostRosterInfo rosterInfo) {
        roster = rosterInfo;
        report(o -> o.onRosterChanged(rosterInfo));
    }

    /** The engine applies a custom layout and reports it: one video per roster participant it names. */
    public static void customLayout(CustomLayout customLayout) {
        told("customLayout " + customLayout);
        CallSdkJniListener.PostRosterInfo info = roster;
        ArrayList<SDKLayoutInfo> applied = new ArrayList<>();
        for (LayoutElement element : customLayout.getLayoutInfos()) {
            for (Roster participant : info.rosters) {
                if (participant.participantId == element.getParticipantId()) {
                    applied.add(new SDKLayoutInfo("kLayoutStateReceiving", participant.deviceId, participant.deviceName,
                            participant.participantId == info.contentSenderPid));
                }
            }
        }
        report(o -> o.onLayoutChanged(false, false, false, 0, applied));
    }

    public static void setLayoutForceTarget(int participantId) {
        told("forceTarget " + participantId);
    }

    public static void annotationStart(int callIndex) {
        told("annotationStart " + callIndex);
        annotation(callIndex, true);
    }

    public static void annotationStop(int callIndex) {
        told("annotationStop " + callIndex);
        annotation(callIndex, false);
    }

    /** The board server (whiteboard.server) takes the call's annotation: the engine reports it started, with its socket's address, or stopped. */
    private static void annotation(int callIndex, boolean started) {
        String server = System.getProperty("whiteboard.server");
        if (server != null) {
            CallSdkJniListener.AnnotationStateChanged state = new CallSdkJniListener.AnnotationStateChanged();
            state.started = started;
            state.url = server + "/annotation?callIndex=" + callIndex;
            report(o -> o.onAnnotationStateChanged(state));
        }
    }

    public static void whiteboardStart(int callIndex) {
        told("whiteboardStart " + callIndex);
        whiteboard(callIndex, "start");
    }

    public static void whiteboardStop(int callIndex) {
        told("whiteboardStop " + callIndex);
        whiteboard(callIndex, "stop");
    }

    /**
     * The meeting's board server (the setting whiteboard.server, a ws:// address) opens or closes
     * the call's board: the engine reports the board's state with its address; with no server set
     * there is no board and nothing is reported.
     */
    private static void whiteboard(int callIndex, String action) {
        String server = System.getProperty("whiteboard.server");
        if (server != null) {
            String data = "{\"action\":\"" + action + "\",\"url\":\"" + server + "/sharing/wb?callIndex=" + callIndex + "\"}";
            String state = "{\"callIndex\":\"" + callIndex + "\",\"whiteboardReason\":\"STATE:200\",\"whiteboardData\":"
                    + org.json.JSONObject.quote(data) + "}";
            report(o -> o.onWhiteboardStateChanged(state));
        }
    }

    public static void dualStreamStart(int callIndex, int mode, int type, boolean enable) {
        told("dualStreamStart " + callIndex + " " + mode + " " + type);
        // The content goes out: the call reports the stream receiving (state 1).
        report(o -> o.onDualStreamStateChanged(callIndex, 1, mode, "", type));
    }

    public static void dualStreamStop(int callIndex, int mode, int type) {
        told("dualStreamStop " + callIndex + " " + mode + " " + type);
        report(o -> o.onDualStreamStateChanged(callIndex, 0, mode, "", type));
    }

    public static void faceDetect(int callIndex, boolean enable) {
        told("faceDetect " + enable);
    }

    public static void farEndHardwareControl(int callIndex, FECCCommand command, int value) {
        told("fecc " + command + " " + value);
    }

    public static void notifyCallMsgReceived(String message) {
        told("signaling " + message);
    }

    public static void notifyCallMsgReceived(byte[] data) {
        told("signaling bytes " + data.length);
    }

    public static void notifyNetworkChanged(android.util.a_2 networkState) {
        told("network " + networkState);
    }

    public static void subscribeRoster(List<String> conferenceIds) {
        told("subscribeRoster " + conferenceIds);
    }

    public static void requestRoster(int callIndex, int maxCount) {
        told("requestRoster " + maxCount);
    }

    public static void subscribeInOutReminder(boolean enable) {
        told("inOutReminder " + enable);
    }

    public static void setRequestCapability(Integer[] capabilities) {
        told("capabilities " + capabilities.length);
    }

    public static void setAudioConfig(String key, int value) {
        told("audioConfig " + key + " " + value);
    }

    public static void setAudioFeature(int feature, int value, int level) {
        told("audioFeature " + feature + " " + value + " " + level);
    }

    public static void setAudioPeakMeterEnabled(boolean enable) {
        told("peakMeter " + enable);
    }

    public static void setMicDataByAEEnabled(boolean enable) {
        told("micDataByAE " + enable);
    }

    public static void setContentSupport(boolean support) {
        told("contentSupport " + support);
    }

    public static void getGpusInfo() {
        report(o -> o.onGPUInfoResult(new GpuInfoResult()));
    }

    public static void setEnableGPUs(GpuInfoResult gpuInfoResult) {
        told("enableGpus");
    }

    public static String getSigVersion() {
        return "2";
    }

    public static Map<String, Object> getStatistics() {
        Map<String, Object> statistics = new HashMap<>();
        synchronized (CallSdkJni.class) {
            statistics.put("calls", calls.size());
        }
        return statistics;
    }

    public static NewStatisticsInfo getStatisticsInfo() {
        NewStatisticsInfo info = new NewStatisticsInfo();
        info.statistics = getStatistics().toString();
        return info;
    }

    public static void validateSocksProxy(String host, int port, String userName, String password) {
        told("socksProxy " + host + ":" + port);
    }
}
