package com.valvirex.sdk.module.rest.model;

/** The server's answer to this user's sign-in; only its presence is read. */
public class SignResultResponse {
}
