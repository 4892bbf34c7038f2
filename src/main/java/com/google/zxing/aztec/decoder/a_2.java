package com.google.zxing.aztec.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import barcode.aztec.AztecDetectorResult;

/**
 * ZXing's Aztec Decoder (a final class), taking the detection as barcode.aztec.AztecDetectorResult.
 */
public final class a_2 {
    public DecoderResult a(AztecDetectorResult detected) throws FormatException {
        return new Decoder().decode(new com.google.zxing.aztec.AztecDetectorResult(detected.getBits(),
                detected.getPoints(), detected.compact, detected.nbDatablocks, detected.nbLayers));
    }
}
