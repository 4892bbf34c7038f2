/*
 * Mutable data of a stopped vote: conference number, meeting and questionnaire ids, vote type, and
 * an end time held as the long endUtcTime. The getters and setters pass values through unchanged.
 * toString lists the same five fields, in a different order from their declarations.
 */
package com.valvirex.sdk.model;

/**
 * Data of a stopped vote.
 */
public class VoteStopResponse {

    private String conferenceNo;
    private long endUtcTime;
    private String meetingId;
    private String questionnaireId;
    private int voteType;

    public String getConferenceNo() {
        return conferenceNo;
    }

    /**
     * Returned as a plain long with no conversion; it is 0 if never set.
     */
    public long getEndUtcTime() {
        return endUtcTime;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setConferenceNo(String conferenceNo) {
        this.conferenceNo = conferenceNo;
    }

    public void setEndUtcTime(long endUtcTime) {
        this.endUtcTime = endUtcTime;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }


    @Override
    public String toString() {
        return "VoteStopResponse{" +
                "endUtcTime=" + endUtcTime +
                ", voteType=" + voteType +
                ", questionnaireId='" + questionnaireId + '\'' +
                ", meetingId='" + meetingId + '\'' +
                ", conferenceNo='" + conferenceNo + '\'' +
                '}';
    }
}
