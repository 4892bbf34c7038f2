/*
 * Connects the SDK's event bus to a CallModuleProcessor call engine. The constructor builds the
 * engine with this object as its listener and passes it, along with a handler named
 * CallModuleThread, to a CallSdkJniListener. It then configures layout and audio and registers for
 * events. handleMsg dispatches each message on msg.what, either to an engine call or to
 * updateProvision, which turns ConfigInterface settings into a Provision whose media config
 * depends on the transmit resolution. The callIndex field marks the call that requests without
 * their own index act on; other public methods forward straight to the engine.
 */
package com.valvirex.sdk.module;

import android.content.Context;
import android.log.L;
import android.media.projection.MediaProjection;
import android.os.Message;
import android.text.TextUtils;
import android.util.ThreadedHandler;

import com.valvirex.module.call.data.CallInfo;
import com.valvirex.module.call.data.CallSession;
import com.valvirex.module.call.data.ContentStateInfo;
import com.valvirex.module.call.data.FECCCommand;
import com.valvirex.module.call.data.NewStatisticsInfo;
import com.valvirex.module.call.data.Provision;
import com.valvirex.sdk.event.EventBus;
import com.valvirex.sdk.event.EventObserver;
import com.valvirex.sdk.model.AnswerCallParams;
import com.valvirex.sdk.module.config.ConfigInterface;
import com.valvirex.sdk.module.rest.model.UserConfig;
import com.valvirex.sdk.otf.AudioDataListener;
import com.valvirex.sdk.otf.CustomLayout;
import com.valvirex.sdk.otf.GpuInfoResult;
import com.valvirex.util.Booleans;
import com.valvirex.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vulture.module.call.CallModuleProcessor;
import vulture.module.call.sdk.CallSdkJniListener;

public class CallModule implements EventObserver, CallModuleProcessor.CallModuleListener {

    /**
     * Read fresh on every provision update, so a change in settings takes effect at the next
     * updateProvision; it also receives the signaling version in logSignalingVersion.
     */
    private final ConfigInterface settings;
    /**
     * Assigned once in the constructor and never reassigned, so each method here talks to the same
     * engine.
     */
    private final CallModuleProcessor callEngine;

    /**
     * Stays 0 until a call is set up. Message 3000 overwrites it with the index returned by
     * startOutgoingCall, and handleIncomingAnswer overwrites it on accept. Drop, recording, DTMF,
     * mode change, media mute and getCallSession all read it, so they act on whichever call was
     * set up most recently.
     */
    private int callIndex;
    /**
     * Wraps the same engine as callEngine; destroy releases it and sets it to null.
     */
    protected CallSdkJniListener jniListener;

    public CallModule(Context context, ConfigInterface settings) {
        this.settings = settings;
        ThreadedHandler moduleHandler = ThreadedHandler.create("CallModuleThread", 0);

        callEngine = new CallModuleProcessor(context, settings, this);
        jniListener = new CallSdkJniListener(moduleHandler, callEngine);

        // Layout and audio are configured before this object registers for events on the next
        // lines, so incoming messages reach an engine that has already been set up.
        callEngine.setLayoutConfig();
        callEngine.applyAudioFeature();
        EventBus.getInstance().register(this);
    }

    /**
     * Sets uplink and downlink to the same cap and sends it as JSON through updateConfig, the same
     * engine entry that message 4166 uses for caller-supplied JSON. With limit true both become
     * 512 * 1000 = 512000; with limit false both become 10 * 1024 * 1000 = 10240000.
     */
    private void applyBandwidthLimit(boolean limit) {
        L.i("CallModule", "save net=" + limit);
        HashMap<String, Object> limitConfig = new HashMap<>(2);
        if (limit) {
            limitConfig.put("KEY_DBA_UP_LINK_LIMIT", 512 * 1000L);
            limitConfig.put("KEY_DBA_DOWN_LINK_LIMIT", 512 * 1000L);
        } else {
            limitConfig.put("KEY_DBA_UP_LINK_LIMIT", 10 * 1024 * 1000L);
            limitConfig.put("KEY_DBA_DOWN_LINK_LIMIT", 10 * 1024 * 1000L);
        }
        callEngine.updateConfig(JsonUtil.toJson(limitConfig));
    }

    /**
     * Builds a new Provision from the current settings on each call, sets ICE, Opus, multi-720P
     * and custom layout to true unconditionally, and hands the result to the engine at the end.
     * Messages 4000, 4006 and 4036 all run it.
     */
    private void updateProvision() {
        L.i("CallModule", "updateProvision");
        String callNumber = settings.getCallNumber();
        String callName = settings.getDeviceDisplayName();
        long authBean = settings.getDeviceId();
        Provision provision = new Provision(callNumber, callName, 0L, authBean);
        provision.setDeviceType(settings.getDeviceType());
        provision.setEnableIce(true);
        provision.setEnableOpus(true);
        provision.setEnableMulti720P(true);
        provision.setToggleCustomLayout(true);


        L.i("CallModule", "updateProvision, userConfig:" + settings.getUserConfig());
        // Only "null" or a mask is written for the security key; its value is not logged.
        L.i("CallModule", "updateProvision, getSecurityKey:" + (settings.getSecurity() == null ? "null" : "***"));
        L.i("CallModule", "updateProvision, getMatrixApplicationServer:" + (settings.getLoginInfo() == null ? "" : settings.getLoginInfo().getMatrixApplicationServer()));

        provision.setMatrixApplicationServer(settings.getLoginInfo() == null ? "" : settings.getLoginInfo().getMatrixApplicationServer());

        // Must not be null: it is dereferenced below with no check, and a null here would throw
        // before applyProvision is reached.
        UserConfig userConfig = settings.getUserConfig();

        String txRsl = settings.getTxResolution();

        L.i("CallModule", "jdoe video config MaxResolutionTx is: " + txRsl);
        provision.setEnableBulkRoster(userConfig.isEnableBulkRoster());

        Gson gson = new GsonBuilder().create();

        // Three branches on the transmit resolution: "320_180", "640_360", and everything else.
        // Comparing from the literal side means a null txRsl simply falls into the last branch.
        if ("320_180".equals(txRsl)) {
            provision.setMaxFrameRateTx(settings.getTxFrameRate());
            provision.setMaxResolutionTx("320_180");
            provision.setMaxFrameRateRx(settings.getRxFrameRate());
            provision.setMaxResolutionRx("1280_720");
            Map<String, Object> mediaConf = new HashMap<>();
            String config = userConfig.getMediaConfig();

            // The user's JSON is loaded first, so the fixed keys put afterwards override any
            // same-named user entries, while user keys not listed below survive. If the JSON fails
            // to parse, the failure is logged and only the fixed keys are sent.
            if (!TextUtils.isEmpty(config)) {
                try {
                    mediaConf.putAll((Map<String, Object>) JsonUtil.toObject(config, new TypeToken<Map<String, Object>>() {
                    }.getType()));
                } catch (Exception e) {
                    L.i("CallModule", "json format fail: " + e.getMessage());
                }
            }


            // One list instance is stored under three keys; Gson writes each occurrence out as its
            // own JSON array.
            List<String> encoderGroups = new ArrayList<>(Collections.singletonList("320_180"));
            mediaConf.put("cvtxEncoderGroups", encoderGroups);
            mediaConf.put("pvrxFrameRate265", 15);
            mediaConf.put("pvtxFrameRate265", "");
            mediaConf.put("pvtxResolution", "320_180");
            mediaConf.put("pvtxEncoderGroups265", encoderGroups);
            mediaConf.put("pvrxFrameRate", "15");
            mediaConf.put("cvrxResolution", "");
            mediaConf.put("enableArbitraryResolutionNew", "true");
            mediaConf.put("pvrxResolution265", "1280_720");
            mediaConf.put("enableLowBandwidthContentPrefer", "false");
            mediaConf.put("pvtxEncoderGroups265V2", encoderGroups);
            mediaConf.put("pvtxResolution265V2", "320_180");
            mediaConf.put("pvrxResolution265V2", "1280_720");
            mediaConf.put("pvtxFrameRate", 30);
            mediaConf.put("pvtxResolution265", "");
            mediaConf.put("enableArbitraryResolution", "false");
            mediaConf.put("cvtxResolution", "");
            mediaConf.put("pvrxFrameRate265V2", 30);
            mediaConf.put("cvrxFrameRate", "");
            mediaConf.put("pvtxFrameRate265V2", 30);
            mediaConf.put("pvrxResolution", "1280_720");
            mediaConf.put("pvtxEncoderGroups", encoderGroups);
            mediaConf.put("cvtxFrameRate", "");

            provision.setMediaConfig(gson.toJson(mediaConf));
        } else if ("640_360".equals(txRsl)) {
            provision.setMaxFrameRateTx(settings.getTxFrameRate());
            provision.setMaxResolutionTx(txRsl);
            provision.setMaxFrameRateRx(settings.getRxFrameRate());
            provision.setMaxResolutionRx(settings.getRxResolution());
            List<String> encoderGroups = new ArrayList<>(Arrays.asList("640_360", "320_180"));
            provision.setEncoderGroups(encoderGroups);
            provision.setMediaConfig(userConfig.getMediaConfig());
        } else {
            // Only the maximum receive frame rate is set in this branch; the maximum transmit
            // frame rate and the maximum transmit and receive resolutions keep whatever the
            // Provision holds by default.
            provision.setMaxFrameRateRx(settings.getRxFrameRate());
            provision.setEncoderGroups( new ArrayList<>(Arrays.asList("1280_720", "640_360", "320_180")));

            Map<String, Object> mediaConf = new HashMap<>();
            String config = userConfig.getMediaConfig();

            if (!TextUtils.isEmpty(config)) {
                try {
                    mediaConf.putAll((Map<String, Object>) JsonUtil.toObject(config, new TypeToken<Map<String, Object>>() {
                    }.getType()));
                } catch (Exception e) {
                    L.i("CallModule", "json format fail: " + e.getMessage());
                }
            }
            List<String> encoderGroups =new ArrayList<>(Arrays.asList("1280_720", "640_360", "320_180"));
            // cvtxEncoderGroups gets just "1280_720", while the pvtx encoder group keys get all
            // three resolutions.
            List<String> encoderGroups2 = new ArrayList<>(Collections.singletonList("1280_720"));
            mediaConf.put("cvtxEncoderGroups", encoderGroups2);
            mediaConf.put("pvrxFrameRate265", 15);
            mediaConf.put("pvtxFrameRate265", "");
            mediaConf.put("pvtxResolution", "1280_720");
            mediaConf.put("pvtxEncoderGroups265", encoderGroups);
            mediaConf.put("pvrxFrameRate", "15");
            mediaConf.put("cvrxResolution", "");
            mediaConf.put("enableArbitraryResolutionNew", "true");
            mediaConf.put("pvrxResolution265", "320_180");
            mediaConf.put("enableLowBandwidthContentPrefer", "false");
            mediaConf.put("pvtxEncoderGroups265V2", encoderGroups);
            mediaConf.put("pvtxResolution265V2", "1280_720");
            mediaConf.put("pvrxResolution265V2", "1280_720");
            mediaConf.put("pvtxFrameRate", 30);
            mediaConf.put("pvtxResolution265", "");
            mediaConf.put("enableArbitraryResolution", "false");
            mediaConf.put("cvtxResolution", "");
            mediaConf.put("pvrxFrameRate265V2", 30);
            mediaConf.put("cvrxFrameRate", "");
            mediaConf.put("pvtxFrameRate265V2", 30);
            mediaConf.put("pvrxResolution", "1280_720");
            mediaConf.put("pvtxEncoderGroups", new ArrayList<>(Arrays.asList("1280_720", "640_360", "320_180")));
            mediaConf.put("cvtxFrameRate", "");

            provision.setMediaConfig(gson.toJson(mediaConf));
        }

        // Everything from here on applies to all three resolution branches.
        provision.setEnableFaceDetect(userConfig.getEnableFaceDetect());

        provision.setRemoteSDKConfig(userConfig.getRemoteSDKConfig());

        provision.setSecurityKey(settings.getSecurity());

        provision.setUiNeedSpeakers(settings.isUiNeedSpeakers());

        provision.setEnableFaceRecognize(settings.isFaceRecognizeEnabled());

        // Each proxy field is set only when its setting is non-empty, so a null or empty setting
        // leaves the Provision's own value in place.
        String ip = settings.getSocketProxyIp();
        if (!TextUtils.isEmpty(ip)) {
            provision.setSocksProxyIp(ip);
        }

        String port = settings.getSocketProxyPort();
        if (!TextUtils.isEmpty(port)) {
            provision.setSocksProxyPort(port);
        }

        String username = settings.getSocketProxyUserName();
        if (!TextUtils.isEmpty(username)) {
            provision.setSocksProxyUserName(username);
        }

        String pwd = settings.getSocketProxyPassword();
        if (!TextUtils.isEmpty(pwd)) {
            provision.setSocksProxyPassword(pwd);
        }

        // Called last, so the engine receives the Provision only after every field has been filled
        // in.
        callEngine.applyProvision(provision);
    }

    public NewStatisticsInfo getStatistics() {
        return callEngine.getStatisticsInfo();
    }

    public Map<String, Object> getCallStats() {
        return callEngine.getStatistics();
    }

    public boolean isConnected() {
        return callEngine.hasConnectedCall();
    }

    /**
     * Returns false, rather than throwing, when the engine is null.
     */
    public boolean isEngineReady() {
        return callEngine != null && callEngine.isReady();
    }

    public void resetCall() {
        callEngine.resetProvision();
    }

    public void dumpThreadState() {
        L.i("CallModule", "state:: " + Thread.currentThread().getState());
        if (callEngine != null) {
            callEngine.dumpState();
        }
    }

    public void pauseCall() {
        callEngine.pause();
    }

    /**
     * Lists 27 codes, each with its own case in handleMsg; when adding a code, add it both here
     * and to the switch.
     */
    @Override
    public Integer[] getInterest() {
        return new Integer[] {
                3113,
                3044,
                3110,
                3111,
                4005,
                4006,
                3000,
                3081,
                3095,
                3082,
                3085,
                3078,
                3083,
                4000,
                4036,
                4125,
                5000,
                3091,
                3096,
                3067,
                4161,
                3100,
                4160,
                4166,
                1000,
                2000,
                2005
        };
    }

    /**
     * Stops only the engine's audio; the call itself is not dropped.
     */
    public void stopCall() {
        if (callEngine != null) {
            callEngine.stopAudio();
        }
    }

    /**
     * Each case casts msg.obj to the type that its code carries, so a sender that posts a
     * different payload type causes a ClassCastException here.
     */
    @Override
    public void handleMsg(Message msg) {
        L.i("CallModule", "[handleMessage start]: " + msg.what);

        int what = msg.what;
        switch (what) {
            case 1000: {
                // obj is the state that NetworkManager posts under code 1000.
                callEngine.setNetworkState((android.util.a_2) msg.obj);
                break;
            }
            case 2000: {
                L.i("CallModule", "PUSH_STATE_CHANGED: " + msg.arg1 + ", obj: " + msg.obj);
                // obj may be null; if it is not null it must be an InetAddress.
                callEngine.updatePushState(Booleans.i2b(msg.arg1), msg.obj != null ? (InetAddress) msg.obj : null);
                break;
            }

            case 2005: {
                L.i("CallModule", "WS_SIGNALING");
                // A String payload is handed to the engine as a received signaling message, and a
                // byte[] payload is sent out; a payload of any other type is ignored.
                if (msg.obj instanceof String) {
                    callEngine.notifyCallMsgReceived(msg.obj.toString());
                } else if (msg.obj instanceof byte[]) {
                    callEngine.sendCallMessageBytes((byte[]) msg.obj);
                }
                break;
            }

            case 3000: {
                // Every boolean key (micMute, videoMute, hide_id, supportSubtitleLanguage) must be
                // present, because unboxing a missing value throws NullPointerException. The
                // sender's own map object is cleared and reused.
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                String serverURI = (String) map.get("callee_uri");
                String callId = (String) map.get("password");
                boolean mute = (boolean) map.get("micMute");
                boolean videoMute = (boolean) map.get("videoMute");
                boolean hidden =  (boolean) map.get("hide_id");
                String scheduledEventId = (String) map.get("scheduledEventId");
                boolean supportSubtitleLanguage = (boolean) map.get("supportSubtitleLanguage");
                String displayName = (String) map.get("displayname");
                // the values above are passed separately; the map then carries the caller's number
                map.clear();
                map.put("caller_number", settings.getCallNumber());
                // The returned index becomes callIndex for the requests that follow.
                callIndex = callEngine.startOutgoingCall(serverURI, callId,
                            JsonUtil.toJson(map), mute, videoMute, hidden, scheduledEventId, supportSubtitleLanguage, displayName);
                break;
            }

            case 3044: {
                callEngine.sendFarEndControl(msg.arg1, (FECCCommand) msg.obj, msg.arg2);
                break;
            }

            case 3067:
                handleContentState(msg);
                break;

            case 3078: {
                callEngine.onNetworkChanged(Booleans.i2b(msg.arg1));
                break;
            }

            // These two codes are subscribed to but deliberately do nothing.
            case 3081:
            case 3083:
                break;

            case 3082:
                // obj is the drop reason, passed as a String.
                callEngine.dropCall(callIndex, (String) msg.obj);
                break;

            case 3085: {
                // The raw Map cast means hangup_end_record is passed on as a boxed Boolean, so a
                // missing value arrives at the engine as null instead of failing here.
                Map map = (Map) msg.obj;
                callEngine.hangupCurrentCall((String) map.get("hangup_reason"), (Boolean) map.get("hangup_end_record"));
                break;
            }

            case 3091:
                callEngine.changeCallMode(callIndex, Booleans.i2b(msg.arg1));
                break;

            case 3095:
                // The index carried in the params, not callIndex, selects which call is answered;
                // see handleIncomingAnswer.
                AnswerCallParams answerCallParams = (AnswerCallParams) msg.obj;
                handleIncomingAnswer(answerCallParams.callInfo, answerCallParams.accept,
                        answerCallParams.replace, answerCallParams.index);
                break;

            case 3096: {
                callEngine.setCameraRotation(msg.arg1);
                break;
            }

            case 3100:
                callEngine.switchSpeakerOnMode(Booleans.i2b(msg.arg1));
                break;

            case 3110: {
                L.i("CallModule", "user drop callModule index == " + callIndex + "remoteUri==" + (String) msg.obj);
                callEngine.startRecording(callIndex, (String) msg.obj);
                L.i("CallModule", "user drop callModule index == " + callIndex + "remoteUri==" + (String) msg.obj);
                break;
            }

            case 3111:
                callEngine.stopRecording(callIndex, (String) msg.obj);
                break;

            case 3113:
                callEngine.sendDtmf(callIndex, (String) msg.obj, (String) msg.obj);
                break;

            case 4000: {
                // Codes 4000, 4006 and 4036 all trigger the same full provision rebuild.
                updateProvision();
                break;
            }

            case 4005: {
                callEngine.notifyNetworkChanged();
                break;
            }

            case 4006: {
                updateProvision();
                break;
            }

            case 4036: {
                updateProvision();
                break;
            }

            case 4125:
                callEngine.setLayoutForceTarget(msg.arg1);
                break;

            case 4160:
                callEngine.setDisplayMode(msg.arg1);
                break;

            case 4161: {
                // arg1 is turned into a flag that chooses between the limited and the full rate in
                // applyBandwidthLimit.
                applyBandwidthLimit(Booleans.i2b(msg.arg1));
                break;
            }

            case 4166:
                callEngine.updateConfig((String) msg.obj);
                break;

            case 5000:
                // arg1 is the mute flag, arg2 whether the server is told, obj the media type. The
                // mute info is passed as null on this path.
                callEngine.requestMediaMute(callIndex, Booleans.i2b(msg.arg1), Booleans.i2b(msg.arg2), (String) msg.obj, null);
                break;

            default:
                L.d("CallModule", "unHandle msg = " + what);
        }
        L.i("CallModule", "[handleMessage end]: " + msg.what);
    }

    public String getSessionId() {
        return callEngine.getSessionId();
    }
    
    /**
     * Returns false when the engine is null.
     */
    public boolean isSessionActive() {
        return (callEngine != null) ? callEngine.hasActiveCall() : false;
    }

    public void resumeCall() {
        if (callEngine != null) {
            callEngine.resume();
        }
    }

    /**
     * Copies the engine's signaling version into settings, where updateProvision's later runs can
     * read it, and logs it at error level.
     */
    public void logSignalingVersion() {
        if (callEngine != null) {
            String sigVersion = callEngine.getSigVersion();
            L.e("CallModule", "sig version: " + sigVersion);
            settings.setSigVersion(sigVersion);
        }
    }

    /**
     * Destroy call module
     */
    public void destroy() {
        jniListener.release();
        jniListener = null;
        callEngine.release();
    }

    public void setLayoutRegion(int layout, String sourceId, int lookDirection, int changeSource){
        if (callEngine != null){
            callEngine.setLayoutRegion(layout, sourceId, lookDirection, changeSource);
        }
    }

    /**
     * Looks up the session by callIndex, so it returns the most recently started or accepted call;
     * returns null when the engine is null.
     */
    public CallSession getCallSession() {
        return callEngine == null ? null : callEngine.getSession(callIndex);
    }

    /**
     * Takes an explicit index, whereas messages 3110 and 3111 always use callIndex.
     */
    public void stopRecord(int index, String streamId){
        L.i("CallModule", "stopRecord for " + index + "stopRecord" + streamId);
        callEngine.stopRecording(index, streamId);
    }

    public void startRecord(int index, String streamId){
        L.i("CallModule", "startRecord for " + index + "startRecord" + streamId);
        callEngine.startRecording(index, streamId);
    }

    public void setAudioEnabled(boolean enable) {
        callEngine.setAudioEnabled(enable);
    }

    public void setVideoEnabled(boolean enable) {
        callEngine.setVideoEnabled(enable);
    }

    public void setSpeakerMute2(boolean mute) {
        callEngine.setSpeakerMute(mute);
    }

    public void setLocalMute(boolean mute) {
        if (callEngine != null) {
            callEngine.setLocalMute(mute);
        }
    }

    public void setRemoteMute(boolean mute) {
        if (callEngine != null) {
            callEngine.setRemoteMute(mute);
        }
    }

    public void setCameraEnabled(boolean enable) {
        if (callEngine != null) {
            callEngine.setCameraEnabled(enable);
        }
    }

    public void setRecordingEnabled(boolean enable) {
        if (callEngine != null) {
            callEngine.setRecordingEnabled(enable);
        }
    }

    public void setSubscribedMessages(Integer[] messages){
        if (callEngine != null) {
            callEngine.setRequestCapabilities(messages);
        }
    }

    /**
     * Makes the same engine call that message 4005 makes.
     */
    public void refreshState() {
        callEngine.notifyNetworkChanged();
    }

    public void setCustomLayout(CustomLayout customLayout) {
        L.i("CallModule", "set custom layout : " + customLayout);
        callEngine.setCustomLayout(customLayout);
    }

    /**
     * Sends a call request without touching callIndex, unlike the outgoing-call path through
     * message 3000.
     */
    public void sendCallRequest(String serverURI, int callType, String callerNumber, String callId) {
        if (callEngine != null) {
            callEngine.sendCallRequest(serverURI, callType, callerNumber, callId);
        }
    }

    public void sendKeyEvent(String key, int action) {
        if (callEngine != null) {
            callEngine.sendKeyEvent(key, action);
        }
    }

    public void reportGpuInfo(GpuInfoResult gpuInfo) {
        if (callEngine != null) {
            callEngine.setEnableGpus(gpuInfo);
        }
    }

    public void setAudioRoute(int route) {
        if (callEngine != null) {
            callEngine.setAudioRoute(route);
        }
    }

    public void setLayoutParam(int param) {
        if (callEngine != null) {
            callEngine.setLayoutParam(param);
        }
    }

    public void setPresentationMode(boolean start) {
        if (callEngine != null) {
            callEngine.setPresentationMode(start);
        }
    }

    public void setVideoQuality(int videoQuality) {
        if (callEngine != null) {
            callEngine.setVideoQuality(videoQuality);
        }
    }

    public void setBitrate(int bitrate) {
        if (callEngine != null) {
            callEngine.setBitrate(bitrate);
        }
    }

    public void setEncodingParams(int dimension, int frameRate, int bandwidth, boolean enable) {
        if (callEngine != null) {
            callEngine.setEncodingParams(dimension, frameRate, bandwidth, enable);
        }
    }

    public void setVideoParams(int dimension, int frameRate, int verifiedMaxBw) {
        if (callEngine != null) {
            callEngine.setVideoParams(dimension, frameRate, verifiedMaxBw);
        }
    }

    public void setEchoCancel(boolean enable) {
        if (callEngine != null) {
            callEngine.setEchoCancel(enable);
        }
    }

    public void setAudioMode(int audioMode) {
        if (callEngine != null) {
            callEngine.setAudioMode(audioMode);
        }
    }

    public void setCallParticipant2(AudioDataListener listener) {
        if(callEngine != null) {
            callEngine.setAudioDataListener(listener);
        }
    }

    public void setVideoTrackEnabled(int index, boolean enabled) {
        if (callEngine != null) {
            callEngine.setVideoTrackEnabled(index, enabled);
        }
    }

    /**
     * Returns -1 when there is no engine.
     */
    public int getCallState() {
        if (callEngine != null) {
            return callEngine.getCallState();
        } else {
            return -1;
        }
    }

    /**
     * pushMode receives the params' replace flag. On accept, callIndex is updated before
     * acceptCall, so later requests without an index target this call. On decline, the call is
     * dropped with reason "STATE:200" and callIndex is left unchanged.
     */
    private void handleIncomingAnswer(CallInfo callInfo, boolean accept, boolean pushMode, int index) {
        L.i("CallModule", "handleIncomingCallAnswer: " + accept + " replace: " + pushMode);
        if (accept) {
            callIndex = index;
            callEngine.acceptCall(index, callInfo, pushMode);
        } else {
            callEngine.dropCall(index, "STATE:200");
        }
    }

    /**
     * Acts on callIndex and passes the media type string exactly as written. It also forwards
     * displayName, where message 5000 passes null.
     */
    public void startAudioCall(boolean micMute, boolean videoMute, String displayName) {
        callEngine.requestMediaMute(callIndex, micMute, videoMute, "MeidaType_Audio", displayName);
    }



    /**
     * Same engine call as message 3113, but with the caller's own index and separate command and
     * data strings.
     */
    public void sendCommand(int index, String command, String data) {
        callEngine.sendDtmf(index, command, data);
    }

    public void setCallParticipants(List<String> callParticipants) {
        callEngine.subscribeRoster(callParticipants);
    }

    /**
     * Callers who use the engine directly bypass this class's null checks and its callIndex
     * bookkeeping.
     */
    public CallModuleProcessor getCallEngine() {
        return callEngine;
    }

    public int getCallIndex(){
        return callIndex;
    }

    public void setScreenCapture(MediaProjection screenCapture){
        callEngine.setMediaProjection(screenCapture);
    }

    public void setDisplaySize(int displayWidth, int displayHeight){
        callEngine.setDisplaySize(displayWidth, displayHeight);
    }

    /**
     * Only logs the state and changes nothing. obj must be a ContentStateInfo; because the state
     * is compared from the literal side, a null state falls into the last branch.
     */
    private void handleContentState(Message msg) {
        ContentStateInfo contentStateInfo = (ContentStateInfo) msg.obj;

        if ("CONTENT_STATE_IDLE".equals(contentStateInfo.getState())) {
            L.i("CallModule", "on content share stop");
        } else if ("CONTENT_STATE_RECEIVING".equals(contentStateInfo.getState())) {
            L.i("CallModule", "on receiving content");
        } else {
            L.i("CallModule", "ignore other content state, state is " + contentStateInfo.getState());
        }
    }

    /**
     * Explicit-index counterpart of message 3044, which passes arg1 as the index and arg2 as the
     * scale.
     */
    public void sendFarEndControl(int index, FECCCommand farEndCommand, int ptzscale) {
        L.i("CallModule", "user CallModule farEndHardwareControl " + index + "command==" + farEndCommand + "angle==" + ptzscale);
        callEngine.sendFarEndControl(index, farEndCommand, ptzscale);
    }
}
