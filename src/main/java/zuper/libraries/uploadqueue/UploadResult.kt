/*
 * Carries an uploaded attachment's path, its optional size and the file request it came from.
 */
package zuper.libraries.uploadqueue

data class UploadResult(val attachmentPath: String, val attachmentSize: Int?, val fileRequest: UploadFileRequest)
