/*
 * Reads, clears and fills the company and user module tables, each through its own calls; plain
 * @Insert aborts on a key conflict, so reinserting existing ids fails unless the table was cleared
 * first.
 */
package zuper.libraries.data_room.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import zuper.libraries.data_room.db.module.CompanyModuleEntity
import zuper.libraries.data_room.db.module.UserModuleEntity

@Dao
interface ModuleDao {
    @Query("SELECT * FROM company_modules")
    fun getCompanyModules(): List<CompanyModuleEntity>

    /**
     * Clears only company_modules; user_modules needs deleteAllUserModules.
     */
    @Query("DELETE FROM company_modules")
    fun deleteAll()

    @Transaction
    @Query("DELETE FROM user_modules")
    fun deleteAllUserModules()

    @Insert
    fun insertCompanyModules(modules: List<CompanyModuleEntity>)

    @Insert
    fun insertUserModules(modules: List<UserModuleEntity>)

    @Query("SELECT * FROM user_modules")
    fun getUserModules(): List<UserModuleEntity>
}
