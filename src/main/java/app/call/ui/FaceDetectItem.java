package app.call.ui;

/**
 * A call page as the face detection switch sees it: it takes the flag, and refresh() redraws it.
 */
public interface FaceDetectItem {
    void setFaceDetectEnabled(boolean enabled);

    void refresh();
}
