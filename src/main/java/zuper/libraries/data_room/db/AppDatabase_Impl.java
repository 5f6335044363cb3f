/*
 * Serves as the Room database behind AppDatabase: it hands out eight DAO objects, builds the
 * schema of ten tables, checks that schema on open and can wipe all rows. Each DAO getter builds
 * its object once with double-checked locking on a volatile field and the shared monitor of this
 * instance, then returns the same object. createOpenHelper() wraps a RoomOpenHelper.Delegate that
 * creates, drops and validates the tables, and its onOpen sets mDatabase, turns on foreign keys
 * and starts the invalidation tracker. clearAllTables(), createInvalidationTracker() and the
 * delegate all name the same ten tables, so a table added to one must be added to all.
 */
package zuper.libraries.data_room.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import zuper.libraries.data_room.db.dao.ChecklistDraftDao;
import zuper.libraries.data_room.db.dao.ChecklistDraftDao_Impl;
import zuper.libraries.data_room.db.dao.LocalNotificationDaoImpl;
import zuper.libraries.data_room.db.dao.LocalNotificationDao;
import zuper.libraries.data_room.db.dao.WorkHourDao;
import zuper.libraries.data_room.db.dao.ModuleDaoImpl;
import zuper.libraries.data_room.db.dao.NotificationDao;
import zuper.libraries.data_room.db.dao.NotificationDaoImpl;
import zuper.libraries.data_room.db.dao.ModuleDao;
import zuper.libraries.data_room.db.dao.WorkHourLocationDao;
import zuper.libraries.data_room.db.dao.WorkHourDaoImpl;
import zuper.libraries.data_room.db.dao.WorkHourLocationDaoImpl;
import zuper.libraries.data_room.db.fileupload.FileUploadDao;
import zuper.libraries.data_room.db.fileupload.FileUploadDaoImpl;
import zuper.libraries.data_room.db.upload.UploadRequestDao;
import zuper.libraries.data_room.db.upload.UploadRequestDao_Impl;

/**
 * Concrete AppDatabase. It holds one lazily built DAO per getter, and the schema that
 * clearAllTables(), createInvalidationTracker() and createOpenHelper() must keep alike.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until the first getWorkHourLocationDao() call, then kept for the life of this object;
   * volatile so that a thread reading a non-null value without the lock also sees the finished
   * object.
   */
  private volatile WorkHourLocationDao firstDao;

  /**
   * Filled only by getNotificationDao(), under the same rules as firstDao; no shown code sets it
   * back to null.
   */
  private volatile NotificationDao secondDao;

  /**
   * Filled only by getLocalNotificationDao(), under the same rules as firstDao.
   */
  private volatile LocalNotificationDao thirdDao;

  /**
   * Filled only by getFileUploadDao(); the files it manages live in file_upload, whose rows depend
   * on upload_request rows.
   */
  private volatile FileUploadDao fourthDao;

  /**
   * Filled only by getUploadRequestDao(); it reaches upload_request, the parent table of
   * file_upload.
   */
  private volatile UploadRequestDao fifthDao;

  /**
   * Filled only by getWorkHourDao(), under the same rules as firstDao.
   */
  private volatile WorkHourDao sixthDao;

  /**
   * Filled only by getModuleDao(), under the same rules as firstDao.
   */
  private volatile ModuleDao seventhDao;

  /**
   * Filled only by getChecklistDraftDao(), under the same rules as firstDao.
   */
  private volatile ChecklistDraftDao eighthDao;

  /**
   * Returns the one WorkHourLocationDao of this database, building it on first use. The lock is
   * taken only while the field is still null, so later calls cost one volatile read.
   */
  @Override
  public WorkHourLocationDao getWorkHourLocationDao() {
    // Fast path with no lock: once set, the field stays set, so a non-null read can be returned at
    // once.
    if (firstDao != null) {
      return firstDao;
    } else {
      // All eight getters lock on this same object, so first calls to different getters wait for
      // each other briefly, but none of them waits on a DAO that is already built.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO while this
        // one waited; without it two instances could be made and one caller would keep a stray
        // copy.
        if(firstDao == null) {
          // The DAO gets this database, so its queries go through this instance's open helper and
          // transactions.
          firstDao = new WorkHourLocationDaoImpl(this);
        }
        // Returned from inside the lock, where the field is known to be set.
        return firstDao;
      }
    }
  }

  /**
   * Same once-only construction as getWorkHourLocationDao.
   */
  @Override
public NotificationDao getNotificationDao() {
    if (secondDao != null) {
      return secondDao;
    } else {
      synchronized (this) {
        if (secondDao == null) {
          // Only reached by the one thread that finds secondDao still null while holding the lock.
          secondDao = new NotificationDaoImpl(this);
        }
        return secondDao;
      }
    }
}

  /**
   * Same once-only construction as getWorkHourLocationDao.
   */
  @Override
  public LocalNotificationDao getLocalNotificationDao() {
    if (thirdDao != null) {
      return thirdDao;
    } else {
      synchronized(this) {
        if(thirdDao == null) {
          // Built at most once, because the null check and the assignment happen under one lock.
          thirdDao = new LocalNotificationDaoImpl(this);
        }
        return thirdDao;
      }
    }
  }

  /**
   * Same once-only construction as getWorkHourLocationDao.
   */
  @Override
  public FileUploadDao getFileUploadDao() {
    if (fourthDao != null) {
      return fourthDao;
    } else {
      synchronized(this) {
        if(fourthDao == null) {
          // Built at most once for the same reason; callers that arrive later take the unlocked
          // path.
          fourthDao = new FileUploadDaoImpl(this);
        }
        return fourthDao;
      }
    }
  }

  /**
   * Same once-only construction as getWorkHourLocationDao.
   */
  @Override
  public UploadRequestDao getUploadRequestDao() {
    if (fifthDao != null) {
      return fifthDao;
    } else {
      synchronized(this) {
        if(fifthDao == null) {
          // The class name here ends in _Impl, unlike the other DAO classes, but the construction
          // rules are the same.
          fifthDao = new UploadRequestDao_Impl(this);
        }
        return fifthDao;
      }
    }
  }

  /**
   * Same once-only construction as getWorkHourLocationDao.
   */
  @Override
  public WorkHourDao getWorkHourDao() {
    if (sixthDao != null) {
      return sixthDao;
    } else {
      synchronized(this) {
        if(sixthDao == null) {
          // Built at most once, under the lock on this instance.
          sixthDao = new WorkHourDaoImpl(this);
        }
        return sixthDao;
      }
    }
  }

  /**
   * Same once-only construction as getWorkHourLocationDao.
   */
  @Override
  public ModuleDao getModuleDao() {
    if (seventhDao != null) {
      return seventhDao;
    } else {
      synchronized(this) {
        if(seventhDao == null) {
          // Built at most once, under the lock on this instance.
          seventhDao = new ModuleDaoImpl(this);
        }
        return seventhDao;
      }
    }
  }

  /**
   * Empties all ten tables in one pass, then checkpoints and, when inTransaction() allows, vacuums.
   */
  @Override
  public void clearAllTables() {
    // Room's check, which fails when called on the main thread unless the database configuration
    // allows main-thread queries; the deletes and VACUUM below can take long on large tables.
    super.assertNotMainThread();
    // Getting the writable database may open the file for the first time, which runs the
    // delegate's onOpen and so turns foreign keys on before the deletes below.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign key checks are deferred where supported, otherwise switched off while clearing
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    // The finally block ends the transaction and restores foreign keys even when a delete throws,
    // so the connection is not left inside a transaction or with enforcement off.
    try {
      if (!_supportsDeferForeignKeys) {
        // Set before the transaction starts because SQLite ignores changes to foreign_keys inside
        // an open transaction; setting it after beginTransaction would have no effect.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All ten deletes share one transaction, so either every table is emptied or, on an
      // exception, none of them is.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys holds foreign key checks until commit, and SQLite clears it when the
        // transaction ends. That is why it is set after super.beginTransaction() on every call and never
        // restored.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With checks deferred or switched off, the order of these deletes is free. file_upload goes
      // before its parent upload_request, and checklist_draft_values goes after its parent. All
      // ten tables are empty by the end, so no deferred violation is left. This list names the
      // same tables as createInvalidationTracker() and the create statements.
      _db.execSQL("DELETE FROM `work_hour_locations`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `local_notifications`");
      _db.execSQL("DELETE FROM `file_upload`");
      // With foreign keys on, deleting upload_request rows would cascade into file_upload, which
      // is already empty at this point, so the cascade finds nothing to do.
      _db.execSQL("DELETE FROM `upload_request`");
      _db.execSQL("DELETE FROM `workhours`");
      _db.execSQL("DELETE FROM `user_modules`");
      _db.execSQL("DELETE FROM `company_modules`");
      // With foreign keys on, this delete cascades into checklist_draft_values through its ON
      // DELETE CASCADE clause.
      _db.execSQL("DELETE FROM `checklist_draft_by_status`");
      // Still needed after the cascade, because on the pre-Lollipop path foreign keys are off,
      // cascades do not fire, and child rows would otherwise remain.
      _db.execSQL("DELETE FROM `checklist_draft_values`");
      // Reached only when every delete above has succeeded; an exception skips it, and
      // endTransaction() then rolls all deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it runs only when inTransaction() returns false.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the database file so the pages freed by the deletes are given back
        // instead of staying as free space in the file.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Room calls this to build the tracker that watches these tables for writes and tells observers
   * of queries on them that their results changed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables are mapped, so the map starts empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view maps to underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same ten table names, in the same order, as the deletes in clearAllTables() and
    // the create and drop statements in createOpenHelper().
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "work_hour_locations","notifications","local_notifications","file_upload","upload_request","workhours","user_modules","company_modules","checklist_draft_by_status","checklist_draft_values");
  }

  /**
   * Builds the open helper that Room uses for every connection: a RoomOpenHelper that runs the
   * delegate below, wrapped by whatever SupportSQLiteOpenHelper the configuration's factory makes.
   */
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // 13 is the version handed to the delegate; RoomOpenHelper compares it with the file's version
    // to decide between onCreate and migrations.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `work_hour_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_time` TEXT, `job_uid` TEXT, `latitude` TEXT, `longitude` TEXT, `altitude` TEXT, `city` TEXT, `address` TEXT, `state` TEXT, `country` TEXT, `country_code` TEXT, `ip_address` TEXT, `mac_address` TEXT, `battery` TEXT, `signal_strength` TEXT, `is_offline` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `type` TEXT, `action_uid` TEXT, `additional_data` TEXT, `is_read` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `additional_data` TEXT, `additional_data_type` TEXT, `notification_id` INTEGER NOT NULL, `notification_type` TEXT, `is_repeating` INTEGER NOT NULL, `repeat_interval` INTEGER NOT NULL, `is_fired` INTEGER NOT NULL, `trigger_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
        // file_upload is created before upload_request, which it references; SQLite accepts a
        // foreign key to a table that does not exist yet and checks it only when rows change. With
        // foreign keys on, deleting a request row removes its file rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `file_upload` (`file_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload_request_id` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `file_path` TEXT NOT NULL, `mime_type` TEXT, `attachment_type` TEXT NOT NULL, `upload_attachment_type` TEXT NOT NULL, `url` TEXT, `upload_status` INTEGER NOT NULL DEFAULT 0, `delete_file_on_success` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, FOREIGN KEY(`upload_request_id`) REFERENCES `upload_request`(`request_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // request_id is a primary key without AUTOINCREMENT, so callers supply it; both
        // upload_status columns default to 0, which matches the "0" default in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_request` (`request_id` INTEGER NOT NULL, `ref_id` TEXT, `module` TEXT NOT NULL, `tag` TEXT NOT NULL, `extras` BLOB NOT NULL, `progress_notification_title` TEXT, `failure_notification_title` TEXT, `upload_status` INTEGER NOT NULL DEFAULT 0, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`request_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workhours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `track_location` INTEGER NOT NULL, `work_mins` INTEGER NOT NULL)");
        // The id primary key is declared last here; column order does not matter to validation,
        // which compares by column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_modules` (`user_modules_uid` TEXT NOT NULL, `module_name` TEXT NOT NULL, `module_key` TEXT NOT NULL, `module_uid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_modules` (`companies_modules_uid` TEXT NOT NULL, `module_name` TEXT NOT NULL, `module_key` TEXT NOT NULL, `module_uid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_draft_by_status` (`draft_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `job_uid` TEXT NOT NULL, `job_status_uid` TEXT NOT NULL)");
        // Deleting a checklist_draft_by_status row removes its value rows when foreign keys are
        // on; updates to draft_id are not propagated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_draft_values` (`field_name` TEXT NOT NULL, `field_value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draft_id` INTEGER NOT NULL, FOREIGN KEY(`draft_id`) REFERENCES `checklist_draft_by_status`(`draft_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Holds the identity hash that RoomOpenHelper reads on later opens to detect a schema that
        // does not match this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash literal is the same as the first string passed to RoomOpenHelper at the end of the
        // callback.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e5ce4d7a1110f2ea92598f516d535756')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a file where some tables were never created.
        _db.execSQL("DROP TABLE IF EXISTS `work_hour_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `local_notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `file_upload`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_request`");
        _db.execSQL("DROP TABLE IF EXISTS `workhours`");
        _db.execSQL("DROP TABLE IF EXISTS `user_modules`");
        _db.execSQL("DROP TABLE IF EXISTS `company_modules`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_draft_by_status`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_draft_values`");
        // mCallbacks may be null, and then the tables are dropped with no onDestructiveMigration(_db)
        // calls. _size is read once, so mCallbacks must not shrink during the loop, and entries
        // added to it are not visited.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Same null and size rules as the loop in dropAllTables(_db).
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is stored first, so it is already set when internalInitInvalidationTracker(_db)
        // and the entries of mCallbacks run.
        AppDatabase_Impl.this.mDatabase = _db;
        // SQLite opens every connection with foreign key enforcement off. Without this line the
        // CASCADE clauses on file_upload and checklist_draft_values never fire. It runs on each
        // open, before internalInitInvalidationTracker(_db) and before the entries of mCallbacks get
        // onOpen(_db).
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // This builds the expected description of work_hour_locations, which is compared with
        // TableInfo.read(_db, "work_hour_locations"). The third TableInfo.Column argument is true exactly for the NOT
        // NULL columns of the create statement, and the fourth is 1 only on the primary key. For
        // example, id is (true, 1) and track_time is (false, 0). The map capacity, 16, equals the
        // column count. A change to the create statement needs the same change here.
        final HashMap<String, TableInfo.Column> _columnsWorkHourLocationEntity = new HashMap<String, TableInfo.Column>(16);
        _columnsWorkHourLocationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkHourLocationEntity.put("track_time", new TableInfo.Column("track_time", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("job_uid", new TableInfo.Column("job_uid", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("altitude", new TableInfo.Column("altitude", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("ip_address", new TableInfo.Column("ip_address", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("mac_address", new TableInfo.Column("mac_address", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("battery", new TableInfo.Column("battery", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("signal_strength", new TableInfo.Column("signal_strength", "TEXT", false, 0, null, 1));
        _columnsWorkHourLocationEntity.put("is_offline", new TableInfo.Column("is_offline", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkHourLocationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkHourLocationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkHourLocationEntity = new TableInfo("work_hour_locations", _columnsWorkHourLocationEntity, _foreignKeysWorkHourLocationEntity, _indicesWorkHourLocationEntity);
        final TableInfo _existingWorkHourLocationEntity = TableInfo.read(_db, "work_hour_locations");
        // TableInfo equality covers the columns, foreign keys and indices built above, so one
        // extra, missing or changed column fails the whole check.
        if (! _infoWorkHourLocationEntity.equals(_existingWorkHourLocationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "work_hour_locations(zuper.libraries.data_room.models.LocationEntity).\n"
                  + " Expected:\n" + _infoWorkHourLocationEntity + "\n"
                  + " Found:\n" + _existingWorkHourLocationEntity);
        }
        // Eight entries, one per column of the notifications create statement; id is the only
        // primary key column, and is_read and created_at are the NOT NULL ones besides it.
        final HashMap<String, TableInfo.Column> _columnsNotificationDbEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsNotificationDbEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationDbEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotificationDbEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsNotificationDbEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsNotificationDbEntity.put("action_uid", new TableInfo.Column("action_uid", "TEXT", false, 0, null, 1));
        _columnsNotificationDbEntity.put("additional_data", new TableInfo.Column("additional_data", "TEXT", false, 0, null, 1));
        _columnsNotificationDbEntity.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        _columnsNotificationDbEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationDbEntity = new TableInfo("notifications", _columnsNotificationDbEntity, _foreignKeysNotificationDbEntity, _indicesNotificationDbEntity);
        final TableInfo _existingNotificationDbEntity = TableInfo.read(_db, "notifications");
        if (! _infoNotificationDbEntity.equals(_existingNotificationDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(zuper.libraries.data_room.models.notification.NotificationDbEntity).\n"
                  + " Expected:\n" + _infoNotificationDbEntity + "\n"
                  + " Found:\n" + _existingNotificationDbEntity);
        }
        // Twelve entries for local_notifications; every INTEGER column is NOT NULL, while every
        // TEXT column may hold null.
        final HashMap<String, TableInfo.Column> _columnsLocalNotificationDbEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsLocalNotificationDbEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalNotificationDbEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsLocalNotificationDbEntity.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsLocalNotificationDbEntity.put("additional_data", new TableInfo.Column("additional_data", "TEXT", false, 0, null, 1));
        _columnsLocalNotificationDbEntity.put("additional_data_type", new TableInfo.Column("additional_data_type", "TEXT", false, 0, null, 1));
        _columnsLocalNotificationDbEntity.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, 1));
        _columnsLocalNotificationDbEntity.put("notification_type", new TableInfo.Column("notification_type", "TEXT", false, 0, null, 1));
        _columnsLocalNotificationDbEntity.put("is_repeating", new TableInfo.Column("is_repeating", "INTEGER", true, 0, null, 1));
        _columnsLocalNotificationDbEntity.put("repeat_interval", new TableInfo.Column("repeat_interval", "INTEGER", true, 0, null, 1));
        _columnsLocalNotificationDbEntity.put("is_fired", new TableInfo.Column("is_fired", "INTEGER", true, 0, null, 1));
        _columnsLocalNotificationDbEntity.put("trigger_at", new TableInfo.Column("trigger_at", "INTEGER", true, 0, null, 1));
        _columnsLocalNotificationDbEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalNotificationDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalNotificationDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalNotificationDbEntity = new TableInfo("local_notifications", _columnsLocalNotificationDbEntity, _foreignKeysLocalNotificationDbEntity, _indicesLocalNotificationDbEntity);
        final TableInfo _existingLocalNotificationDbEntity = TableInfo.read(_db, "local_notifications");
        if (! _infoLocalNotificationDbEntity.equals(_existingLocalNotificationDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "local_notifications(zuper.libraries.data_room.models.notification.LocalNotificationDbEntity).\n"
                  + " Expected:\n" + _infoLocalNotificationDbEntity + "\n"
                  + " Found:\n" + _existingLocalNotificationDbEntity);
        }
        // Eleven entries for file_upload.
        final HashMap<String, TableInfo.Column> _columnsFileUploadEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsFileUploadEntity.put("file_id", new TableInfo.Column("file_id", "INTEGER", true, 1, null, 1));
        _columnsFileUploadEntity.put("upload_request_id", new TableInfo.Column("upload_request_id", "INTEGER", true, 0, null, 1));
        _columnsFileUploadEntity.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        _columnsFileUploadEntity.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
        _columnsFileUploadEntity.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, 1));
        _columnsFileUploadEntity.put("attachment_type", new TableInfo.Column("attachment_type", "TEXT", true, 0, null, 1));
        _columnsFileUploadEntity.put("upload_attachment_type", new TableInfo.Column("upload_attachment_type", "TEXT", true, 0, null, 1));
        _columnsFileUploadEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        // The fifth argument "0" is the expected default and has to match DEFAULT 0 in the create
        // statement; a mismatch here fails validation even when the types agree.
        _columnsFileUploadEntity.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, "0", 1));
        _columnsFileUploadEntity.put("delete_file_on_success", new TableInfo.Column("delete_file_on_success", "INTEGER", true, 0, null, 1));
        _columnsFileUploadEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileUploadEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns, matching the FOREIGN KEY clause of the create
        // statement.
        _foreignKeysFileUploadEntity.add(new TableInfo.ForeignKey("upload_request", "CASCADE", "NO ACTION", Arrays.asList("upload_request_id"), Arrays.asList("request_id")));
        final HashSet<TableInfo.Index> _indicesFileUploadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileUploadEntity = new TableInfo("file_upload", _columnsFileUploadEntity, _foreignKeysFileUploadEntity, _indicesFileUploadEntity);
        final TableInfo _existingFileUploadEntity = TableInfo.read(_db, "file_upload");
        if (! _infoFileUploadEntity.equals(_existingFileUploadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "file_upload(zuper.libraries.data_room.db.entity.fileupload.FileUploadEntity).\n"
                  + " Expected:\n" + _infoFileUploadEntity + "\n"
                  + " Found:\n" + _existingFileUploadEntity);
        }
        // Nine entries for upload_request; request_id is marked as primary key position 1 even
        // though it has no AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsUploadRequestEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsUploadRequestEntity.put("request_id", new TableInfo.Column("request_id", "INTEGER", true, 1, null, 1));
        _columnsUploadRequestEntity.put("ref_id", new TableInfo.Column("ref_id", "TEXT", false, 0, null, 1));
        _columnsUploadRequestEntity.put("module", new TableInfo.Column("module", "TEXT", true, 0, null, 1));
        _columnsUploadRequestEntity.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
        _columnsUploadRequestEntity.put("extras", new TableInfo.Column("extras", "BLOB", true, 0, null, 1));
        _columnsUploadRequestEntity.put("progress_notification_title", new TableInfo.Column("progress_notification_title", "TEXT", false, 0, null, 1));
        _columnsUploadRequestEntity.put("failure_notification_title", new TableInfo.Column("failure_notification_title", "TEXT", false, 0, null, 1));
        // Same default rule as upload_status in file_upload: the "0" must match DEFAULT 0 in the
        // create statement.
        _columnsUploadRequestEntity.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, "0", 1));
        _columnsUploadRequestEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadRequestEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadRequestEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadRequestEntity = new TableInfo("upload_request", _columnsUploadRequestEntity, _foreignKeysUploadRequestEntity, _indicesUploadRequestEntity);
        final TableInfo _existingUploadRequestEntity = TableInfo.read(_db, "upload_request");
        if (! _infoUploadRequestEntity.equals(_existingUploadRequestEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "upload_request(zuper.libraries.data_room.db.entity.uploadqueue.UploadRequestEntity).\n"
                  + " Expected:\n" + _infoUploadRequestEntity + "\n"
                  + " Found:\n" + _existingUploadRequestEntity);
        }
        // Seven entries for workhours; every column is NOT NULL, so every third argument is true.
        final HashMap<String, TableInfo.Column> _columnsWorkHourEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsWorkHourEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkHourEntity.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, 1));
        _columnsWorkHourEntity.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, 1));
        _columnsWorkHourEntity.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, 1));
        _columnsWorkHourEntity.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, 1));
        _columnsWorkHourEntity.put("track_location", new TableInfo.Column("track_location", "INTEGER", true, 0, null, 1));
        _columnsWorkHourEntity.put("work_mins", new TableInfo.Column("work_mins", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkHourEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkHourEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkHourEntity = new TableInfo("workhours", _columnsWorkHourEntity, _foreignKeysWorkHourEntity, _indicesWorkHourEntity);
        final TableInfo _existingWorkHourEntity = TableInfo.read(_db, "workhours");
        if (! _infoWorkHourEntity.equals(_existingWorkHourEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "workhours(zuper.libraries.data_room.db.entity.workhour.WorkHourEntity).\n"
                  + " Expected:\n" + _infoWorkHourEntity + "\n"
                  + " Found:\n" + _existingWorkHourEntity);
        }
        // Five entries for user_modules; put order does not matter, so id can come last as it does
        // in the create statement.
        final HashMap<String, TableInfo.Column> _columnsUserModuleEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsUserModuleEntity.put("user_modules_uid", new TableInfo.Column("user_modules_uid", "TEXT", true, 0, null, 1));
        _columnsUserModuleEntity.put("module_name", new TableInfo.Column("module_name", "TEXT", true, 0, null, 1));
        _columnsUserModuleEntity.put("module_key", new TableInfo.Column("module_key", "TEXT", true, 0, null, 1));
        _columnsUserModuleEntity.put("module_uid", new TableInfo.Column("module_uid", "TEXT", true, 0, null, 1));
        _columnsUserModuleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserModuleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserModuleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserModuleEntity = new TableInfo("user_modules", _columnsUserModuleEntity, _foreignKeysUserModuleEntity, _indicesUserModuleEntity);
        final TableInfo _existingUserModuleEntity = TableInfo.read(_db, "user_modules");
        if (! _infoUserModuleEntity.equals(_existingUserModuleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "user_modules(zuper.libraries.data_room.db.entity.modules.UserModuleEntity).\n"
                  + " Expected:\n" + _infoUserModuleEntity + "\n"
                  + " Found:\n" + _existingUserModuleEntity);
        }
        // company_modules has the same shape as user_modules except that its first column is
        // companies_modules_uid.
        final HashMap<String, TableInfo.Column> _columnsCompanyModuleEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsCompanyModuleEntity.put("companies_modules_uid", new TableInfo.Column("companies_modules_uid", "TEXT", true, 0, null, 1));
        _columnsCompanyModuleEntity.put("module_name", new TableInfo.Column("module_name", "TEXT", true, 0, null, 1));
        _columnsCompanyModuleEntity.put("module_key", new TableInfo.Column("module_key", "TEXT", true, 0, null, 1));
        _columnsCompanyModuleEntity.put("module_uid", new TableInfo.Column("module_uid", "TEXT", true, 0, null, 1));
        _columnsCompanyModuleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyModuleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyModuleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanyModuleEntity = new TableInfo("company_modules", _columnsCompanyModuleEntity, _foreignKeysCompanyModuleEntity, _indicesCompanyModuleEntity);
        final TableInfo _existingCompanyModuleEntity = TableInfo.read(_db, "company_modules");
        if (! _infoCompanyModuleEntity.equals(_existingCompanyModuleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "company_modules(zuper.libraries.data_room.db.entity.modules.CompanyModuleEntity).\n"
                  + " Expected:\n" + _infoCompanyModuleEntity + "\n"
                  + " Found:\n" + _existingCompanyModuleEntity);
        }
        // Three entries for checklist_draft_by_status, the parent of checklist_draft_values.
        final HashMap<String, TableInfo.Column> _columnsChecklistDraftStatusEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsChecklistDraftStatusEntity.put("draft_id", new TableInfo.Column("draft_id", "INTEGER", true, 1, null, 1));
        _columnsChecklistDraftStatusEntity.put("job_uid", new TableInfo.Column("job_uid", "TEXT", true, 0, null, 1));
        _columnsChecklistDraftStatusEntity.put("job_status_uid", new TableInfo.Column("job_status_uid", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistDraftStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistDraftStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistDraftStatusEntity = new TableInfo("checklist_draft_by_status", _columnsChecklistDraftStatusEntity, _foreignKeysChecklistDraftStatusEntity, _indicesChecklistDraftStatusEntity);
        final TableInfo _existingChecklistDraftStatusEntity = TableInfo.read(_db, "checklist_draft_by_status");
        if (! _infoChecklistDraftStatusEntity.equals(_existingChecklistDraftStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_draft_by_status(zuper.libraries.data_room.db.entity.checklistdraft.ChecklistDraftStatusEntity).\n"
                  + " Expected:\n" + _infoChecklistDraftStatusEntity + "\n"
                  + " Found:\n" + _existingChecklistDraftStatusEntity);
        }
        // Four entries for checklist_draft_values; field_value is the only column that may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsChecklistDraftValuesEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsChecklistDraftValuesEntity.put("field_name", new TableInfo.Column("field_name", "TEXT", true, 0, null, 1));
        _columnsChecklistDraftValuesEntity.put("field_value", new TableInfo.Column("field_value", "TEXT", false, 0, null, 1));
        _columnsChecklistDraftValuesEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChecklistDraftValuesEntity.put("draft_id", new TableInfo.Column("draft_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistDraftValuesEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Same argument order as the file_upload key: draft_id refers to draft_id in
        // checklist_draft_by_status, with CASCADE on delete and NO ACTION on update.
        _foreignKeysChecklistDraftValuesEntity.add(new TableInfo.ForeignKey("checklist_draft_by_status", "CASCADE", "NO ACTION", Arrays.asList("draft_id"), Arrays.asList("draft_id")));
        final HashSet<TableInfo.Index> _indicesChecklistDraftValuesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistDraftValuesEntity = new TableInfo("checklist_draft_values", _columnsChecklistDraftValuesEntity, _foreignKeysChecklistDraftValuesEntity, _indicesChecklistDraftValuesEntity);
        final TableInfo _existingChecklistDraftValuesEntity = TableInfo.read(_db, "checklist_draft_values");
        if (! _infoChecklistDraftValuesEntity.equals(_existingChecklistDraftValuesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_draft_values(zuper.libraries.data_room.db.entity.checklistdraft.ChecklistDraftValuesEntity).\n"
                  + " Expected:\n" + _infoChecklistDraftValuesEntity + "\n"
                  + " Found:\n" + _existingChecklistDraftValuesEntity);
        }
        // Reached only when all ten tables matched, which lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations; the body is empty.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "e5ce4d7a1110f2ea92598f516d535756", "b2b66f6940f2ef32d8adfc3b72c5ce93");
    // The helper configuration takes its context and file name from the Room configuration, and
    // the callback set below carries the RoomOpenHelper built above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory in the configuration decides which SQLite open helper is used; this method only
    // returns what it builds.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Same once-only construction as getWorkHourLocationDao; eighthDao is guarded by the same monitor as the
   * other fields.
   */
  @Override
  public ChecklistDraftDao getChecklistDraftDao() {
    // Same unlocked fast path as in the other getters.
    if (eighthDao != null) {
      return eighthDao;
    } else {
      synchronized(this) {
        if(eighthDao == null) {
          // Built at most once, while the lock on this instance is held.
          eighthDao = new ChecklistDraftDao_Impl(this);
        }
        return eighthDao;
      }
    }
  }
}
