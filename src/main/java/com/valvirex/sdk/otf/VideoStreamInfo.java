package com.valvirex.sdk.otf;

/** What the engine reports of one received video stream. */
public class VideoStreamInfo {
    public String remoteId;
    public int width;
    public int height;
}
