package com.valvirex.sdk.otf;

/** One video stream of the call, named by its remote id. */
public class VideoInfo {
    public String remoteID;

    public String remoteName;

    public String getRemoteID() {
        return remoteID;
    }

    public String getRemoteName() {
        return remoteName;
    }
}
