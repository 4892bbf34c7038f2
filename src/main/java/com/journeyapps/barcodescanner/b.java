package com.journeyapps.barcodescanner;

import android.app.Activity;

/**
 * The scanner's CaptureManager under its short names: a is the scanning activity, d whether the
 * result carries the path of the scanned image, a() closes the scanner.
 */
public class b extends CaptureManager {
    public final Activity a;
    public boolean d;

    public b(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.a = activity;
    }

    public void a() {
        closeAndFinish();
    }
}
