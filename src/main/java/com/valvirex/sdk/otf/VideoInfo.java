package com.valvirex.sdk.otf;

/** One video stream of the call, with the members the built files call so far. */
public class VideoInfo {
    public String remoteID;

    public String getRemoteID() {
        return remoteID;
    }
}
