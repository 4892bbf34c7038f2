package com.valvirex.sdk.otf;

import com.valvirex.sdk.model.AICaptionInfo;
import com.valvirex.sdk.model.AIParam;
import com.valvirex.sdk.model.BulkRosterWrapper;
import com.valvirex.sdk.model.ConfMgmtState;
import com.valvirex.sdk.model.ConfRecordState;
import com.valvirex.sdk.model.InOutMeetingInfo;

import java.util.List;

/**
 * Told of the call's events; NemoSDK turns the call module's result codes into these calls on the
 * listener the in-call screen sets.
 */
public interface NemoSDKListener {

    /** The call's state as the in-call screen shows it: connecting, gone, waiting room, in the call. */
    enum CallState {
        CONNECTING, DISCONNECTED, WAITING, CONNECTED
    }

    /** The state of a shared content (dual) stream. */
    enum NemoDualState {
        NEMO_DUAL_STAT_IDLE, NEMO_DUAL_STATE_RECEIVING, NEMO_DUAL_STATE_NOBANDWIDTH, NEMO_DUAL_STATE_FAILED
    }

    void onCallStateChange(CallState callState, String uri, String reason);

    void onCallInvite(CallState autoAnswerCall, int callMode, String inviteNumber, String inviteName);

    void onVideoStatusChange(int result);

    void onMeetingHostChanged(String participantUri, boolean isHost);

    void onBulkRosterChange(BulkRosterWrapper bulkRosterWrapper);

    void onConfMgmtStateChanged(ConfMgmtState state);

    void onRosterChange(RosterWrapper rosterWrapper);

    void onSpeakerChanged(List<Speaker> activeSpeakers);

    void onHowlingDetected(boolean enable);

    void onRecordStatusNotification(ConfRecordState confRecordState);

    void onMeetingLocked(String nemoId, boolean locked);

    void onIMNotification(int messageType, String messageId, String message);

    void onVideoDataSourceChange(List<VideoInfo> mediaDataInfo, boolean dataSource);

    void onDualStreamStateChange(NemoDualState state, String currentPresenterId, int dualStreamVideoSrc);

    void onNetworkIndicatorLevel(int level);

    void onAiCaption(AICaptionInfo aiCaption);

    void onCaptionNotification(String meetingNumber, String participantUri, String participantName, String language, String oriSubTitle, String trsSubTitle, String oriSubTitleId, String oriSubTitleLang, String trsSubTitleId);

    void onAiFace(AIParam aiParam, boolean enable);

    void onMeetingMuteQuery(String requester, String reply);

    void onVideoStreamInfo(VideoStreamInfo videoStreamInfo);

    void onKickOut(int reason, int errorCode);

    void onInOutReminder(List<InOutMeetingInfo> paticipantsIn);

    void onMeetingOwnerChanged(String participantUri, boolean isOwner);

    void onMeetingForceHandDown();

    /** A danmaku command of the meeting: "push" shows its content over the video, another action clears it. */
    void onDanmaku(String action, String content, String location, String scroll, String fontSize,
            String backgroundAlpha, String backgroundRGB, String fontRGB, String scrollSpeed);
}
