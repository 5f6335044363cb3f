package zuper.libraries.data_room.db.upload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import zuper.libraries.data_room.db.fileupload.UploadStatus

/**
 * A requestId of 0 makes Room generate one on insert; module and tag are indexed for
 * observeRequests filtering.
 */
@Entity(tableName = "upload_request")
data class UploadRequestEntity(
    @PrimaryKey(autoGenerate = true) val requestId: Int,
    val refId: String?,
    @ColumnInfo(index = true) val module: String,
    @ColumnInfo(index = true) val tag: String,
    val extras: ExtrasConverter,
    val progressNotificationTitle: String?,
    val failureNotificationTitle: String?,
    val status: UploadStatus,
    val createdAt: Long
)
