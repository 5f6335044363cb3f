package zuper.libraries.data_room.db.upload

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import zuper.libraries.data_room.db.fileupload.UploadStatus

@Dao
interface UploadRequestDao {

    /**
     * A request with an existing requestId replaces that row (the queue re-inserts a request to
     * store its new status).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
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
    fun getAllWithFiles(): List<UploadRequestWithAttachments>

    @Update
    fun update(request: UploadRequestEntity)

    @Query("DELETE FROM upload_request WHERE requestId = :requestId")
    fun deleteById(requestId: Int)

    /**
     * Sets every request whose status is 1 to the given status.
     */
    @Query("UPDATE upload_request set upload_status=:status where upload_status IN (1)")
    fun updateAllStatus(status: UploadStatus)

    /**
     * Transaction reads each request and its files as one snapshot; re-emits whenever
     * upload_request or file_upload changes. Requests with status 2 are left out.
     */
    @Transaction
    @Query("SELECT * from upload_request where tag=:tag AND ref_id=:uniqueRefId AND upload_status!=(2)")
    fun getUnsuccessfulRequests(tag: String, uniqueRefId: String): Flow<List<UploadRequestWithAttachments>>

    @Query("DELETE FROM upload_request")
    fun deleteAll()
}
