package com.jalrovik.uisdk.share.whiteboard.message;

/** The whiteboard's pens: an opaque pen, a translucent marker and the eraser. */
public enum PenType {
    OPAQUE, TRANSLUCENT, ERASER
}
