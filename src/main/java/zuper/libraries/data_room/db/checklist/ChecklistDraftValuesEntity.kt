/*
 * One field of a draft, tied to its status row through draft_id; deleting that row deletes its
 * values by cascade.
 */
package zuper.libraries.data_room.db.checklist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "checklist_draft_values",
    foreignKeys = [ForeignKey(
        entity = ChecklistDraftStatusEntity::class,
        parentColumns = ["draft_id"],
        childColumns = ["draft_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class ChecklistDraftValuesEntity(
    @ColumnInfo(name = "field_name")
    val fieldName: String,
    @ColumnInfo(name = "field_value")
    val fieldValue: String?,
    @PrimaryKey(autoGenerate = true)
    var id: Int=0,
    @ColumnInfo(name = "draft_id")
    var draftId: Int=0
)
