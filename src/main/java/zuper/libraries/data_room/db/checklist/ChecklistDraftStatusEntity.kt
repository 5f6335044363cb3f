/*
 * Header row of a checklist draft, one per job and job status; draftId left at 0 lets SQLite
 * assign the autoincrement key on insert.
 */
package zuper.libraries.data_room.db.checklist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "checklist_draft_by_status")
data class ChecklistDraftStatusEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "draft_id")
    val draftId: Int=0,
    @ColumnInfo(name = "job_uid")
    val jobUid: String,
    @ColumnInfo(name = "job_status_uid")
    val jobStatusUid: String
)
