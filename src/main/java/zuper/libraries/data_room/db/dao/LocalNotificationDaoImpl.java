/*
 * Stores SessionInfo reminders as local_notifications rows and reads them back. insert writes
 * through the insertion adapter, and both deletes go through run, which binds an optional integer
 * to a pooled statement; each write runs in a database transaction. Every read goes through read,
 * which maps each column by name onto a new SessionInfo and then releases the query. findReminder
 * queries on the calling thread. getAll, findById and getByTypes wrap the query in
 * Single.fromCallable, so nothing touches the database until a subscriber arrives, and each
 * subscription queries again.
 */
package zuper.libraries.data_room.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import zuper.libraries.data_room.tracking.records.SessionInfo;

/**
 * Room DAO for local_notifications, in the style of the other DAO classes. Columns: id = code,
 * title = label, body = title, additional_data = detail, additional_data_type = summary,
 * notification_id = priority, notification_type = note, is_repeating = active, repeat_interval =
 * startTime, is_fired = enabled, trigger_at = endTime, created_at = duration.
 */
public final class LocalNotificationDaoImpl implements LocalNotificationDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SessionInfo> __insertionAdapterOfSessionInfo;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

    public LocalNotificationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionInfo = new EntityInsertionAdapter<SessionInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL for a code of 0 rather than the value 0. OR REPLACE
                // overwrites a row that clashes on a unique key instead of failing the insert.
                return "INSERT OR REPLACE INTO `local_notifications` (`id`,`title`,`body`,`additional_data`,`additional_data_type`,`notification_id`,`notification_type`,`is_repeating`,`repeat_interval`,`is_fired`,`trigger_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionInfo value) {
                stmt.bindLong(1, value.getCode());
                bindText(stmt, 2, value.getLabel());
                bindText(stmt, 3, value.getTitle());
                bindText(stmt, 4, value.getDetail());
                bindText(stmt, 5, value.getSummary());
                stmt.bindLong(6, value.getPriority());
                bindText(stmt, 7, value.getNote());
                // Booleans are stored as 1 or 0. read turns any nonzero value back into true.
                stmt.bindLong(8, value.isActive() ? 1 : 0);
                stmt.bindLong(9, value.getStartTime());
                stmt.bindLong(10, value.isEnabled() ? 1 : 0);
                stmt.bindLong(11, value.getEndTime());
                stmt.bindLong(12, value.getDuration());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM local_notifications";
            }
        };
        this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM local_notifications WHERE id=?";
            }
        };
    }

    /**
     * Binds NULL for a null string and the text otherwise, because bindString rejects null. Every
     * text column of the insert is bound through here.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(final SessionInfo reminder) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSessionInfo.insert(reminder);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Passing null means no argument is bound, which matches this DELETE having no
        // placeholder.
        run(__preparedStmtOfDeleteAll, null);
    }

    @Override
    public void deleteByCode(final int code) {
        // The int is boxed to Integer and bound to the id placeholder. A code with no row deletes
        // nothing and raises no error.
        run(__preparedStmtOfDeleteByCode, code);
    }

    /**
     * Binds arg to position 1 when it is not null and runs the statement in a transaction. In
     * finally it releases the statement back to its shared holder, even when the update throws.
     */
    private void run(SharedSQLiteStatement statement, Integer arg) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (arg != null) {
            _stmt.bindLong(1, arg);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }
    }

    @Override
    public SessionInfo findReminder(final List<String> types, final String key) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM local_notifications WHERE notification_type IN (");
        // There is one placeholder per type. For types ["a", "b"] the SQL ends IN (?,?) AND
        // additional_data_type=? LIMIT 1 with three arguments, and key is bound at position 3.
        StringUtil.appendPlaceholders(_stringBuilder, types.size());
        _stringBuilder.append(") AND additional_data_type=? LIMIT 1");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), types.size() + 1);
        int _argIndex = 1;
        for (String type : types) {
            // A null type is bound as NULL. NULL is never equal to a column value in an IN list,
            // so it adds no matches.
            if (type == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, type);
            }
            _argIndex++;
        }
        // A null key binds NULL. additional_data_type=NULL is never true, so the method then
        // returns null.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        List<SessionInfo> _result = read(_statement);
        // LIMIT 1 keeps the list to at most one row, and an empty list becomes null.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public Single<List<SessionInfo>> getAll() {
        return Single.fromCallable(() -> read(RoomSQLiteQuery.acquire("SELECT * FROM local_notifications", 0)));
    }

    @Override
    public Single<SessionInfo> findById(final int code) {
        return Single.fromCallable(() -> {
            // This matches notification_id, the priority field, not the id column that a
            // reminder's code is written to on insert.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_notifications WHERE notification_id=? LIMIT 1", 1);
            _statement.bindLong(1, code);
            // get(0) on an empty list throws IndexOutOfBoundsException, which fromCallable
            // delivers as the Single's error.
            return read(_statement).get(0);
        });
    }

    @Override
    public Single<List<SessionInfo>> getByTypes(final List<String> types) {
        // types is read when a subscriber arrives, not when getByTypes is called, so changes made
        // to the list in between reach the query.
        return Single.fromCallable(() -> {
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT * FROM local_notifications WHERE notification_type IN (");
            StringUtil.appendPlaceholders(_stringBuilder, types.size());
            _stringBuilder.append(")");
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), types.size());
            int _argIndex = 1;
            for (String type : types) {
                _statement.bindString(_argIndex++, type);
            }
            return read(_statement);
        });
    }

    /**
     * Reads every row into a new list. In finally it closes the cursor and releases the statement,
     * so a caller must not reuse a statement after passing it here.
     */
    private List<SessionInfo> read(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SessionInfo> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SessionInfo _item = new SessionInfo();
                // getColumnIndexOrThrow fails with IllegalArgumentException when the result lacks
                // the named column.
                _item.setCode(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
                _item.setLabel(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")));
                _item.setTitle(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "body")));
                _item.setDetail(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "additional_data")));
                _item.setSummary(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "additional_data_type")));
                _item.setPriority(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id")));
                _item.setNote(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type")));
                _item.setActive(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeating")) != 0);
                _item.setStartTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_interval")));
                _item.setEnabled(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_fired")) != 0);
                _item.setEndTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_at")));
                _item.setDuration(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
