/*
 * Public-field record of a call's recording status: the call index and URI, a display name,
 * whether this side owns the recording, a RecordingState and a reason text. toString prints every
 * field.
 */
package com.valvirex.sdk.model;

import com.valvirex.sdk.otf.RecordingState;

/**
 * Conference recording state.
 */

public class ConfRecordState {
    public int callIndex;
    public String callUri;
    /** whether this side owns the recording */
    public boolean isRecordingOwner;
    public String displayName;
    /**
     * Starts as null until assigned, and toString then prints null.
     */
    public RecordingState state;
    public String reason;

    @Override
    public String toString() {
        return "ConfRecordState{" +
                "callIndex=" + callIndex +
                ", callUri='" + callUri + '\'' +
                ", isRecordingOwner=" + isRecordingOwner +
                ", displayName='" + displayName + '\'' +
                ", state=" + state +
                ", reason='" + reason + '\'' +
                '}';
    }
}
