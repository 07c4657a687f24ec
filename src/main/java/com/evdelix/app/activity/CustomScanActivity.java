package com.evdelix.app.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The app's own scan screen, handed to IntentIntegrator.setCaptureActivity; the zxing capture
 * screen does the scanning and returns the result to the caller.
 */
public class CustomScanActivity extends CaptureActivity {
}
