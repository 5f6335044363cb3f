/*
 * Holds what one queued upload needs: file name and path, both attachment type kinds, an optional
 * MIME type and the delete-on-success flag.
 */
package zuper.libraries.uploadqueue

import zuper.libraries.data_room.attachment.AttachmentType
import zuper.libraries.data_room.attachment.upload.UploadAttachmentType

data class UploadFileRequest(
    val fileName: String,
    val filePath: String,
    val attachmentType: AttachmentType,
    val uploadAttachmentType: UploadAttachmentType,
    val mimeType: String?,
    val deleteFileOnSuccess: Boolean
)
