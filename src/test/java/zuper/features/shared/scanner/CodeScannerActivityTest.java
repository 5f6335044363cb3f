/*
 * Robolectric tests that start the code scanner from its createIntent and feed frames straight
 * into onFrame, with no camera involved. frameOf draws a QR code with ZXing into a grey-scale byte
 * array. A frame holding a code must finish the activity with RESULT_OK and the decoded text under
 * RESULT_CODE. A frame of zero bytes with no code must leave it running.
 */
package zuper.features.shared.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The scanner opens from the intent its callers build and hands back the text of the code it sees. */
@RunWith(RobolectricTestRunner.class)
public class CodeScannerActivityTest {

    /** A grey-scale camera frame (one byte a pixel) showing the QR code of the text. */
    private static byte[] frameOf(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // Row-major layout, one byte per pixel: pixel (x, y) sits at y * size + x, so a 240 by 240
        // frame is 57600 bytes.
        byte[] frame = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Set QR modules become 0 (dark) and the rest 255 (light), which the signed byte
                // stores as -1.
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void handsBackTheScannedCode() throws Exception {
        Intent intent = CodeScannerActivity.createIntent(RuntimeEnvironment.getApplication());
        ActivityController<CodeScannerActivity> controller =
                Robolectric.buildActivity(CodeScannerActivity.class, intent).setup();
        CodeScannerActivity activity = controller.get();

        // The same 240 is passed as the QR size and as width and height, so the layout onFrame is
        // told matches the frame's rows.
        activity.onFrame(frameOf("SKU-4711", 240), 240, 240);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("SKU-4711", shadow.getResultIntent().getStringExtra("RESULT_CODE"));
    }

    @Test
    public void aFrameWithoutACodeKeepsScanning() {
        CodeScannerActivity activity = Robolectric.buildActivity(CodeScannerActivity.class,
                CodeScannerActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        activity.onFrame(new byte[240 * 240], 240, 240);

        assertFalse(activity.isFinishing());
    }
}
