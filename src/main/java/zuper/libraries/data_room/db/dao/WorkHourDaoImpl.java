/*
 * Stores and reads work-hour rows in the workhours table through Room. The constructor builds two
 * things: a reusable insert adapter and a shared delete-all statement. insertAll and deleteAll
 * each run one of these inside their own transaction. Three readers, findByDay, getAll and
 * observeAll, map the same seven columns back into WorkHourEntity objects and turn the 0/1
 * integers into booleans. The blocking methods first check that they are not called inside a
 * suspending transaction. observeAll instead hands its query to a LiveData that runs it again
 * whenever the workhours table changes.
 */
package zuper.libraries.data_room.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zuper.libraries.data_room.db.schedule.WorkHourEntity;

public final class WorkHourDaoImpl implements WorkHourDao {
  /**
   * The database every statement and transaction here runs against; it also supplies the
   * invalidation tracker that observeAll uses.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insertAll call; it compiles the INSERT OR REPLACE a single time
   * and binds each entity's seven values per row.
   */
  private final EntityInsertionAdapter<WorkHourEntity> __insertionAdapterOfWorkHourEntity;

  /**
   * Pooled DELETE statement; each acquire must be matched by a release so the same compiled
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __deleteAdapter;

  public WorkHourDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkHourEntity = new EntityInsertionAdapter<WorkHourEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for the id column when the entity's id is 0, so id 0 arrives as
        // NULL while id 7 is written as 7; OR REPLACE means a row that collides on a unique key is
        // removed and this one is written in its place.
        return "INSERT OR REPLACE INTO `workhours` (`id`,`day`,`start_time`,`end_time`,`is_enabled`,`track_location`,`work_mins`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkHourEntity value) {
        // Placeholders are 1-based and follow the column order in createQuery; changing only one
        // side would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndTime());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0 because the column holds integers; the readers below turn
        // any nonzero value back into true.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getTrackLocation() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getWorkMinutes());
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of workhours is removed.
        return "DELETE from workhours";
      }
    };
  }

  @Override
  public void deleteAll() {
    // Fails fast if the caller is inside a suspending transaction, before any statement is taken
    // from the pool.
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the try and handed back in finally, after __db.endTransaction(), so
    // it is returned even when the delete throws. __db.setTransactionSuccessful() is reached only after the delete
    // succeeds.
    final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; an empty table is not an error and the transaction
      // still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAdapter.release(_stmt);
    }
  }

  @Override
  public WorkHourEntity findByDay(final String day) {
    // Matching uses SQL equality, so a null day binds NULL, and day = NULL is never true:
    // findByDay(null) finds no row and returns null.
    final String _sql = "SELECT * from workhours where day=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; the cursor it returns must be closed, which the
    // finally block below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not by position, so column order in the table does not matter;
      // a missing column throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfTrackLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "track_location");
      final int _cursorIndexOfWorkMins = CursorUtil.getColumnIndexOrThrow(_cursor, "work_mins");
      final WorkHourEntity _result;
      // Only the first matching row is read, so if several rows share a day the rest are ignored;
      // no match gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        // Any nonzero value counts as enabled: a stored 1 or 2 gives true and 0 gives false. The
        // same rule applies to track_location.
        _tmpIsEnabled = _tmp != 0;
        final boolean _tmpTrackLocation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTrackLocation);
        _tmpTrackLocation = _tmp_1 != 0;
        final int _tmpWorkMins;
        _tmpWorkMins = _cursor.getInt(_cursorIndexOfWorkMins);
        _result = new WorkHourEntity(_tmpId,_tmpDay,_tmpStartTime,_tmpEndTime,_tmpIsEnabled,_tmpTrackLocation,_tmpWorkMins);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both steps run
      // even if building the entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkHourEntity> getAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns.
    final String _sql = "SELECT * from workhours";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfTrackLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "track_location");
      final int _cursorIndexOfWorkMins = CursorUtil.getColumnIndexOrThrow(_cursor, "work_mins");
      // Capacity is preset to the row count; an empty table gives an empty list, never null.
      final List<WorkHourEntity> _result = new ArrayList<WorkHourEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkHourEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final boolean _tmpTrackLocation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTrackLocation);
        _tmpTrackLocation = _tmp_1 != 0;
        final int _tmpWorkMins;
        _tmpWorkMins = _cursor.getInt(_cursorIndexOfWorkMins);
        _item = new WorkHourEntity(_tmpId,_tmpDay,_tmpStartTime,_tmpEndTime,_tmpIsEnabled,_tmpTrackLocation,_tmpWorkMins);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<WorkHourEntity> workHourEntities) {
    __db.assertNotSuspendingTransaction();
    // If any entity fails to insert, __db.setTransactionSuccessful() is skipped while __db.endTransaction() still runs in finally.
    // Entities in the list that share a nonzero id conflict with each other, and OR REPLACE leaves
    // a single row for them.
    __db.beginTransaction();
    try {
      // Binds and executes the compiled insert once for each list element; an empty list writes
      // nothing and still commits.
      __insertionAdapterOfWorkHourEntity.insert(workHourEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<WorkHourEntity>> observeAll() {
    // The query is only prepared here; it runs later in the LiveData's callable, each time the
    // LiveData becomes active or the workhours table is invalidated.
    final String _sql = "SELECT * from workhours";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which writes should trigger a rerun, and
    // false means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"workhours"}, false, new Callable<List<WorkHourEntity>>() {
      @Override
      public List<WorkHourEntity> call() throws Exception {
        // Each rerun opens and closes its own cursor but reuses the single _statement acquired
        // above, so the query object must outlive every call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfTrackLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "track_location");
          final int _cursorIndexOfWorkMins = CursorUtil.getColumnIndexOrThrow(_cursor, "work_mins");
          final List<WorkHourEntity> _result = new ArrayList<WorkHourEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkHourEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final boolean _tmpTrackLocation;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTrackLocation);
            _tmpTrackLocation = _tmp_1 != 0;
            final int _tmpWorkMins;
            _tmpWorkMins = _cursor.getInt(_cursorIndexOfWorkMins);
            _item = new WorkHourEntity(_tmpId,_tmpDay,_tmpStartTime,_tmpEndTime,_tmpIsEnabled,_tmpTrackLocation,_tmpWorkMins);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is shared by all reruns, so it is returned only when the callable itself
      // is finalized; releasing it inside call() would break the next run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
