package scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * ZXing's ResultPointCallback under the name the finder code calls it by.
 */
public interface CallHolder extends ResultPointCallback {
    default void onPointFound(ResultPoint point) {
        foundPossibleResultPoint(point);
    }
}
