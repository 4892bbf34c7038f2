package com.valvirex.sdk.model;

/** One participant who came in ("in") or went out ("out") of the meeting. */
public class InOutMeetingInfo {
    public String name;
    public String type;
}
