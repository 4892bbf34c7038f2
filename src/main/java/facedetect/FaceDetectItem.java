package facedetect;

import android.app.Activity;

/**
 * The image viewer's helper, bound to its screen.
 */
public final class FaceDetectItem {
    public final Activity activity;

    public FaceDetectItem(Activity activity) {
        this.activity = activity;
    }
}
