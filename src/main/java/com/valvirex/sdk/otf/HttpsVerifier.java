package com.valvirex.sdk.otf;

import javax.net.ssl.HostnameVerifier;

/** Checks the meeting backend's HTTPS host names; set on HttpsVerifierManager, used by the login. */
public interface HttpsVerifier extends HostnameVerifier {
}
