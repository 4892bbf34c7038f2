/*
 * Checks how the camera layer tracks the device camera, with camera info registered through
 * Robolectric's shadow camera and the display rotation set through the shadow display. One test
 * follows a session through open, stream request, mute, rotation and pause, reading private state
 * by reflection. The other checks the preview and video degrees for the back and front cameras at
 * different display rotations.
 */
package com.valvirex.module.call.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import com.valvirex.sdk.module.config.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call registers one camera id with its facing and sensor orientation; the manager sees
     * only the ids registered in that test.
     */
    private static void camera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    private void rotateDisplay(int rotation) {
        shadowOf(context.getSystemService(WindowManager.class).getDefaultDisplay()).setRotation(rotation);
    }

    @Test
    public void cameraFollowsOpenStreamMuteRotationAndPause() {
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        VideoManager video = new VideoManager(context, new SdkConfig(context, "token"));
        CameraController camera = ReflectionHelpers.getField(video, "cameraController");
        video.switchCamera(1);

        video.resume();
        assertTrue(video.isOpened());
        // the front camera on an upright display: preview mirrored to 90, video at 270
        assertEquals(90, (int) ReflectionHelpers.getField(camera, "displayDegree"));
        assertEquals(270, (int) ReflectionHelpers.getField(camera, "videoDegree"));

        // The frame rate 29.97 shows as 29 in the stream string, so the rate is cut to its whole
        // part.
        video.requestVideoStream("local", 1280, 720, 29.97f);
        assertEquals("local 1280x720@29", camera.getStream());
        video.mute();
        assertTrue(camera.isMuted());
        video.setRotation(3);
        assertEquals(3, (int) ReflectionHelpers.getField(camera, "rotation"));

        video.pause();
        assertFalse(video.isOpened());
    }

    @Test
    public void degreesFollowTheDisplayForEachFacing() {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        VideoManager video = new VideoManager(context, new SdkConfig(context, "token"));
        rotateDisplay(Surface.ROTATION_270);
        // Back camera at 90 with the display at 270: the expected 180 fits (90 − 270 + 360) % 360.
        assertEquals(180, video.getPreviewDegree(context, 0));
        assertEquals(270, video.getDisplayRotation(context));
        rotateDisplay(Surface.ROTATION_90);
        // Front camera at 270 with the display at 90: (270 + 90) % 360 is 0, and mirroring 0 gives
        // 0 again.
        assertEquals(0, video.getPreviewDegree(context, 1));
        video.switchCamera(1);
        // At display rotation 90 both cameras expect video degree 0: back (90 − 90) and front (270
        // + 90) % 360.
        assertEquals(0, video.getVideoDegree(context));
        video.switchCamera(0);
        assertEquals(0, video.getVideoDegree(context));
    }
}
