package com.valvirex.module.call.model;

/** The engine replaced a call by another index (the meeting moved the call). */
public class CallReplaceEvent {
    public int oldCallIndex;
    public int callIndex;
    public String remoteUri;
    public String meetingId;
}
