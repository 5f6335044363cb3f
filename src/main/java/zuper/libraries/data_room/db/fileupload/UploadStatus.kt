/*
 * States of a file upload, stored as integers fixed by FileUploadConverters rather than by
 * ordinal.
 */
package zuper.libraries.data_room.db.fileupload

enum class UploadStatus {
    QUEUED,
    RUNNING,
    SUCCESS,
    CANCELED,
    FAILED
}
