/*
 * Wraps ZXing's Aztec detector for one image and copies each detection into the app's own
 * AztecDetectorResult, field by field, so that callers never handle the library's result type.
 */
package m4;

import com.google.zxing.NotFoundException;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.BitMatrix;

import barcode.aztec.AztecDetectorResult;

/**
 * ZXing's Aztec Detector (a final class), handing its detection on as barcode.aztec.AztecDetectorResult.
 */
public final class a_2 {
    private final Detector detector;

    public a_2(BitMatrix image) {
        detector = new Detector(image);
    }

    public AztecDetectorResult a(boolean isMirror) throws NotFoundException {
        // When no symbol is found, detect throws NotFoundException out of a, and no result is
        // built.
        com.google.zxing.aztec.AztecDetectorResult found = detector.detect(isMirror);
        return new AztecDetectorResult(found.getBits(), found.getPoints(), found.isCompact(),
                found.getNbDatablocks(), found.getNbLayers());
    }
}
