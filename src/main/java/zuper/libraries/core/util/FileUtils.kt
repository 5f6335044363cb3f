/*
 * Copies bytes from a file or from an OkHttp response body into a target file, in fixed-size
 * chunks. Both methods overwrite the destination and let IOException reach the caller. copyFile
 * closes its streams through use blocks, and writeResponseBody closes its streams in a finally
 * block.
 */
package zuper.libraries.core.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

object FileUtils {
    @Throws(IOException::class)
    fun copyFile(src: File, dst: File) {
        val inStream = FileInputStream(src)

        inStream.use { input ->
            val outStream = FileOutputStream(dst)
            outStream.use { output ->
                val buf = ByteArray(1024)
                var len: Int
                // read returns -1 at end of input, which ends the loop. Each pass writes only the
                // len bytes actually read, so a short last chunk adds no stale buffer bytes.
                while (input.read(buf).also { len = it } > 0) {
                    output.write(buf, 0, len)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun writeResponseBody(body: ResponseBody, file: File) {
        var inputStream: InputStream?
        var outputStream: OutputStream? = null
        val buffer = ByteArray(4096)
        inputStream = body.byteStream()

        outputStream = FileOutputStream(file)
        try {
            while (true) {
                // Writes exactly the number of bytes read from the body on each pass, until read
                // reports -1 for the end of the stream.
                val read = inputStream!!.read(buffer)

                if (read == -1) {
                    break
                }

                outputStream.write(buffer, 0, read)
            }

            // The flush runs only after the whole body is written. The finally block then closes
            // both streams, whether the copy finished or threw.
            outputStream.flush()
        } finally {
            inputStream.close()
            outputStream.close()
        }
    }
}
