/*
 * Room result pairing one upload_request row with each file_upload row whose upload_request_id
 * matches its request_id.
 */
package zuper.libraries.data_room.db.upload

import androidx.room.Embedded
import androidx.room.Relation
import zuper.libraries.data_room.db.fileupload.FileUploadEntity

/**
 * When no file rows match, Room leaves files as an empty list.
 */
data class UploadRequestWithAttachments(
    @Embedded
    val requestEntity: UploadRequestEntity,
    @Relation(parentColumn = "request_id", entityColumn = "upload_request_id")
    val files: List<FileUploadEntity>
)
