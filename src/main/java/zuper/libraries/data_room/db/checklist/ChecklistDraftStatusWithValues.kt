/*
 * Room reads the status row, then loads every value row sharing its draft_id into values, which is
 * empty when none exist.
 */
package zuper.libraries.data_room.db.checklist

import androidx.room.Embedded
import androidx.room.Relation

data class ChecklistDraftStatusWithValues(
    @Embedded
    val statusEntity: ChecklistDraftStatusEntity,
    @Relation(
        parentColumn = "draft_id",
        entityColumn = "draft_id"
    )
    val values: List<ChecklistDraftValuesEntity>
)
