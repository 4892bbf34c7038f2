/*
 * Mutable data of a started vote: endAuto, duration, conference name and number, meeting and
 * questionnaire ids, vote type, supportFace, processType, and three URLs, two of them with
 * matching prop strings. Every getter returns its stored field unchanged, except getNewWebViewUrl,
 * which falls back to webViewUrl when newWebViewUrl is empty. toString prints the raw fields, so
 * it shows the stored newWebViewUrl rather than that fallback.
 */
package com.valvirex.sdk.model;

import android.text.TextUtils;

/**
 * Data of a started vote.
 */
public class VoteStartResponse {

    private boolean endAuto;
    private int duration;
    private String conferenceName;
    private int voteType;
    private String webViewUrl;
    private String questionnaireId;
    private String meetingId;
    private boolean supportFace;

    private String url;

    private String conferenceNo;

    private String newWebViewUrl;
    private String processType;

    private String urlProp;
    private String newWebViewUrlProp;

    public String getConferenceName() {
        return conferenceName;
    }

    public String getConferenceNo() {
        return conferenceNo;
    }

    public int getDuration() {
        return duration;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getNewWebViewUrl() {
        // TextUtils.isEmpty treats both null and a zero-length string as empty. With newWebViewUrl
        // null and webViewUrl "w", this returns "w"; with newWebViewUrl "n", it returns "n"
        // whatever webViewUrl holds.
        return TextUtils.isEmpty(newWebViewUrl) ? webViewUrl : newWebViewUrl;
    }

    /**
     * Has no fallback: it returns newWebViewUrlProp as stored even when that is empty, and never
     * consults urlProp.
     */
    public String getNewWebViewUrlProp() {
        return newWebViewUrlProp;
    }

    public String getProcessType() {
        return processType;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlProp() {
        return urlProp;
    }

    public int getVoteType() {
        return voteType;
    }

    /**
     * Returns the stored value only and ignores newWebViewUrl, unlike getNewWebViewUrl.
     */
    public String getWebViewUrl() {
        return webViewUrl;
    }

    public boolean isEndAuto() {
        return endAuto;
    }

    public boolean isSupportFace() {
        return supportFace;
    }

    public void setConferenceName(String conferenceName) {
        this.conferenceName = conferenceName;
    }

    public void setConferenceNo(String conferenceNo) {
        this.conferenceNo = conferenceNo;
    }

    /**
     * The argument is stored in duration unchanged.
     */
    public void setDuration(int time) {
        this.duration = time;
    }

    public void setEndAuto(boolean endAuto) {
        this.endAuto = endAuto;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setNewWebViewUrl(String newWebViewUrl) {
        this.newWebViewUrl = newWebViewUrl;
    }

    public void setNewWebViewUrlProp(String newWebViewUrlProp) {
        this.newWebViewUrlProp = newWebViewUrlProp;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }


    public void setSupportFace(boolean supportFace) {
        this.supportFace = supportFace;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlProp(String urlProp) {
        this.urlProp = urlProp;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    /**
     * Prints the stored fields, so newWebViewUrl appears as null or empty even in cases where
     * getNewWebViewUrl would return webViewUrl.
     */
    @Override
    public String toString() {
        return "VoteStartResponse{" +
                "endAuto=" + endAuto +
                ", duration=" + duration +
                ", conferenceName='" + conferenceName + '\'' +
                ", voteType=" + voteType +
                ", webViewUrl='" + webViewUrl + '\'' +
                ", questionnaireId='" + questionnaireId + '\'' +
                ", meetingId='" + meetingId + '\'' +
                ", supportFace=" + supportFace +
                ", url='" + url + '\'' +
                ", conferenceNo='" + conferenceNo + '\'' +
                ", newWebViewUrl='" + newWebViewUrl + '\'' +
                ", processType='" + processType + '\'' +
                ", urlProp='" + urlProp + '\'' +
                ", newWebViewUrlProp='" + newWebViewUrlProp + '\'' +
                '}';
    }
}
