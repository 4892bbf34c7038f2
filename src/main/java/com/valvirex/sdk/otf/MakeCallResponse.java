package com.valvirex.sdk.otf;

/** Told that a call placed with NemoSDK.makeCall has connected. */
public interface MakeCallResponse {
    void onCallSuccess();
}
