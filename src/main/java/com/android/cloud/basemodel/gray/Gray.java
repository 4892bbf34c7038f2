/*
 * Holds four string values (a begin time, an end time and two grey flags) with plain getters and
 * setters; nothing here parses the times or checks the flags, and each field is null until set.
 */
package com.android.cloud.basemodel.gray;

public class Gray {
    private String beginTime;
    private String endTime;
    private String ifGrey;
    private String isGlobalGrey;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIfGrey() {
        return ifGrey;
    }

    public String getIsGlobalGrey() {
        return isGlobalGrey;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIfGrey(String ifGrey) {
        this.ifGrey = ifGrey;
    }

    public void setIsGlobalGrey(String isGlobalGrey) {
        this.isGlobalGrey = isGlobalGrey;
    }
}
