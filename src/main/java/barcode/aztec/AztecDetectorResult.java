package barcode.aztec;

import k4.g_2;

/**
 * <p>Extends {@link i3.b} with more information specific to the Aztec format,
 * like the number of layers and whether it's compact.</p>
 */
public final class AztecDetectorResult extends i3.b {

  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;

  /**
   * Adds the compact flag and the layer and data block counts from detection to the sampled bits
   * and corner points.
   */
  public AztecDetectorResult(p4.b bits,
                             g_2[] points,
                             boolean compact,
                             int nbDatablocks,
                             int nbLayers) {
	  
    super(bits, points, 6);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }

}
