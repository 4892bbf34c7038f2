/*
 * Declares the calls that go from Java into the call engine; CallSdkImpl implements each one by
 * forwarding to CallSdkJni. Per-call operations take a callIndex first, while engine-wide settings
 * such as config, layout, audio features and roster subscription take none. Only
 * generateCallIndex, getSigVersion and the two statistics methods return a value; the engine's
 * reports are declared separately in ICallSdkObserver.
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

/** The call engine's requests, as CallModuleProcessor makes them. */
public interface ICallSdk {
    int generateCallIndex();

    void startCall(int callIndex, String uri, String password, int callMode, String boardUuid, String callerNumber,
                   String source, ArrayList<MuteFlag> muteFlags, boolean dialByPhoneNumber, String scheduledEventId);

    void acceptCall(int callIndex, String remoteUri, int callMode, boolean supportSubtitle);

    /**
     * Two endCall overloads; an implementer must provide both, and CallSdkImpl maps each to its
     * own native overload.
     */
    void endCall(int callIndex, String reason);

    void endCall(int callIndex, String reason, boolean isRestart);

    void changeCallMode(int callIndex, int callMode, boolean micMute, boolean videoMute);

    void mute(int callIndex, String mediaType, boolean mute, String muteInfo);

    /**
     * Audio event, config, feature and meter settings are engine-wide and take no callIndex.
     */
    void setAudioEvent(String event);

    void startRecording(int callIndex, String callId, boolean audioOnly);

    void stopRecording(int callIndex, String callId);

    void sendDtmf(int callIndex, String tones, String remoteId);

    void setConfig(String json);

    void setLayoutConfig(String mode);

    void customLayout(CustomLayout customLayout);

    void setLayoutForceTarget(int participantId);

    void annotationStart(int callIndex);

    void annotationStop(int callIndex);

    void whiteboardStart(int callIndex);

    void whiteboardStop(int callIndex);

    void dualStreamStart(int callIndex, int mode, int type, boolean enable);

    void dualStreamStop(int callIndex, int mode, int type);

    void faceDetect(int callIndex, boolean enable);

    void farEndHardwareControl(int callIndex, FECCCommand command, int value);

    void notifyCallMsgReceived(String message);

    /**
     * Overloads the String form; an implementer must handle both text and binary messages.
     */
    void notifyCallMsgReceived(byte[] data);

    void notifyNetworkChanged(android.util.a_2 networkState);

    void subscribeRoster(List<String> conferenceIds);

    void requestRoster(int callIndex, int maxCount);

    void subscribeInOutReminder(boolean enable);

    /**
     * Boxed Integer[] rather than int[], so elements may be null at the type level.
     */
    void setRequestCapability(Integer[] capabilities);

    void setAudioConfig(String key, int value);

    void setAudioFeature(int feature, int value, int level);

    void setAudioPeakMeterEnabled(boolean enable);

    void setMicDataByAEEnabled(boolean enable);

    void setContentSupport(boolean support);

    /**
     * Returns void despite its name.
     */
    void getGpusInfo();

    void setEnableGPUs(GpuInfoResult gpuInfoResult);

    String getSigVersion();

    Map<String, Object> getStatistics();

    NewStatisticsInfo getStatisticsInfo();

    void validateSocksProxy(String host, int port, String userName, String password);
}
