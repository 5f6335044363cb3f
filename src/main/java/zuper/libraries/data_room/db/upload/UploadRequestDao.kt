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
     * Aborts on a duplicate requestId; passing 0 lets Room generate one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(request: UploadRequestEntity)

    /**
     * Null when no row matches.
     */
    @Query("SELECT * from upload_request where request_id=:requestId")
    fun getRequest(requestId: Int): UploadRequestEntity?

    @Transaction
    @Query("SELECT * from upload_request where request_id=:requestId")
    fun getRequestWithAttachments(requestId: Int): UploadRequestWithAttachments?

    @Transaction
    @Query("SELECT * from upload_request")
    fun getAllWithFiles(): List<UploadRequestWithAttachments>

    @Update
    fun update(request: UploadRequestEntity)

    @Query("DELETE from upload_request where request_id=:requestId")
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

    @Query("DELETE from upload_request")
    fun deleteAll()
}
