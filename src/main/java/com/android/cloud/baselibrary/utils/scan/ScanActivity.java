package com.android.cloud.baselibrary.utils.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scan screen ("扫一扫"): the camera barcode scanner, handing the text it reads back under
 * "SCAN_RESULT".
 */
public class ScanActivity extends CaptureActivity {
}
