/*
 * Holds one file to upload, with its name, path, type and delete flag.
 */
package zuper.features.newemployeefile

data class FileUploadRequest(
        val attachmentName: String,
        val attachmentPath: String,
        val attachmentType: String,
        val deleteFileOnSuccess: Boolean
) {

}
