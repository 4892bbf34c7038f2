/*
 * Mutable parameter bundle naming a questionnaire, a device and its type, a source with its id,
 * type and name, and a URL. It can be built empty and filled through setters, or filled in one
 * step by the seven-argument constructor, whose argument order follows the field order. toString
 * prints every field in that same order.
 */
package com.valvirex.sdk.model;

public class SignParams {

    private String questionnaireId;

    private String deviceId;

    private int deviceType;

    private String sourceId;

    /**
     * Both constructors leave this at 0 unless they are given a value: the initializer equals the
     * int default, and the full constructor overwrites it.
     */
    private int sourceType = 0;

    private String sourceName;

    private String url;

    public SignParams() {
    }

    /**
     * Stores each argument as given, with no checks, so null strings stay null and any int is
     * accepted.
     */
    public SignParams(String questionnaireId, String deviceId, int deviceType, String sourceId, int sourceType, String sourceName, String url) {
        this.questionnaireId = questionnaireId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourceName = sourceName;
        this.url = url;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getUrl() {
        return url;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "SignParams [questionnaireId=" + questionnaireId + ", deviceId=" + deviceId + ", deviceType=" + deviceType + ", sourceId=" + sourceId + ", sourceType=" + sourceType + ", sourceName=" + sourceName + ", url=" + url + "]";
    }

}
