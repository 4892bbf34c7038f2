package app.scan;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.RawImageData;

/**
 * A barcode the scanner decoded, with the camera frame it was read from.
 */
public final class ScanResultBundle {
    public final Result result;
    public final Frame sourceData;

    public ScanResultBundle(Result result, Frame sourceData) {
        this.result = result;
        this.sourceData = sourceData;
    }

    /** One camera preview frame: its YUV image, image format and rotation in degrees. */
    public static final class Frame {
        public final RawImageData rawImage;
        public final int imageFormat;
        public final int rotation;

        public Frame(RawImageData rawImage, int imageFormat, int rotation) {
            this.rawImage = rawImage;
            this.imageFormat = imageFormat;
            this.rotation = rotation;
        }
    }
}
