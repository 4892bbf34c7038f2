package com.valvirex.sdk.otf;

/** Told whether the meeting SDK started: success, or the failure's code and message. */
public interface NemoSDKInitCallBack {
    void nemoSdkInitSuccess();

    void nemoSdkInitFail(String errorCode, String errorMessage);
}
