/*
 * One file to upload for a request, keyed by a fileId that stays 0 until SQLite assigns it on
 * insert. The class-level converters make Room write attachmentType and uploadAttachmentType as
 * their type strings and status as an integer from 0 to 4, and read them back the same way. A
 * stored status outside that range therefore makes reading the row throw. mimeType and url may be
 * null, and url defaults to null when omitted.
 */
package zuper.libraries.data_room.db.fileupload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import zuper.libraries.data_room.attachment.AttachmentType
import zuper.libraries.data_room.attachment.upload.UploadAttachmentType

@Entity(tableName = "file_upload")
@TypeConverters(value = [
    FileUploadConverters::class
])
/**
 * Columns as AppDatabase_Impl creates them; upload_request_id refers to upload_request and its
 * rows go with the request. Enum columns go through FileUploadConverters.
 */
data class FileUploadEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "file_id")
    val fileId: Int=0,
    @ColumnInfo(name = "upload_request_id")
    val uploadRequestId: Int,
    @ColumnInfo(name = "file_name")
    val fileName: String,
    @ColumnInfo(name = "file_path")
    val filePath: String,
    @ColumnInfo(name = "mime_type")
    val mimeType: String?,
    @ColumnInfo(name = "attachment_type")
    val attachmentType: AttachmentType,
    @ColumnInfo(name = "upload_attachment_type")
    val uploadAttachmentType: UploadAttachmentType,
    @ColumnInfo(name = "url")
    val url: String?=null,
    @ColumnInfo(name = "upload_status")
    val status: UploadStatus,
    @ColumnInfo(name = "delete_file_on_success")
    val deleteFileOnSuccess: Boolean,
    @ColumnInfo(name = "created_at")
    val createdAt: Long
)
