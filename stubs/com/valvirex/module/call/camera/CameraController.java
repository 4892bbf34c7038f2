package com.valvirex.module.call.camera;

import android.content.Context;

/**
 * Stand-in for the call engine's camera capture (it feeds the native engine's video source, which
 * is not available here). It keeps what it is told: the camera, whether it is open or muted, the
 * rotation and orientation, the mirror flag and the stream the engine asked for.
 */
public class CameraController {
    private int cameraId;
    private boolean opened;
    private boolean muted;
    private boolean mirrored;
    private int rotation;
    private int displayDegree;
    private int videoDegree;
    /** The requested stream as "sourceId widthxheight@fps", or null. */
    private String stream;

    public CameraController(Context context) {
    }

    public synchronized void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public synchronized int getCameraId() {
        return cameraId;
    }

    public synchronized void open() {
        opened = true;
    }

    public synchronized void close() {
        opened = false;
    }

    public synchronized void release() {
        stream = null;
    }

    public synchronized boolean isOpened() {
        return opened;
    }

    public synchronized void mute() {
        muted = true;
    }

    public synchronized void unmute() {
        muted = false;
    }

    public synchronized boolean isMuted() {
        return muted;
    }

    public synchronized void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public synchronized void setOrientation(int displayDegree, int videoDegree) {
        this.displayDegree = displayDegree;
        this.videoDegree = videoDegree;
    }

    public synchronized void switchCamera(int cameraId) {
        this.cameraId = cameraId;
    }

    public synchronized void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public synchronized void requestVideoStream(String sourceId, int width, int height, int frameRate) {
        stream = sourceId + " " + width + "x" + height + "@" + frameRate;
    }

    public synchronized String getStream() {
        return stream;
    }
}
