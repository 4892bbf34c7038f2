/*
 * Adapter for NemoSDKListener in which every overridden callback has an empty body, so a subclass
 * can override only the events it needs while the rest are dropped. The class is not abstract, so
 * it implements every abstract method of the interface and can be created directly as a listener
 * that does nothing.
 */
package com.valvirex.sdk.otf;

import com.valvirex.sdk.model.AICaptionInfo;
import com.valvirex.sdk.model.AIParam;
import com.valvirex.sdk.model.BulkRosterWrapper;
import com.valvirex.sdk.model.ConfMgmtState;
import com.valvirex.sdk.model.ConfRecordState;
import com.valvirex.sdk.model.InOutMeetingInfo;

import java.util.List;

public class SimpleNemoSDkListener implements NemoSDKListener {

    /**
     * Nothing happens here, so an override gains nothing by calling super.
     */
    @Override
    public void onCallStateChange(CallState callState, String uri, String reason) {

    }

    @Override
    public void onCallInvite(CallState autoAnswerCall, int callMode, String inviteNumber, String inviteName) {

    }


    @Override
    public void onVideoStatusChange(int result) {

    }

    @Override
    public void onMeetingHostChanged(String participantUri, boolean isHost) {

    }

    /**
     * onBulkRosterChange and onRosterChange are separate callbacks with separate empty bodies, so
     * overriding one does not handle the other.
     */
    @Override
    public void onBulkRosterChange(BulkRosterWrapper bulkRosterWrapper) {
    }

    @Override
    public void onConfMgmtStateChanged(ConfMgmtState state) {

    }

    @Override
    public void onRosterChange(RosterWrapper rosterWrapper) {

    }

    @Override
    public void onSpeakerChanged(List<Speaker> activeSpeakers) {

    }

    @Override
    public void onHowlingDetected(boolean enable) {

    }

    @Override
    public void onRecordStatusNotification(ConfRecordState confRecordState) {

    }

    @Override
    public void onMeetingLocked(String nemoId, boolean locked) {

    }

    @Override
    public void onIMNotification(int messageType, String messageId, String message) {

    }

    @Override
    public void onVideoDataSourceChange(List<VideoInfo> mediaDataInfo, boolean dataSource) {

    }

    @Override
    public void onDualStreamStateChange(NemoDualState state, String currentPresenterId, int dualStreamVideoSrc) {

    }

    @Override
    public void onNetworkIndicatorLevel(int level) {

    }

    @Override
    public void onAiCaption(AICaptionInfo aiCaption) {

    }

    /**
     * Caption data arrives as nine separate strings in this order; nothing here checks or parses
     * them.
     */
    @Override
    public void onCaptionNotification(String meetingNumber, String participantUri, String participantName, String language, String oriSubTitle, String trsSubTitle, String oriSubTitleId, String oriSubTitleLang, String trsSubTitleId) {

    }

    @Override
    public void onAiFace(AIParam aiParam, boolean enable) {

    }

    @Override
    public void onMeetingMuteQuery(String requester, String reply) {

    }

    @Override
    public void onVideoStreamInfo(VideoStreamInfo videoStreamInfo) {

    }

    /**
     * The kick-out reason and error code are dropped here unless a subclass overrides this method.
     */
    @Override
    public void onKickOut(int reason, int errorCode) {

    }

    @Override
    public void onInOutReminder(List<InOutMeetingInfo> paticipantsIn) {
    }

    @Override
    public void onMeetingOwnerChanged(String participantUri, boolean isOwner) {

    }

    @Override
    public void onMeetingForceHandDown() {

    }

    /**
     * Danmaku events arrive as nine strings, including the font and colour values, and are dropped
     * unless a subclass overrides this method.
     */
    @Override
    public void onDanmaku(String action, String content, String location, String scroll, String fontSize,
            String backgroundAlpha, String backgroundRGB, String fontRGB, String scrollSpeed) {
    }

}
