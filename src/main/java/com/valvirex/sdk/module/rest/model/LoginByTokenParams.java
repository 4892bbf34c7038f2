/*
 * Carries the account, auth code and device description for a token login as a mutable bean that
 * can be passed between Android components as a Parcelable and also written with Java
 * serialization. Callers fill it through the setters and read it through the getters.
 * writeToParcel and the Parcel constructor move the thirteen fields in one fixed order, and
 * CREATOR rebuilds an instance from a Parcel.
 */
package com.valvirex.sdk.module.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoginByTokenParams implements Parcelable, Serializable {
    private String account;

    private String authCode;

    private String deviceSn;

    private String deviceDisplayName;
    /**
     * deviceType, cores and freq are primitives, so an unset bean parcels them as 0, never null.
     */
    private int deviceType;
    private String model;
    private String cpu;
    private int cores;
    private int freq;

    private String deviceToken;
    private String softVersion;
    private String hardVersion;
    private String packageName;

    /**
     * No-argument constructor for building through setters; every String starts as null and every
     * int as 0.
     */
    public LoginByTokenParams() {
    }

    @Override
    public String toString() {
        // Prints every field by name, and a null String shows as the text null inside the quotes,
        // e.g. account='null'.
        return "LoginByTokenParams{" +
                "account='" + account + '\'' +
                ", authCode='" + authCode + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", deviceDisplayName='" + deviceDisplayName + '\'' +
                ", deviceType=" + deviceType +
                ", model='" + model + '\'' +
                ", cpu='" + cpu + '\'' +
                ", cores=" + cores +
                ", freq=" + freq +
                ", deviceToken='" + deviceToken + '\'' +
                ", softVersion='" + softVersion + '\'' +
                ", hardVersion='" + hardVersion + '\'' +
                ", packageName='" + packageName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parceled content carries no flagged special objects such as file
        // descriptors; only Strings and ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: 10 Strings and 3 ints, interleaved. A Parcel carries no
        // field names, so the Parcel constructor must read in exactly this order. A new field has
        // to go at the same position in both places.
        dest.writeString(this.account);
        dest.writeString(this.authCode);
        dest.writeString(this.deviceSn);
        dest.writeString(this.deviceDisplayName);
        dest.writeInt(this.deviceType);
        dest.writeString(this.model);
        dest.writeString(this.cpu);
        dest.writeInt(this.cores);
        dest.writeInt(this.freq);
        dest.writeString(this.deviceToken);
        dest.writeString(this.softVersion);
        dest.writeString(this.hardVersion);
        dest.writeString(this.packageName);
    }

    /**
     * Reads back in the order writeToParcel wrote. A mismatch would shift every following value
     * into the wrong field.
     */
    public LoginByTokenParams(Parcel in) {
        this.account = in.readString();
        this.authCode = in.readString();
        this.deviceSn = in.readString();
        this.deviceDisplayName = in.readString();
        this.deviceType = in.readInt();
        this.model = in.readString();
        this.cpu = in.readString();
        this.cores = in.readInt();
        this.freq = in.readInt();
        this.deviceToken = in.readString();
        this.softVersion = in.readString();
        this.hardVersion = in.readString();
        this.packageName = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray gives typed arrays of
     * this class when unparceling.
     */
    public static final Parcelable.Creator<LoginByTokenParams> CREATOR = new Parcelable.Creator<LoginByTokenParams>() {
        @Override
        public LoginByTokenParams createFromParcel(Parcel source) {
            return new LoginByTokenParams(source);
        }

        @Override
        public LoginByTokenParams[] newArray(int size) {
            return new LoginByTokenParams[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getCores() {
        return cores;
    }

    public String getCpu() {
        return cpu;
    }

    public String getDeviceDisplayName() {
        return deviceDisplayName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getFreq() {
        return freq;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public String getModel() {
        return model;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCores(int cores) {
        this.cores = cores;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setDeviceDisplayName(String deviceDisplayName) {
        this.deviceDisplayName = deviceDisplayName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }
}
