package zuper.libraries.data_room.db.module

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Data class which stores module related information
 */
@Entity(tableName = "company_module")
data class CompanyModuleEntity(
    val userModuleUid: String,
    val moduleName: String,
    val moduleKey: String,
    val moduleUid: String,
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
)
