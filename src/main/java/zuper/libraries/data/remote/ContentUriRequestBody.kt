/*
 * Uploads a content URI's bytes as an OkHttp body, with the type and size taken from the content
 * resolver.
 */
package zuper.libraries.data.remote

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

internal class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val contentUri: Uri
) : RequestBody() {

    /**
     * Queried once on construction; null when no cursor comes back, or when the cursor is empty or
     * has no size column, since those throw and are caught.
     */
    private val cachedLength = contentResolver.query(
        contentUri,
        null,
        null,
        null,
        null
    )?.use { cursor ->
        try {
            cursor.moveToFirst()
            cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
        } catch (ex: Exception) {
            null
        }
    }

    override fun contentLength(): Long {
        // Base RequestBody returns -1, so the cached size is used, and -1 again means the length
        // is unknown.
        return if ((super.contentLength() > -1)) super.contentLength() else (cachedLength
            ?: -1L)
    }

    override fun contentType(): MediaType? {
        return contentResolver.getType(contentUri)?.toMediaTypeOrNull()
    }

    override fun writeTo(bufferedSink: BufferedSink) {
        // Opened on every write, so the body can be written more than once.
        val stream =
            contentResolver.openInputStream(contentUri) ?: throw IOException("Couldn't open content URI for reading")
        stream.source().use { source ->
            bufferedSink.writeAll(source)
        }
    }

}
