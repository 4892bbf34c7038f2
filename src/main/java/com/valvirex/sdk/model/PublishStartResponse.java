package com.valvirex.sdk.model;

/** The server's notice that a published answer sheet started; only its presence is read. */
public class PublishStartResponse {
}
