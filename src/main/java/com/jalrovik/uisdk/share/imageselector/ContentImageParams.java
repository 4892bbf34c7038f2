package com.jalrovik.uisdk.share.imageselector;

import java.io.Serializable;

/**
 * An image of the share picker with its selection state; it travels through a Parcel serialized.
 */
public class ContentImageParams implements Serializable {
    public final ImageParams imageParams;
    /** The images come to the viewer chosen. */
    public boolean selected = true;

    public ContentImageParams(ImageParams imageParams) {
        this.imageParams = imageParams;
    }
}
