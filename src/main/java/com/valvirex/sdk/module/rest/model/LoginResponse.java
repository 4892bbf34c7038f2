/*
 * Holds the account a login returns and lets it cross Android components as a Parcelable:
 * writeToParcel stores the whole object as one Serializable, and CREATOR reads it back and casts
 * it. SdkConfig.setLoginInfo copies its number, name, ids, key and both settings objects into the
 * stored settings, and NemoSDK hands it to the login callback.
 */
package com.valvirex.sdk.module.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvirex.sdk.otf.LoginResponseData;

import java.io.Serializable;

/** The account the meeting backend logged in: its call number, name, keys and settings. */
public class LoginResponse extends LoginResponseData implements Parcelable, Serializable {
    private long userId;
    private long deviceId;
    private int deviceType;
    private String callNumber;
    private String displayName;
    private String securityKey;
    private String matrixApplicationServer;
    /**
     * UserConfig and ServerConfig implement Serializable, which the parcel path needs, since
     * writeSerializable writes these nested objects along with this one.
     */
    private UserConfig userConfig;
    private ServerConfig serverConfig;

    public long getUserId() {
        return userId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public String getMatrixApplicationServer() {
        return matrixApplicationServer;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field, nested settings included, goes through Java serialization, so
        // describeContents can stay 0.
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel source) {
            return (LoginResponse) source.readSerializable();
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
