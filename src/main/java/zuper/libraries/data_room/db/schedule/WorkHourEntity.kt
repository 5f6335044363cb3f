package zuper.libraries.data_room.db.schedule

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Data class which stores work hour information
 */
@Entity(tableName = "work_hour")
data class WorkHourEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    val day: String,
    val startTime: String,
    val endTime: String,
    val isEnabled: Boolean,
    val trackLocation: Boolean,
    val workMinutes: Int
)
