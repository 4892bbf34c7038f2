/*
 * Each method here passes its arguments unchanged and in the same order to the CallSdkJni static
 * method of the same name, and returns that method's result where there is one. The class holds no
 * state and checks nothing, so nulls, threading and errors are left to CallSdkJni. Callers reach
 * it through ICallSdk, which lists exactly these methods.
 */
package vulture.module.call.sdk;

import com.valvirex.module.call.data.FECCCommand;
import com.valvirex.module.call.data.MuteFlag;
import com.valvirex.module.call.data.NewStatisticsInfo;
import com.valvirex.sdk.otf.CustomLayout;
import com.valvirex.sdk.otf.GpuInfoResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The engine's requests handed to the native engine (CallSdkJni). */
public class CallSdkImpl implements ICallSdk {
    @Override
    public int generateCallIndex() {
        // Returned as is; this class keeps no record of issued indexes, so the callIndex arguments
        // of the other methods are not checked against it.
        return CallSdkJni.generateCallIndex();
    }

    @Override
    public void startCall(int callIndex, String uri, String password, int callMode, String boardUuid, String callerNumber, String source, ArrayList<MuteFlag> muteFlags, boolean dialByPhoneNumber, String scheduledEventId) {
        // Seven of the ten arguments are strings, several side by side, so the order must match
        // CallSdkJni.startCall exactly; a swap would still compile.
        CallSdkJni.startCall(callIndex, uri, password, callMode, boardUuid, callerNumber, source, muteFlags, dialByPhoneNumber, scheduledEventId);
    }

    @Override
    public void acceptCall(int callIndex, String remoteUri, int callMode, boolean supportSubtitle) {
        CallSdkJni.acceptCall(callIndex, remoteUri, callMode, supportSubtitle);
    }

    @Override
    public void endCall(int callIndex, String reason) {
        // The two-argument overload forwards to the two-argument native call rather than supplying
        // a default isRestart.
        CallSdkJni.endCall(callIndex, reason);
    }

    @Override
    public void endCall(int callIndex, String reason, boolean isRestart) {
        CallSdkJni.endCall(callIndex, reason, isRestart);
    }

    @Override
    public void changeCallMode(int callIndex, int callMode, boolean micMute, boolean videoMute) {
        // The new mode and both mute flags go to the engine in one call.
        CallSdkJni.changeCallMode(callIndex, callMode, micMute, videoMute);
    }

    @Override
    public void mute(int callIndex, String mediaType, boolean mute, String muteInfo) {
        // mediaType is a free string; no value is validated here.
        CallSdkJni.mute(callIndex, mediaType, mute, muteInfo);
    }

    @Override
    public void setAudioEvent(String event) {
        CallSdkJni.setAudioEvent(event);
    }

    @Override
    public void startRecording(int callIndex, String callId, boolean audioOnly) {
        CallSdkJni.startRecording(callIndex, callId, audioOnly);
    }

    @Override
    public void stopRecording(int callIndex, String callId) {
        CallSdkJni.stopRecording(callIndex, callId);
    }

    @Override
    public void sendDtmf(int callIndex, String tones, String remoteId) {
        CallSdkJni.sendDtmf(callIndex, tones, remoteId);
    }

    @Override
    public void setConfig(String json) {
        // The JSON text goes through unparsed, so malformed input is not caught here.
        CallSdkJni.setConfig(json);
    }

    @Override
    public void setLayoutConfig(String mode) {
        CallSdkJni.setLayoutConfig(mode);
    }

    @Override
    public void customLayout(CustomLayout customLayout) {
        CallSdkJni.customLayout(customLayout);
    }

    @Override
    public void setLayoutForceTarget(int participantId) {
        // Like setLayoutConfig and customLayout, this takes no callIndex, unlike the annotation
        // and whiteboard calls below.
        CallSdkJni.setLayoutForceTarget(participantId);
    }

    @Override
    public void annotationStart(int callIndex) {
        CallSdkJni.annotationStart(callIndex);
    }

    @Override
    public void annotationStop(int callIndex) {
        CallSdkJni.annotationStop(callIndex);
    }

    @Override
    public void whiteboardStart(int callIndex) {
        CallSdkJni.whiteboardStart(callIndex);
    }

    @Override
    public void whiteboardStop(int callIndex) {
        CallSdkJni.whiteboardStop(callIndex);
    }

    @Override
    public void dualStreamStart(int callIndex, int mode, int type, boolean enable) {
        // Start takes an enable flag that stop lacks; both name the stream by mode and type.
        CallSdkJni.dualStreamStart(callIndex, mode, type, enable);
    }

    @Override
    public void dualStreamStop(int callIndex, int mode, int type) {
        CallSdkJni.dualStreamStop(callIndex, mode, type);
    }

    @Override
    public void faceDetect(int callIndex, boolean enable) {
        CallSdkJni.faceDetect(callIndex, enable);
    }

    @Override
    public void farEndHardwareControl(int callIndex, FECCCommand command, int value) {
        CallSdkJni.farEndHardwareControl(callIndex, command, value);
    }

    @Override
    public void notifyCallMsgReceived(String message) {
        CallSdkJni.notifyCallMsgReceived(message);
    }

    @Override
    public void notifyCallMsgReceived(byte[] data) {
        // Forwards to the byte[] native overload; Java picks between the two overloads by the
        // argument's static type.
        CallSdkJni.notifyCallMsgReceived(data);
    }

    @Override
    public void notifyNetworkChanged(android.util.a_2 networkState) {
        CallSdkJni.notifyNetworkChanged(networkState);
    }

    @Override
    public void subscribeRoster(List<String> conferenceIds) {
        CallSdkJni.subscribeRoster(conferenceIds);
    }

    @Override
    public void requestRoster(int callIndex, int maxCount) {
        CallSdkJni.requestRoster(callIndex, maxCount);
    }

    @Override
    public void subscribeInOutReminder(boolean enable) {
        CallSdkJni.subscribeInOutReminder(enable);
    }

    @Override
    public void setRequestCapability(Integer[] capabilities) {
        // The boxed Integer array is passed as is, not converted to int[].
        CallSdkJni.setRequestCapability(capabilities);
    }

    @Override
    public void setAudioConfig(String key, int value) {
        CallSdkJni.setAudioConfig(key, value);
    }

    @Override
    public void setAudioFeature(int feature, int value, int level) {
        CallSdkJni.setAudioFeature(feature, value, level);
    }

    @Override
    public void setAudioPeakMeterEnabled(boolean enable) {
        CallSdkJni.setAudioPeakMeterEnabled(enable);
    }

    @Override
    public void setMicDataByAEEnabled(boolean enable) {
        CallSdkJni.setMicDataByAEEnabled(enable);
    }

    @Override
    public void setContentSupport(boolean support) {
        CallSdkJni.setContentSupport(support);
    }

    @Override
    public void getGpusInfo() {
        // Returns nothing; ICallSdkObserver.onGPUInfoResult takes the same GpuInfoResult type that
        // setEnableGPUs accepts.
        CallSdkJni.getGpusInfo();
    }

    @Override
    public void setEnableGPUs(GpuInfoResult gpuInfoResult) {
        CallSdkJni.setEnableGPUs(gpuInfoResult);
    }

    @Override
    public String getSigVersion() {
        return CallSdkJni.getSigVersion();
    }

    @Override
    public Map<String, Object> getStatistics() {
        // An untyped map, while getStatisticsInfo below gives a NewStatisticsInfo; both are
        // returned straight from the native call.
        return CallSdkJni.getStatistics();
    }

    @Override
    public NewStatisticsInfo getStatisticsInfo() {
        return CallSdkJni.getStatisticsInfo();
    }

    @Override
    public void validateSocksProxy(String host, int port, String userName, String password) {
        // Returns void, so no validation outcome comes back through this call.
        CallSdkJni.validateSocksProxy(host, port, userName, password);
    }
}
