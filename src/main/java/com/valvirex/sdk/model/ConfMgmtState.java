/*
 * Public-field record of a participant's conference-management state for one call. It holds a
 * role, an operation, several disable flags and text fields such as the chairman URI and a reason.
 * It has no logic beyond toString.
 */
package com.valvirex.sdk.model;

/**
 * Conference management state of a participant.
 */
public class ConfMgmtState {

    public int callIndex;
    public String operation;
    public int confRole;
    /** whether mute is disabled */
    public boolean muteIsDisabled;
    /** whether fecc is disabled */
    public boolean feccIsDisabled;
    /** whether content is disabled */
    public boolean contentIsDisabled;
    public String chairmanUri;
    public String uriReason;
    /**
     * Held as a String rather than a boolean, so checks on it must compare text.
     */
    public String isMuteSpeaker;
    public String reName;

    public boolean pictureIsDisabled;

    public boolean recordIsDisabled;

    public boolean whiteboardIsDisabled;

    public boolean annotationIsDisabled;

    @Override
    public String toString() {
        // Covers the fields up to reName only; the picture, record, whiteboard and annotation
        // flags do not appear in this text.
        return "ConfMgmtState{" +
                "callIndex=" + callIndex +
                ", operation='" + operation + '\'' +
                ", confRole=" + confRole +
                ", muteIsDisabled=" + muteIsDisabled +
                ", feccIsDisabled=" + feccIsDisabled +
                ", contentIsDisabled=" + contentIsDisabled +
                ", chairmanUri='" + chairmanUri + '\'' +
                ", uriReason='" + uriReason + '\'' +
                ", isMuteSpeaker='" + isMuteSpeaker + '\'' +
                ", reName='" + reName + '\'' +
                '}';
    }
}
