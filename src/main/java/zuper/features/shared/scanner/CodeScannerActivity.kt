package zuper.features.shared.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.otaliastudios.cameraview.CameraView
import zuper.features.shared.R

/**
 * Scans a bar code or QR code with the camera and hands its text back as "RESULT_CODE" with
 * RESULT_OK. Camera frames are read with ZXing; the first code read closes the screen.
 */
class CodeScannerActivity : AppCompatActivity() {

    private val reader = MultiFormatReader()

    @Volatile
    private var delivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code_scanner)
        setTitle(R.string.shared_scan_code_title)
        val camera: CameraView = findViewById(R.id.scannerCamera)
        camera.setLifecycleOwner(this)
        camera.addFrameProcessor { frame ->
            val data: Any = frame.getData()
            if (data is ByteArray) {
                onFrame(data, frame.size.width, frame.size.height)
            }
        }
    }

    /** Reads a frame whose first width * height bytes are its grey levels (as NV21 frames are). */
    fun onFrame(luminance: ByteArray, width: Int, height: Int) {
        val text = synchronized(reader) {
            try {
                val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: NotFoundException) {
                null
            } finally {
                reader.reset()
            }
        }
        if (text != null) {
            runOnUiThread { deliver(text) }
        }
    }

    private fun deliver(code: String) {
        if (delivered) return
        delivered = true
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_CODE, code))
        finish()
    }

    companion object {
        private const val RESULT_CODE = "RESULT_CODE"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, CodeScannerActivity::class.java)
    }
}
