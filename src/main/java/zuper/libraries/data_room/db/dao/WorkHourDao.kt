/*
 * getAll and findByDay read workhours once, while observeAll returns LiveData that Room re-queries
 * whenever the table changes; findByDay gives null for a day with no row.
 */
package zuper.libraries.data_room.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import zuper.libraries.data_room.db.schedule.WorkHourEntity

@Dao
interface WorkHourDao {
    @Query("SELECT * FROM workhours")
    fun getAll(): List<WorkHourEntity>

    @Query("SELECT * FROM workhours")
    fun observeAll(): LiveData<List<WorkHourEntity>>

    @Insert
    fun insertAll(workHourEntities: List<WorkHourEntity>)

    @Query("DELETE FROM workhours")
    fun deleteAll()

    @Query("SELECT * FROM workhours where day = (:day)")
    fun findByDay(day: String): WorkHourEntity?
}
