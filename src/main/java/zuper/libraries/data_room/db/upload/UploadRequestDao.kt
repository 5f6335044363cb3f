package zuper.libraries.data_room.db.upload

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import zuper.libraries.data_room.db.fileupload.UploadStatus

@Dao
interface UploadRequestDao {

    /**
     * Aborts on a duplicate requestId; passing 0 lets Room generate one.
     */
    @Insert
    fun insert(request: UploadRequestEntity)

    /**
     * Null when no row matches.
     */
    @Query("SELECT * FROM upload_request WHERE requestId = :requestId")
    fun getRequest(requestId: Int): UploadRequestEntity?

    @Transaction
    @Query("SELECT * FROM upload_request WHERE requestId = :requestId")
    fun getRequestWithAttachments(requestId: Int): UploadRequestWithAttachments?

    @Transaction
    @Query("SELECT * FROM upload_request")
    fun getAllRequests(): List<UploadRequestWithAttachments>

    @Delete
    fun delete(request: UploadRequestEntity)

    @Query("DELETE FROM upload_request WHERE requestId = :requestId")
    fun deleteById(requestId: Int)

    @Update
    fun updateStatus(status: UploadStatus)

    /**
     * Transaction reads each request and its files as one snapshot; re-emits whenever
     * upload_request changes.
     */
    @Transaction
    @Query("SELECT * FROM upload_request WHERE module = :module and tag = :tag")
    fun observeRequests(module: String, tag: String): Flow<List<UploadRequestWithAttachments>?>

    @Query("DELETE FROM upload_request")
    fun deleteAll()
}
