package com.valvirex.sdk.otf;

/** The meeting backend's answer to a login; only its presence is read. */
public class LoginResponseData {
}
