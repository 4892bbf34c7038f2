package com.valvirex.sdk.model;

/** The server's notice that a published answer sheet stopped; only its presence is read. */
public class PublishStopResponse {
}
