package com.valvirex.sdk.otf;

/** One participant of the call's roster. */
public class Roster {
    public int participantId;
    public String deviceId;
    public String deviceName;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
