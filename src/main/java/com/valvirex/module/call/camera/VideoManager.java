/*
 * Drives the call's local camera by forwarding lifecycle, mute, stream and mirror requests to a
 * CameraController, and by keeping it told how the display is rotated. As an
 * OrientationEventListener, it turns sensor events into display-rotation checks and pushes a new
 * preview degree and video degree pair through sendOrientation. resume opens the camera and
 * enables the listener, while pause and close shut the camera and disable it. lastRotation is
 * shared between rotationChanged and onOrientationChanged, so only real display turns are
 * forwarded.
 */
package com.valvirex.module.call.camera;

import android.content.Context;
import android.hardware.Camera;
import android.log.L;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.valvirex.sdk.module.config.ConfigInterface;
import com.valvirex.sdk.otf.NemoSDK;

public class VideoManager extends OrientationEventListener {

    private static final String TAG = "CameraHelper";

    private boolean active;
    private Context context;
    /**
     * Starts at -1, a value getDisplayRotation never returns, so the first rotationChanged call
     * always reports a change.
     */
    private int lastRotation = -1;
    private CameraController cameraController;

    /**
     * The camera starts on the SDK default id, and the VideoDumper singleton is initialised with
     * the context before it is enabled from the config flag.
     */
    public VideoManager(Context context, ConfigInterface configInterface) {
        super(context);
        cameraController = new CameraController(context);
        cameraController.setCameraId(NemoSDK.defaultCameraId());
        this.context = context;
        VideoDumper.getInstance().init(this.context);
        VideoDumper.getInstance().setEnabled(configInterface.isVideoDumpEnabled());
    }

    /**
     * Compares the current display rotation with the last one seen and stores the new value, so
     * repeated sensor events at the same rotation return false.
     */
    private boolean rotationChanged() {
        int rotation = getDisplayRotation(context);
        if (rotation != lastRotation) {
            lastRotation = rotation;
            return true;
        }
        return false;
    }

    /**
     * Closes and releases the camera, then disables sensor callbacks so no further orientation
     * events reach the controller.
     */
    public void close() {

        L.i(TAG, "close called");
        cameraController.close();
        cameraController.release();
        active = false;
        disable();
    }

    public void setRotation(int rotation) {
        androidx.activity.b.m("setRotation: ", rotation, TAG);
        if (cameraController != null) {
            cameraController.setRotation(rotation);
        }
    }

    public void unmute() {
        L.i(TAG, "unmute camera called");
        cameraController.unmute();
    }

    /**
     * Unlike close, this leaves the active flag and the sensor listener untouched.
     */
    public void destroy() {
        L.i(TAG, "destroy called");
        cameraController.release();
        cameraController.close();
    }

    /**
     * Sends the orientation at once so the reopened camera has current degrees before any sensor
     * event arrives; lastRotation is not updated here.
     */
    public void resume() {
        cameraController.open();
        enable();
        sendOrientation();
    }

    public void pause() {
        cameraController.close();
        disable();
    }

    /**
     * After this the context is null, so no method that reads it should be called again.
     */
    public void release() {
        close();
        context = null;
    }

    public void sendOrientation () {
        int displayRotation = getPreviewDegree(context, cameraController.getCameraId());
        int videoDegree = getVideoDegree(context);
        L.i(String.format("CameraOrientationListener send orientation event, displayDegree:%d, videoDegree:%d", displayRotation, videoDegree));
        cameraController.setOrientation(displayRotation, videoDegree);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (ORIENTATION_UNKNOWN == orientation) {
            return;
        }
        // Orientation is only forwarded while the system auto-rotate setting is 1; otherwise the
        // display does not turn and the degrees stay as last sent.
        if (android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            if (rotationChanged()) {
                sendOrientation();
            }
        }
    }

    public void switchCamera(int camera) {
        L.i(TAG, "switchCamera called");
        cameraController.switchCamera(camera);
    }

    public void requestVideoStream(String localPkgId, int localWidth, int localHeight, float localFrameRate) {
        // The frame rate is truncated, not rounded, so 29.97 becomes 29.
        int localFrameRateInt = Float.valueOf(localFrameRate).intValue();
        L.i(TAG, "requestVideoStream called, localSourceId=" + localPkgId + ",localWidth="
                + localWidth + ",localHeight=" + localHeight + ",localFrameRate=" + localFrameRateInt);
        cameraController.requestVideoStream(localPkgId, localWidth, localHeight, localFrameRateInt);
    }

    public void mute() {
        L.i(TAG, "mute camera called");
        cameraController.mute();
    }

    /**
     * If getCameraInfo throws, the default-constructed info is used. Example: front camera at 270
     * with display at 90 gives (270 + 90) % 360 = 0; back camera at 90 with display at 90 gives
     * (360 - 90 + 90) % 360 = 0.
     */
    public int getVideoDegree(Context context) {
        Camera.CameraInfo aSCameraInfo = new Camera.CameraInfo();
        int degrees = 0;
        try {
            Camera.getCameraInfo(cameraController.getCameraId(), aSCameraInfo);
        } catch (RuntimeException e) {
            e.printStackTrace();
            L.e("Get camera info error.", e);
        }
        degrees = getDisplayRotation(context);
        if (aSCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (aSCameraInfo.orientation + degrees) % 360;
        } else {
            return (360 - degrees + aSCameraInfo.orientation) % 360;
        }
    }

    public void setMirrored(boolean isMirrored) {
        cameraController.setMirrored(isMirrored);
    }

    /**
     * Converts the Surface rotation constant into degrees; any other value leaves 0.
     */
    public int getDisplayRotation(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        int rotation = manager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        return degrees;
    }

    public int getPreviewDegree(Context context, int cameraID) {
        // We need to consider the orientation
        // First we need to know the camera we are using
        Camera.CameraInfo rotateInfo = new Camera.CameraInfo();
        int rotate = 0;
        try {
            Camera.getCameraInfo(cameraID, rotateInfo);
        } catch (RuntimeException e) {
            e.printStackTrace();
            L.e("Get camera info error.", e);
        }
        // Display rotation in degrees (0, 90, 180, 270)
        int degrees = getDisplayRotation(context);
        // Example: front camera at 270 with display at 0 gives 270, then (360 - 270) % 360 = 90;
        // back camera at 90 with display at 270 gives (90 - 270 + 360) % 360 = 180.
        if (rotateInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotate = (rotateInfo.orientation + degrees) % 360;
            rotate = (360 - rotate) % 360;  // compensate the mirror
        } else { // back-facing
            rotate = (rotateInfo.orientation - degrees + 360) % 360;
        }
        return rotate;
    }

    public int getCameraId() {
        return cameraController.getCameraId();
    }

    public boolean isOpened() {
        return cameraController.isOpened();
    }
}
