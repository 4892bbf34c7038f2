package com.valvirex.sdk.otf;

/**
 * Told how a login to the meeting backend ends. No built file calls it yet, so it declares no
 * members; its implementer's overrides name them.
 */
public interface ConnectNemoCallback {
}
