package com.valvirex.sdk.module.rest.model;

import java.io.Serializable;

/** The servers the meeting backend names at login: where feedback logs go. */
public class ServerConfig implements Serializable {
    public String feedbackUrl;
}
