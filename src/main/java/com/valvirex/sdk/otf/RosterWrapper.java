package com.valvirex.sdk.otf;

/**
 * The call's roster as the SDK hands it to the call pages.
 */
public class RosterWrapper {
}
