/*
 * Saves and loads checklist drafts by job and job status. insertStatus returns the new header id,
 * which goes into each value's draftId before insertValues, and deleteDraft removes headers whose
 * values follow by cascade.
 */
package zuper.libraries.data_room.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import zuper.libraries.data_room.db.checklist.ChecklistDraftStatusEntity
import zuper.libraries.data_room.db.checklist.ChecklistDraftStatusWithValues
import zuper.libraries.data_room.db.checklist.ChecklistDraftValuesEntity

@Dao
interface ChecklistDraftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStatus(statusEntity: ChecklistDraftStatusEntity) : Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertValues(values: List<ChecklistDraftValuesEntity>)

    @Transaction
    @Query("SELECT * FROM checklist_draft_by_status where job_uid=(:jobUid) and job_status_uid=(:jobStatusUid)")
    fun findDraft(jobUid: String, jobStatusUid: String): ChecklistDraftStatusWithValues?

    @Query("DELETE FROM checklist_draft_by_status where job_uid=(:jobUid) and job_status_uid=(:jobStatusUid)")
    fun deleteDraft(jobUid: String, jobStatusUid: String)
}
