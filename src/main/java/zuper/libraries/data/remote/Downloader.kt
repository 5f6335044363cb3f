/*
 * Downloads a URL to a file as a cold Flow of percentages, with the blocking call and the file
 * writes on the IO dispatcher. A failed status or a missing body ends the flow with nothing
 * emitted; otherwise it emits 0, then progress per chunk, then a final 100.
 */
package zuper.libraries.data.remote

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

class Downloader {
    /**
     * Built on first use and shared by every later download.
     */
    private val lazyClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.MINUTES)
            .build()
    }

    fun downloadFile(url: String, path: String) = flow {
        val request = Request.Builder().url(url).build()
        val response = FirebasePerfOkHttpClient.execute(lazyClient.newCall(request))

        if (!response.isSuccessful) {
            response.close()
            return@flow
        }

        val body = response.body ?: run {
            response.close()
            return@flow
        }
        val input = body.byteStream()

        val length = body.contentLength()
        var total = 0L
        var progress: Int

        emit(0)

        val data = ByteArray(1024)
        val output = FileOutputStream(File(path))

        try {
            while (true) {
                val count = input.read(data)
                if (count == -1) break
                output.write(data, 0, count)
                total += count
                // Skipped when the server gives no length (-1), which leaves just 0 and 100. With
                // a length of 2048, the first 1024-byte read emits 50, and equal percentages may
                // repeat.
                if (length > 0) {
                    progress = ((total * 100) / length).toInt()
                    emit(progress)
                }
            }

            emit(100)

            output.flush()
        } finally {
            input.close()
            output.close()
        }
    }.flowOn(Dispatchers.IO)
}
