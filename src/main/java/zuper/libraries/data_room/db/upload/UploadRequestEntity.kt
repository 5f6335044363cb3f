package zuper.libraries.data_room.db.upload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import zuper.libraries.data_room.db.fileupload.UploadStatus

/**
 * Columns as AppDatabase_Impl creates them. requestId is stored as given (the queue numbers its
 * requests itself); inserting an existing one replaces that row.
 */
@Entity(tableName = "upload_request")
data class UploadRequestEntity(
    @PrimaryKey @ColumnInfo(name = "request_id") val requestId: Int,
    @ColumnInfo(name = "ref_id") val refId: String?,
    val module: String,
    val tag: String,
    val extras: ExtrasConverter,
    @ColumnInfo(name = "progress_notification_title") val progressNotificationTitle: String?,
    @ColumnInfo(name = "failure_notification_title") val failureNotificationTitle: String?,
    @ColumnInfo(name = "upload_status") val status: UploadStatus,
    val createdAt: Long
)
