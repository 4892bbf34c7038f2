/*
 * Encodes text with ZXing's AztecWriter, draws it into a 120 px image and decodes it with this
 * package's AztecReader. It checks the text, the format, four result points and four callback
 * reports. A blank image must throw NotFoundException.
 */
package barcode.aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AztecReaderTest {
    /** Draws the code 4 pixels a module with a white margin, or a blank image for null. */
    private static BinaryBitmap image(BitMatrix code) {
        int size = 120;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, 0xFFFFFFFF);
        // For null the loop never runs, so the image stays all white.
        for (int y = 0; code != null && y < code.getHeight() * 4; y++) {
            for (int x = 0; x < code.getWidth() * 4; x++) {
                // Each module fills a 4×4 block, so pixel (7, 9) reads module (1, 2) and lands at
                // (27, 29) after the 20 px offset.
                if (code.get(x / 4, y / 4)) {
                    pixels[(y + 20) * size + x + 20] = 0xFF000000;
                }
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)));
    }

    @Test
    public void decodesWrittenCodeAndReportsCorners() {
        // A width and height of 0 keep the matrix at one cell per module, and image() does the
        // scaling.
        BitMatrix code = new AztecWriter().encode("HELLO", BarcodeFormat.AZTEC, 0, 0);
        List<ResultPoint> reported = new ArrayList<>();
        Map<DecodeHintType, Object> hints = new HashMap<>();
        // The cast gives the method reference its ResultPointCallback type, so the hint map holds
        // a callback.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (ResultPointCallback) reported::add);

        Result result = new AztecReader().decode(image(code), hints);
        assertEquals("HELLO", result.getText());
        assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
        assertEquals(4, result.getResultPoints().length);
        assertEquals(4, reported.size());
    }

    @Test(expected = NotFoundException.class)
    public void blankImageIsNotFound() {
        new AztecReader().decode(image(null));
    }
}
