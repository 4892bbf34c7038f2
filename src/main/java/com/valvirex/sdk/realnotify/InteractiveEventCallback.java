package com.valvirex.sdk.realnotify;

/**
 * Told of a meeting's votes, answers and sign-ins. No built file calls it yet, so it declares no
 * members; its implementer's overrides name them.
 */
public interface InteractiveEventCallback {
}
