/*
 * Copies a FileUploadEntity's fields, in order, into an UploadFileRequest so that stored rows can
 * become upload requests.
 */
package zuper.libraries.uploadqueue

import zuper.libraries.data_room.db.fileupload.FileUploadEntity

fun FileUploadEntity.toUploadFileRequest(): UploadFileRequest {
    return UploadFileRequest(
        fileName,
        filePath,
        attachmentType,
        uploadAttachmentType,
        mimeType,
        deleteFileOnSuccess
    )
}
