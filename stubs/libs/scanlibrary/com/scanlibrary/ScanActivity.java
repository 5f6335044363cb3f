// Stand-in for the scanlibrary document scanner's ScanActivity (not served by any registry), written from the app's calls.
package com.scanlibrary;

import android.app.Activity;
import android.os.Bundle;

/**
 * The scanner needs a device camera, which this host has not got: the screen closes at once with
 * RESULT_CANCELED and no "scannedResult" extra, so callers keep what they had.
 */
public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
