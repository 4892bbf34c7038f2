package com.serenegiant.usb;

import android.os.Parcel;

/**
 * Stands in for the UVC camera library's Size (not served by any registry here): one frame size
 * of a USB camera, read back from a parcel.
 */
public class Size {

    public final int type;
    public final int frameType;
    public final int index;
    public final int width;
    public final int height;

    public Size(Parcel source) {
        type = source.readInt();
        frameType = source.readInt();
        index = source.readInt();
        width = source.readInt();
        height = source.readInt();
    }
}
