package com.valvirex.sdk.model;

/**
 * The whiteboard share state the meeting reports: action "start" or "stop", and the board's
 * websocket url.
 */
public class ResourceShareStartData {
    private String action;
    private String url;

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }
}
