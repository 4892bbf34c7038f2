package com.valvirex.module.call.camera;

import android.content.Context;

/**
 * Stand-in for the call engine's native camera capture (a device path that is not available
 * here). It keeps what it is told: the camera, whether it is open or muted, the rotation, the
 * orientation degrees, the mirror flag and the video stream asked for, so VideoManager runs its
 * own code on it.
 */
public class CameraController {
    public int cameraId;
    public boolean opened;
    public boolean muted;
    public boolean mirrored;
    public int rotation;
    public int displayDegree;
    public int videoDegree;
    public String streamId;
    public int width;
    public int height;
    public int frameRate;

    public CameraController(Context context) {
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public int getCameraId() {
        return cameraId;
    }

    public void switchCamera(int cameraId) {
        this.cameraId = cameraId;
    }

    public void open() {
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public void release() {
        opened = false;
        streamId = null;
    }

    public boolean isOpened() {
        return opened;
    }

    public void mute() {
        muted = true;
    }

    public void unmute() {
        muted = false;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setOrientation(int displayDegree, int videoDegree) {
        this.displayDegree = displayDegree;
        this.videoDegree = videoDegree;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void requestVideoStream(String streamId, int width, int height, int frameRate) {
        this.streamId = streamId;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }
}
