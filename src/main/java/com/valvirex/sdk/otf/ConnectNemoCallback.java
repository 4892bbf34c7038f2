package com.valvirex.sdk.otf;

/**
 * Told how a login to the meeting backend ends.
 */
public interface ConnectNemoCallback {
    void onSuccess(LoginResponseData data, boolean z);

    void onFailed(String s);

    void onNetworkTopologyDetectionFinished(LoginResponseData data);
}
