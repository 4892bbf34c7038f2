/*
 * Declares the reports that go the other way, from the call engine to Java; the implementer
 * receives them through CallSdkJniListener, and several take nested types of that class for
 * roster, speakers, mute state, reminders, annotation, capabilities and video stream info. Audio
 * stream reports carry the same Map<String, String> shape that AudioModule's handleAudioStream
 * methods take. Call state arrives as a string together with callIndex, callId and UUID, next to
 * separate exception, event and CDR reports.
 */
package vulture.module.call.sdk;

import com.valvirex.module.call.data.CallInfo;
import com.valvirex.module.call.data.CdrEvent;
import com.valvirex.module.call.data.ContentStateInfo;
import com.valvirex.module.call.data.SDKLayoutInfo;
import com.valvirex.module.call.model.CallReplaceEvent;
import com.valvirex.sdk.model.AICaptionInfo;
import com.valvirex.sdk.otf.GpuInfoResult;

import java.util.ArrayList;
import java.util.Map;

/** What the call engine reports, as CallSdkJniListener hands it on (to CallModuleProcessor). */
public interface ICallSdkObserver {
    /**
     * Four audio-stream reports in two pairs: received and removed, then requested and released,
     * matching AudioModule's four handleAudioStream methods.
     */
    void onAudioStreamReceived(Map<String, String> callbackInfo);

    void onAudioStreamRemoved(Map<String, String> callbackInfo);

    void onAudioStreamRequested(Map<String, String> callbackInfo);

    void onAudioStreamReleased(Map<String, String> callbackInfo);

    void onVideoStreamRequested(String remoteId, int width, int height, float frameRate);

    void onVideoStreamReleased(String remoteId);

    void onContentStateChanged(ContentStateInfo contentStateInfo);

    void onEventReport(String values);

    /**
     * These two are commands rather than reports, matching AudioModule's setSpeakerMute and
     * setSpeakerOnMode.
     */
    void setSpeakerMute(boolean flag);

    void switchSpeakerOnMode(boolean flag);

    void onIncommingCall(int callIndex, CallInfo callInfo, boolean supportSubtitle);

    void onLayoutChanged(boolean isbackUp, boolean isProfess, boolean isFromMix, int layoutIndex, ArrayList<SDKLayoutInfo> layoutInfos);

    void onRosterChanged(CallSdkJniListener.PostRosterInfo rosterInfo);

    void onVideoStatusChange(int videoStatus);

    void onNetworkIndicatorLevel(int level);

    /**
     * callState is a string; AudioModule.onCallStateChanged compares it with
     * "CALL_STATE_CONNECTED" and "CALL_STATE_DISCONNECTED".
     */
    void onCallStateChanged(int callIndex, String callState, String reason, String callId, String callUUID, String callRemoteNum, String callBody);

    void onRecordingStateChanged(Map<String, String> values);

    void onRecordStatusNotification(Map<String, String> values);

    void onWhiteboardStateChanged(String message);

    void onSpeakersChanged(CallSdkJniListener.Speakers speakersInfo);

    void onConfMgmtStateChanged(CallSdkJniListener.ConferenceMuteStateInput conferenceMuteStateInput);

    void onInOutReminder(CallSdkJniListener.InOutReminder inOutReminder);

    /**
     * Both face reports arrive as raw strings, leaving parsing to the implementer.
     */
    void onAiFaceRecv(String faceRecv);

    void onLocalFaceDetected(String faceRecv);

    void onDualStreamStateChanged(int callIndex, int state, int mode, String reason, int streamType);

    void onBulkRosterChanged(CallSdkJniListener.BulkRosterInfo bulkRosterInfo);

    void onAnnotationStateChanged(CallSdkJniListener.AnnotationStateChanged annotationStateChanged);

    void onAiCaptionInfo(AICaptionInfo obj);

    void onUpdateCapability(CallSdkJniListener.ReportMergeCaps capability);

    void onConfereeStateChanged(String o, boolean b, String o1);

    void onIMNotification(int callIndex, String callUUID, String values);

    void onVideoStreamInfo(CallSdkJniListener.VideoStreamInfo videoStreamInfo);

    void onCDRReport(CdrEvent cdrEvent);

    /**
     * values comes as a String array next to a separate reason string.
     */
    void onCallException(int callIndex, String[] values, String reason);

    void onCallEventReport(int callIndex, String callId, String callUUID);

    void onConfCall(int i, CallInfo callInfo);

    void onCallReplace(CallReplaceEvent callReplaceEvent);

    /**
     * Takes the same GpuInfoResult type that ICallSdk.setEnableGPUs accepts.
     */
    void onGPUInfoResult(GpuInfoResult gpuInfoResult);
}
