package com.valvirex.sdk.otf;

/** The state of the meeting's recording. */
public enum RecordingState {
    IDLE, ACTIVE, FAILED
}
