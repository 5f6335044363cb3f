/*
 * Stores DeviceInfo objects in the notifications table and reads them back, pairing fields with
 * columns by position: version with id, uid with title, deviceId with message, model with type,
 * osName with action_uid, osVersion with additional_data, batteryLevel with is_read, timestamp
 * with created_at. The constructor prepares one insertion adapter and shared UPDATE and DELETE
 * statements, and each write borrows one inside its own transaction. The two reads return LiveData
 * that Room's invalidation tracker re-queries whenever the notifications table changes. As a
 * result, insert, markAllAsRead, markReadByAction and deleteByAction all refresh active observers.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import zuper.libraries.data_room.tracking.records.DeviceInfo;

public final class NotificationDaoImpl implements NotificationDao {
    private final RoomDatabase __db;

    /**
     * Insert adapter for notifications, kept so its compiled statement is reused across insert
     * calls.
     */
    private final EntityInsertionAdapter<DeviceInfo> __insertionAdapterOfNotification;

    /**
     * UPDATE used by markAllAsRead; it takes no bindings.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

    /**
     * UPDATE used by markReadByAction; one action_uid value is bound per call.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkReadByAction;

    /**
     * DELETE used by deleteByAction; one action_uid value is bound per call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByAction;

    public NotificationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotification = new EntityInsertionAdapter<DeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends a version of 0 as NULL for id and any other value unchanged;
                // OR REPLACE overwrites a row that clashes on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`message`,`type`,`action_uid`,`additional_data`,`is_read`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                // Binding order follows the column list, so the id slot takes getVersion and the
                // is_read slot later takes getBatteryLevel; these two fields carry the row's id
                // and read flag.
                stmt.bindLong(1, value.getVersion());
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceId());
                }
                if (value.getModel() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getModel());
                }
                if (value.getOsName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOsName());
                }
                if (value.getOsVersion() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOsVersion());
                }
                // Slot 7 is is_read, which the unread queries compare with 0; slot 8 is
                // created_at, the sort key of getAll.
                stmt.bindLong(7, value.getBatteryLevel());
                stmt.bindLong(8, value.getTimestamp());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notifications";
                return _query;
            }
        };
        this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE notifications SET is_read = 1 WHERE is_read = 0";
                return _query;
            }
        };
        this.__preparedStmtOfMarkReadByAction = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE notifications SET is_read = 1 WHERE action_uid=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByAction = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notifications WHERE action_uid=?";
                return _query;
            }
        };
    }

    /**
     * Writes one row in its own transaction; if binding or inserting throws, endTransaction rolls
     * it back.
     */
    @Override
    public void insert(final DeviceInfo notification) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotification.insert(notification);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<DeviceInfo>> getAll() {
        // Newest first by created_at; rows with equal created_at come in no fixed order.
        final String _sql = "SELECT * FROM notifications ORDER BY created_at DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs the callable whenever the notifications table is invalidated while the
        // LiveData is active; false means the query runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"notifications"}, false, new Callable<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> call() throws Exception {
                // The same RoomSQLiteQuery runs again on every refresh, so only the cursor is
                // closed here and the query itself is kept.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfActionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "action_uid");
                    final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_data");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DeviceInfo _item;
                        // Each row is filled through setters with the same field-to-column pairing
                        // that the insert binding uses.
                        _item = new DeviceInfo();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setVersion(_tmpId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setUid(_tmpTitle);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        _item.setDeviceId(_tmpMessage);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setModel(_tmpType);
                        final String _tmpActionUid;
                        _tmpActionUid = _cursor.getString(_cursorIndexOfActionUid);
                        _item.setOsName(_tmpActionUid);
                        final String _tmpAdditionalData;
                        _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
                        _item.setOsVersion(_tmpAdditionalData);
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        // The is_read column lands in batteryLevel, so 0 here marks an unread row.
                        _item.setBatteryLevel(_tmpIsRead);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item.setTimestamp(_tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when this callable is garbage-collected, because
                // every refresh reuses it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> getUnreadCount() {
        // COUNT(*) always yields one non-null row, so the emitted value is the number of rows with
        // is_read 0, e.g. 0 when every row is read.
        final String _sql = "SELECT COUNT(*) FROM notifications WHERE is_read=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"notifications"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Only rows with is_read 0 are updated, so rows already at 1 or holding any other value are
     * left as they are.
     */
    @Override
    public void markAllAsRead() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAllRead.release(_stmt);
        }
    }

    @Override
    public void markReadByAction(final String actionUid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReadByAction.acquire();
        // A null actionUid binds NULL, and action_uid=NULL is never true in SQL, so no row is
        // updated, not even rows whose action_uid is NULL.
        if (actionUid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, actionUid);
        }
        // The value is bound before the transaction starts; the transaction wraps only the
        // execute.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so the shared statement goes back for reuse even if the update
            // throws.
            __preparedStmtOfMarkReadByAction.release(_stmt);
        }
    }

    /**
     * Deletes every row whose action_uid equals the given value, so several rows can go in one
     * call.
     */
    @Override
    public void deleteByAction(final String actionUid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAction.acquire();
        // As in markReadByAction, a null actionUid matches no row, so nothing is deleted.
        if (actionUid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, actionUid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement returns to the shared slot whether
            // the delete committed or rolled back.
            __preparedStmtOfDeleteByAction.release(_stmt);
        }
    }
}
