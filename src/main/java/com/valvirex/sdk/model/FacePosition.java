package com.valvirex.sdk.model;

import java.io.Serializable;

/** Where one face stands in a video frame, as the engine reports it. */
public class FacePosition implements Serializable {
    public int x;
    public int y;
    public int width;
    public int height;
}
