package com.google.zxing.oned.rss.expanded.decoders;

/**
 * ZXing's package-private DecodedObject (the position after a decoded piece), opened to the GS1
 * entries of app.barcode.gs1.
 */
public abstract class r0_2 extends DecodedObject {
    public r0_2(int newPosition) {
        super(newPosition);
    }
}
