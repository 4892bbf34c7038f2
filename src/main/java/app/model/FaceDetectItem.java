package app.model;

/**
 * The style a StyledText carries over its range.
 */
public class FaceDetectItem {
}
