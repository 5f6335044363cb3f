/*
 * Declares the Room database at schema version 13, naming its entity tables and exposing one
 * accessor per DAO, which Room implements. Three Migration objects move an older database forward
 * one version at a time, so Room runs 10 to 11, 11 to 12 and 12 to 13 in order on a version 10
 * install. Each migration only creates tables. Its SQL must match the columns, nullability and
 * keys Room derives from the entity, because Room checks the schema after migrating and throws on
 * a mismatch.
 */
package zuper.libraries.data_room.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import zuper.libraries.data_room.db.dao.ChecklistDraftDao
import zuper.libraries.data_room.db.dao.LocalNotificationDao
import zuper.libraries.data_room.db.dao.WorkHourDao
import zuper.libraries.data_room.db.dao.NotificationDao
import zuper.libraries.data_room.db.dao.ModuleDao
import zuper.libraries.data_room.db.dao.WorkHourLocationDao
import zuper.libraries.data_room.db.checklist.ChecklistDraftStatusEntity
import zuper.libraries.data_room.db.checklist.ChecklistDraftValuesEntity
import zuper.libraries.data_room.db.fileupload.FileUploadDao
import zuper.libraries.data_room.db.fileupload.FileUploadEntity
import zuper.libraries.data_room.db.module.CompanyModuleEntity
import zuper.libraries.data_room.db.module.UserModuleEntity
import zuper.libraries.data_room.tracking.records.SessionInfo
import zuper.libraries.data_room.db.schedule.WorkHourEntity
import zuper.libraries.data_room.attachment.TrackingRecord
import zuper.libraries.data_room.db.upload.UploadRequestDao
import zuper.libraries.data_room.db.upload.UploadRequestEntity

/**
 * Raising version without a migration for that step makes Room fail on open unless the builder
 * allows destructive migration, and an entity added to this list needs its table created in the
 * new step.
 */
@Database(
    entities = [WorkHourEntity::class, TrackingRecord::class, UploadRequestEntity::class,
        SessionInfo::class,
        FileUploadEntity::class,
        ChecklistDraftStatusEntity::class,
        ChecklistDraftValuesEntity::class,
        UserModuleEntity::class,
        CompanyModuleEntity::class
    ],
    version = 13
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getWorkHourDao(): WorkHourDao
    abstract val workHourLocationDao: WorkHourLocationDao
    abstract val uploadRequestDao: UploadRequestDao
    abstract fun getLocalNotificationDao(): LocalNotificationDao
    abstract val fileUploadDao: FileUploadDao
    abstract fun getChecklistDraftDao(): ChecklistDraftDao
    abstract fun getModuleDao(): ModuleDao

    companion object {
        @JvmField
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this step succeed when a workhours table is already present,
                // though an existing table with different columns would then fail Room's schema
                // check.
                val query = "CREATE TABLE IF NOT EXISTS workhours (\n" +
                        "    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                        "    `day` TEXT NOT NULL, `start_time` TEXT NOT NULL, \n" +
                        "    `end_time` TEXT NOT NULL,\n" +
                        "    `is_enabled` INTEGER NOT NULL, \n" +
                        "    `track_location` INTEGER NOT NULL, \n" +
                        "    `work_mins` INTEGER NOT NULL\n" +
                        ")"
                // execSQL takes a single statement, so each table gets its own call, as the later
                // migrations do.
                database.execSQL(query)
            }
        }

        @JvmField
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The two module tables differ only in the name of their uid column, and neither
                // references the other, so their statements can run in either order.
                var query = "CREATE TABLE IF NOT EXISTS user_modules (\n" +
                        "    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                        "    `user_modules_uid` TEXT NOT NULL, \n" +
                        "    `module_name` TEXT NOT NULL, \n" +
                        "    `module_key` TEXT NOT NULL, \n" +
                        "    `module_uid` TEXT NOT NULL\n" +
                        ")"
                database.execSQL(query)
                query = "CREATE TABLE IF NOT EXISTS company_modules (\n" +
                        "    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                        "    `companies_modules_uid` TEXT NOT NULL, \n" +
                        "    `module_name` TEXT NOT NULL, \n" +
                        "    `module_key` TEXT NOT NULL, \n" +
                        "    `module_uid` TEXT NOT NULL\n" +
                        ")"
                database.execSQL(query)
            }
        }

        @JvmField
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The parent table is created first so the foreign key in the next statement names
                // a table that exists.
                var query = "CREATE TABLE IF NOT EXISTS checklist_draft_by_status (\n" +
                        "    `draft_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                        "    `job_uid` TEXT NOT NULL, \n" +
                        "    `job_status_uid` TEXT NOT NULL\n" +
                        ")"
                database.execSQL(query)

                // The ON DELETE CASCADE here mirrors ChecklistDraftValuesEntity's ForeignKey, and
                // field_value is nullable to match its String? field; either differing would fail
                // Room's schema check.
                query = "CREATE TABLE IF NOT EXISTS checklist_draft_values (\n" +
                        "    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                        "    `field_name` TEXT NOT NULL, \n" +
                        "    `field_value` TEXT NULL, \n" +
                        "    `draft_id` INTEGER NOT NULL, \n" +
                        "    FOREIGN KEY (`draft_id`) REFERENCES checklist_draft_by_status(`draft_id`) ON DELETE CASCADE\n" +
                        ")"
                database.execSQL(query)
            }
        }
    }
}
