/*
 * Holds an access token and its expiry, both as strings; expire starts as an empty string while
 * accessToken starts null.
 */
package com.android.cloud.addressbook.model.trxf;

/**
 * 签名
 */

public class DjToken {
    private String accessToken;
    private String expire = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpire() {
        return expire;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
}
