package barcode.aztec;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

/**
 * <p>Extends {@link DetectorResult} with more information specific to the Aztec format,
 * like the number of layers and whether it's compact.</p>
 */
public final class AztecDetectorResult extends DetectorResult {

  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;

  /**
   * Adds the compact flag and the layer and data block counts from detection to the sampled bits
   * and corner points.
   */
  public AztecDetectorResult(BitMatrix bits,
                             ResultPoint[] points,
                             boolean compact,
                             int nbDatablocks,
                             int nbLayers) {
	  
    super(bits, points);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }

}
