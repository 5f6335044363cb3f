/*
 * Lists the three outcomes an upload can end with: success, failure or cancellation.
 */
package zuper.libraries.uploadqueue

enum class UploadStatus {
    SUCCESS,
    FAILED,
    CANCELED
}
