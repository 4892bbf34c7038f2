/*
 * Pairs a name string with a URL string through plain getters and setters; both stay null until
 * set.
 */
package com.android.cloud.basemodel.navigation;

public class Navigation {

    private String whiteNameEn;
    private String whiteUrl;

    public String getWhiteNameEn() {
        return whiteNameEn;
    }

    public String getWhiteUrl() {
        return whiteUrl;
    }

    public void setWhiteNameEn(String whiteNameEn) {
        this.whiteNameEn = whiteNameEn;
    }

    public void setWhiteUrl(String whiteUrl) {
        this.whiteUrl = whiteUrl;
    }
}
