/*
 * Writes, reads and deletes file_upload rows, applying FileUploadConverters to enum parameters and
 * results. insertAll replaces a row whose file_id already exists, while entities at file_id 0 get
 * new keys.
 */
package zuper.libraries.data_room.db.fileupload

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters

@Dao
@TypeConverters(value = [
    FileUploadConverters::class
])
interface FileUploadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(uploads: List<FileUploadEntity>)

    @Query("UPDATE file_upload SET status=:uploads")
    fun updateStatus(uploads: UploadStatus)

    /**
     * Returns an empty list when the request has no files.
     */
    @Query("SELECT * from file_upload WHERE upload_request_id=:requestId")
    fun getByRequestId(requestId: Int): List<FileUploadEntity>

    @Delete
    fun deleteUpload(file: FileUploadEntity)
}
