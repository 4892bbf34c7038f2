package com.valvirex.module.call.data;

import java.util.HashSet;
import java.util.Set;

/**
 * Manages call session information of one outgoing or incoming call.
 */
public class CallSession {

    /**
     * Last known state of this call session.
     */
    private String mState;

    /**
     * Last known reason of this call session.
     */
    private String mReason;

    /**
     * The call index of this session.
     */
    public final int callIndex;

    /**
     * The remote party identification of this session.
     */
    public final String remote;

    /**
     * Returns the call direction, either incoming or outgoing.
     */
    public final int direction;

    /**
     * Returns the call mode.
     */
    private int callMode;

    /**
     * The display name of the remote party.
     */
    private String displayName;

    /**
     * Index of this call to replace.
     */
    private int replaceCallIndex;

    /**
     * Identifier of the remote meeting.
     */
    private String mMeetingId;

    /**
     * The set of participants of this call session.
     */
    private final Set<Participant> mParticipants;

    /**
     * The flag of microphone mute.
     */
    private boolean mMicMute;

    /**
     * The flag whether to mute video.
     */
    private boolean mVideoMute;

    /**
     * The flag whether this call session is accepted or not.
     */
    private boolean isAccepted = false;

    /**
     * The flag whether this call session supports subtitle language selection.
     */
    private boolean supportSubtitleLanguage;

    /**
     * The Vc number used in call.
     */
    private String vcNumber = "";

    /**
     * The event ID of the scheduled meeting if any.
     */
    private String scheduledEventId;

    /**
     * Tells this user is host of the meeting.
     */
    private boolean meetingHost;

    /**
     * Tells this user is owner of the meeting.
     */
    private boolean meetingOwner;

    /**
     * replaceCallIndex starts at -1 until a replacement index is set.
     */
    public CallSession(int callIndex, String remote, int direction, int callMode, String callState) {
        this.callIndex = callIndex;
        this.remote = remote;
        this.direction = direction;
        this.callMode = callMode;
        this.mState = callState;
        this.mParticipants = new HashSet<>();
        this.replaceCallIndex = -1;
    }

    /**
     * Returns the flag whether this session is an incoming call waiting for accept or reject.
     * 
     * @return true to wait, false else
     */
    public boolean isIncoming() {
        // Direction 1 is treated as incoming. Any state other than connected, idle or disconnected
        // counts as still waiting, and that includes a null state, because equals is called on the
        // constant.
        return direction == 1 && !"CALL_STATE_CONNECTED".equals(mState)
                && !"CALL_STATE_IDLE".equals(mState) && !"CALL_STATE_DISCONNECTED".equals(mState);
    }

    /**
     * Returns the flag whether this session is an outgoing call that is not yet connected or ended.
     *
     * @return true to wait, false else
     */
    public boolean isOutgoing() {
        // Direction 0 is treated as outgoing, with the same set of finished or connected states
        // excluded as in isIncoming.
        return direction == 0 && !"CALL_STATE_CONNECTED".equals(mState)
                && !"CALL_STATE_IDLE".equals(mState) && !"CALL_STATE_DISCONNECTED".equals(mState);
    }

    @Override
    public String toString() {
        // Display name, meeting and mute flags are not included in this text.
        StringBuilder callMsg = new StringBuilder(128);
        callMsg.append("callIndex= ").append(this.callIndex);
        callMsg.append(" callState= ").append(this.mState);
        callMsg.append(" remote= ").append(this.remote);
        callMsg.append(" callMode= ").append(this.callMode);
        callMsg.append(" direction= ").append(this.direction);
        callMsg.append(" reason= ").append(this.mReason);
        return callMsg.toString();
    }

    public int callMode() {
        return callMode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getReason() {
        return mReason;
    }

    public String getRemote() {
        return remote;
    }

    public int getReplaceCallIndex() {
        return replaceCallIndex;
    }

    public String getScheduledEventId() {
        return scheduledEventId;
    }

    public String getVcNumber() {
        return vcNumber;
    }

    public boolean isAccepted() {
        return isAccepted;
    }

    public boolean isMeetingHost() {
        return meetingHost;
    }

    public boolean isMeetingOwner() {
        return meetingOwner;
    }

    public boolean isMicMute() {
        return mMicMute;
    }

    public boolean isSupportSubtitleLanguage() {
        return supportSubtitleLanguage;
    }

    public boolean isVideoMute() {
        return mVideoMute;
    }

    public String meetingId() {
        return mMeetingId;
    }

    /**
     * Returns the live set, not a copy, so changes by the caller change this session. Duplicates
     * are decided by Participant's equals and hashCode.
     */
    public Set<Participant> participants() {
        return mParticipants;
    }

    public void setAccepted(boolean accepted) {
        isAccepted = accepted;
    }

    public void setCallMode(int callMode) {
        this.callMode = callMode;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMeetingHost(boolean meetingHost) {
        this.meetingHost = meetingHost;
    }

    public void setMeetingId(String meetingId) {
        this.mMeetingId = meetingId;
    }

    public void setMeetingOwner(boolean meetingOwner) {
        this.meetingOwner = meetingOwner;
    }

    public void setMicMute(boolean micMute) {
        this.mMicMute = micMute;
    }

    public void setReason(String reason) {
        this.mReason = reason;
    }

    public void setReplaceCallIndex(int replaceCallIndex) {
        this.replaceCallIndex = replaceCallIndex;
    }

    public void setScheduledEventId(String scheduledEventId) {
        this.scheduledEventId = scheduledEventId;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public void setSupportSubtitleLanguage(boolean supportSubtitleLanguage) {
        this.supportSubtitleLanguage = supportSubtitleLanguage;
    }

    /**
     * vcNumber starts as an empty string rather than null, but this setter accepts null.
     */
    public void setVcNumber(String vcNumber) {
        this.vcNumber = vcNumber;
    }

    public void setVideoMute(boolean videoMute) {
        this.mVideoMute = videoMute;
    }

    public String state() {
        return mState;
    }

    /**
     * Inverts the mute status of microphone.
     * 
     * @return true to mute, false else
     */
    public boolean switchMicMute() {
        // Flips the flag and returns the new value, so true means the microphone is now muted.
        return mMicMute = !mMicMute;
    }

    /**
     * Inverts the mute status of video.
     * 
     * @return true to mute, false else
     */
    public boolean switchVideoMute() {
        // Flips the flag and returns the new value, so true means video is now muted.
        return mVideoMute = !mVideoMute;
    }
}
