/*
 * Holds a version string and three string-to-string maps, one for each locale name, each with a
 * plain getter and setter.
 */
package com.jalrovik.uisdk.bean;

import java.util.Map;

public class ErrorCode {
    /**
     * No field is initialized, so each getter returns null until its setter runs; the setters
     * store the map they are given, not a copy.
     */
    private Map<String, String> en_US;
    private String version;
    private Map<String, String> zh_CN;
    private Map<String, String> zh_TW;

    public Map<String, String> getEn_US() {
        return this.en_US;
    }

    public String getVersion() {
        return this.version;
    }

    public Map<String, String> getZh_CN() {
        return this.zh_CN;
    }

    public Map<String, String> getZh_TW() {
        return this.zh_TW;
    }

    public void setEn_US(Map<String, String> map) {
        this.en_US = map;
    }

    public void setVersion(String str) {
        this.version = str;
    }

    public void setZh_CN(Map<String, String> map) {
        this.zh_CN = map;
    }

    public void setZh_TW(Map<String, String> map) {
        this.zh_TW = map;
    }
}
