/*
 * Holds the server's reply to a token login: an id, a success flag and a message kept as text, an
 * error code, and a LoginResponse payload in data. It is Parcelable so it can be handed between
 * Android components. The nested payload goes through LoginResponse's own Parcelable code.
 */
package com.valvirex.sdk.module.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoginByTokenResponse implements Parcelable, Serializable {

    private String longId;

    /**
     * Kept as a String, so callers compare its text rather than test a boolean.
     */
    private String success;

    private String message;

    private LoginResponse data;

    private String errorCode;

    /**
     * Only constructor, so instances come from a Parcel via CREATOR. LoginResponse's class loader
     * is passed so readParcelable can find that class when rebuilding data.
     */
    public LoginByTokenResponse(Parcel in) {
        this.longId = in.readString();
        this.success = in.readString();
        this.message = in.readString();
        this.data = in.readParcelable(LoginResponse.class.getClassLoader());
        this.errorCode = in.readString();
    }

    @Override
    public String toString() {
        return "LoginByTokenResponse{" +
                "longId='" + longId + '\'' +
                ", success='" + success + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.longId);
        dest.writeString(this.success);
        dest.writeString(this.message);
        // writeParcelable writes a null marker when data is null, and readParcelable then gives
        // back null. Field order must match the constructor's reads.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.errorCode);
    }

    public static final Parcelable.Creator<LoginByTokenResponse> CREATOR = new Parcelable.Creator<LoginByTokenResponse>() {
        @Override
        public LoginByTokenResponse createFromParcel(Parcel source) {
            return new LoginByTokenResponse(source);
        }

        @Override
        public LoginByTokenResponse[] newArray(int size) {
            return new LoginByTokenResponse[size];
        }
    };

    public LoginResponse getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getLongId() {
        return longId;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public void setData(LoginResponse data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setLongId(String longId) {
        this.longId = longId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
