/*
 * Wraps an OkHttp RequestBody so that an upload reports progress. writeTo routes the wrapped
 * body's bytes through CountingSink, which calls the ProgressListener with the running total and
 * the full length. The content type and length come from the wrapped body.
 */
package zuper.libraries.data.remote.auth;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    /**
     * If the wrapped body throws while measuring its length, this falls back to -1, OkHttp's value
     * for an unknown length.
     */
    @Override
    public long contentLength() {
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The buffer collects the wrapped body's output. The flush pushes the remaining bytes
        // through CountingSink, so the last bytes are counted before writeTo returns.
        BufferedSink forwardingSink = Okio.buffer(new CountingSink(sink));
        requestBody.writeTo(forwardingSink);
        forwardingSink.flush();
    }

    // Counts written bytes and reports progress after each write.
    final class CountingSink extends ForwardingSink {

        /**
         * writeTo creates a fresh CountingSink each time, so a repeated write starts again from
         * zero.
         */
        private long bytesWritten = 0;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            // For a 1000-byte body written in chunks of 400, 400 and 200 bytes, the listener sees
            // 400, 800 and 1000, each time with 1000 as the length.
            bytesWritten += byteCount;
            progressListener.onProgress(bytesWritten, contentLength());
        }
    }

    public interface ProgressListener {

        void onProgress(long bytesWritten, long contentLength);

    }

}
