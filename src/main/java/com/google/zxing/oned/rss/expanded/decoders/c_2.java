package com.google.zxing.oned.rss.expanded.decoders;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import app.barcode.gs1.ValueEntry;
import bits.BitBuffer;

/**
 * ZXing's package-private GeneralAppIdDecoder (numbers and general-purpose AI fields read from
 * the bits), under the name the GS1 decoders of app.barcode.gs1 call it by.
 */
public final class c_2 {
    private final GeneralAppIdDecoder decoder;

    public c_2(BitBuffer information) {
        decoder = new GeneralAppIdDecoder(information.bits);
    }

    public int p(int pos, int bits) {
        return decoder.extractNumericValueFromBitArray(pos, bits);
    }

    public ValueEntry o(int pos, String remaining) throws FormatException {
        DecodedInformation info = decoder.decodeGeneralPurposeField(pos, remaining);
        return info.isRemaining()
                ? new ValueEntry(info.getNewString(), info.getNewPosition(), info.getRemainingValue())
                : new ValueEntry(info.getNewPosition(), info.getNewString());
    }

    public String m(StringBuilder buff, int initialPosition) throws NotFoundException, FormatException {
        return decoder.decodeAllCodes(buff, initialPosition);
    }
}
