/*
 * Holds the account's media settings from login; it is Serializable so it rides inside
 * LoginResponse's parcel, and SdkConfig stores the whole object at login.
 */
package com.valvirex.sdk.module.rest.model;

import java.io.Serializable;

/** The account's media settings, as the meeting backend gives them at login. */
public class UserConfig implements Serializable {
    private boolean enableBulkRoster;
    private String mediaConfig;
    private boolean enableFaceDetect;
    private String remoteSDKConfig;

    public boolean isEnableBulkRoster() {
        return enableBulkRoster;
    }

    public String getMediaConfig() {
        return mediaConfig;
    }

    public boolean getEnableFaceDetect() {
        return enableFaceDetect;
    }

    public String getRemoteSDKConfig() {
        return remoteSDKConfig;
    }
}
