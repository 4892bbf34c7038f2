package com.valvirex.module.call.data;

/** An incoming call as the engine reports it: who calls, how, and what the caller appended. */
public class CallInfo {
    private String remoteURI;
    private int callMode;
    private String callState;
    /** The caller's JSON, holding "caller_number". */
    private String append;
    /** The meeting's JSON, holding "displayNum". */
    private String commonStr;
    private String callerNumber;
    private String displayNum;

    public CallInfo(String remoteURI, int callMode, String callState, String append, String commonStr) {
        this.remoteURI = remoteURI;
        this.callMode = callMode;
        this.callState = callState;
        this.append = append;
        this.commonStr = commonStr;
    }

    public String getRemoteURI() {
        return remoteURI;
    }

    public int getCallMode() {
        return callMode;
    }

    public String getCallState() {
        return callState;
    }

    public String getAppend() {
        return append;
    }

    public String getCommonStr() {
        return commonStr;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public String getDisplayNum() {
        return displayNum;
    }

    public void setDisplayNum(String displayNum) {
        this.displayNum = displayNum;
    }
}
