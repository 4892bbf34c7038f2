package com.valvirex.sdk.model;

import java.io.Serializable;

/** Where one face stands in a video frame (its pixels), as the engine reports it. */
public class FacePosition implements Serializable {
    /** The face's id, which the backend's face library names. */
    public long faceId;
    public int x;
    public int y;
    public int width;
    public int height;
}
