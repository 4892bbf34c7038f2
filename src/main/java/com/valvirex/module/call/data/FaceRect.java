package com.valvirex.module.call.data;

/**
 * Immutable face detection result; all fields are final and set once in the constructor.
 */
public class FaceRect {
    public final double faceX;
    public final double faceY;

    public final double  faceWidth;
    public final double  faceHeight;

    public final int   faceAge;
    public final double   faceMale;

    /**
     * create a new face rect
     *
     * @param faceX face rect x
     * @param faceY face rect y
     * @param faceWidth face rect width
     * @param faceHeight face rect height
     * @param faceAge face rect age
     * @param faceMale face rect male
     */
    public FaceRect(double faceX, double faceY, double faceWidth, double faceHeight, int faceAge, double faceMale) {
        this.faceX = faceX;
        this.faceY = faceY;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
        this.faceAge =faceAge;
        this.faceMale =faceMale;
    }

    @Override
    public String toString() {
        // Starts with Object's class name and hash. Age and the male value are left out of this
        // text.
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append("{faceX: ").append(faceX);
        sb.append(", faceY: ").append(faceY);
        sb.append(", faceWidth: ").append(faceWidth);
        sb.append(", faceHeight: ").append(faceHeight);
        sb.append("}");
        return sb.toString();
    }
}
