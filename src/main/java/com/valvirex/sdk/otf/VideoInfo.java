package com.valvirex.sdk.otf;

/** One video stream of the call, named by its remote id. */
public class VideoInfo {
    public String remoteID;

    public String remoteName;

    /** True for a shared content's stream rather than a participant's camera. */
    public boolean content;

    public String getRemoteID() {
        return remoteID;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public boolean isContent() {
        return content;
    }
}
