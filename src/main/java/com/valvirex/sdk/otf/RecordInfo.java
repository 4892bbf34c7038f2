/*
 * Immutable holder for the meeting number of a recording; the number is set only in the
 * constructor and exposed through the getter and toString.
 */
package com.valvirex.sdk.otf;

/**
 * 录制信息
 */
public class RecordInfo {

    private String meetingNumber;

    public RecordInfo(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    @Override
    public String toString() {
        return "RecodeInfo{" +
                "meetingNumber='" + meetingNumber + '\'' +
                '}';
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }
}
