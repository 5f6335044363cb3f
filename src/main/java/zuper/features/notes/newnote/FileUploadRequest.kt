/*
 * Describes one attachment upload and whether its local file is deleted once the upload succeeds.
 */
package zuper.features.notes.newnote

data class FileUploadRequest(
    val attachmentName: String,
    val attachmentPath: String,
    val attachmentType: String,
    val deleteFileOnSuccess: Boolean,
)
