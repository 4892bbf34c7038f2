package stats.scan;

import com.google.zxing.oned.OneDReader;

/**
 * ZXing's OneDReader, the base of the pattern detectors.
 */
public abstract class ScanStatsBase extends OneDReader {
}
