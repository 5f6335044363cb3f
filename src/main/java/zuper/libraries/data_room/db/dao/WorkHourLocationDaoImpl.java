/*
 * Keeps location tracking records in the work_hour_locations table. insert writes one record,
 * getAll and getLatest read records back, and deleteAll or deleteUpTo remove them. Each row holds
 * an id, fourteen text columns and an is_offline flag stored as 1 or 0. Writes each run in their
 * own transaction with a statement built once in the constructor, while reads acquire a pooled
 * query and release it when done. A caller can read records, take the highest id it saw and pass
 * it to deleteUpTo, which drops those rows and keeps any with larger ids.
 */
package zuper.libraries.data_room.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import zuper.libraries.data_room.attachment.TrackingRecord;

/**
 * Room DAO for the work_hour_locations table, used through WorkHourLocationDao. One insertion adapter
 * and one shared delete statement are built per database and reused by every call.
 */
public final class WorkHourLocationDaoImpl implements WorkHourLocationDao {
    /**
     * Database that every adapter, shared statement and query in this class is tied to.
     */
    private final RoomDatabase __db;

    /**
     * Adapter that builds and binds the 16-column insert; it reuses its compiled statement across
     * insert calls.
     */
    private final EntityInsertionAdapter<TrackingRecord> __insertionAdapterOfTrackingRecord;

    /**
     * DELETE with no condition, shared by deleteAll calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * DELETE with an upper bound on id; one value is bound per call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUpTo;

    public WorkHourLocationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackingRecord = new EntityInsertionAdapter<TrackingRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) passes a record id of 0 as NULL and any other id unchanged; with OR
                // REPLACE, a row that clashes on a unique key is overwritten rather than rejected.
                return "INSERT OR REPLACE INTO `work_hour_locations` (`id`,`track_time`,`job_uid`,`latitude`,`longitude`,`altitude`,`city`,`address`,`state`,`country`,`country_code`,`ip_address`,`mac_address`,`battery`,`signal_strength`,`is_offline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackingRecord value) {
                // Slot order follows the column list: 1 is id, 2 to 15 are the text fields from
                // track_time to signal_strength, and 16 is is_offline.
                stmt.bindLong(1, value.getRecordId());
                // Each nullable String is bound as SQL NULL when null, since bindString takes no
                // null; the same pattern repeats for every text column.
                if (value.getTrackTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTrackTime());
                }
                if (value.getJobUid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getJobUid());
                }
                // Coordinates, like battery and signal strength, are bound as strings, so they are
                // stored as text and read back with getString.
                if (value.getLatitude() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLongitude());
                }
                if (value.getAltitude() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAltitude());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCity());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAddress());
                }
                if (value.getState() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getState());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCountry());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCountryCode());
                }
                if (value.getIpAddress() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getIpAddress());
                }
                if (value.getMacAddress() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMacAddress());
                }
                if (value.getBattery() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBattery());
                }
                if (value.getSignalStrength() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSignalStrength());
                }
                final int _tmp;
                // The boolean becomes 1 when offline and 0 otherwise, the form getAll and
                // getLatest turn back into a boolean.
                _tmp = value.isOffline() ? 1 : 0;
                stmt.bindLong(16, _tmp);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM work_hour_locations";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteUpTo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM work_hour_locations WHERE id <= ?";
                return _query;
            }
        };
    }

    /**
     * Inserts one record in its own transaction; if binding or executing throws, endTransaction
     * rolls it back.
     */
    @Override
    public void insert(final TrackingRecord workHourLocation) {
        // Room guard that rejects this blocking call while a suspending transaction is in
        // progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTrackingRecord.insert(workHourLocation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every tracked record. The statement is acquired before the transaction and released
     * in finally, so it returns for reuse even on failure.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Deletes each row whose id is at most maxId. For example, maxId 5 with ids 3, 5 and 8 removes
     * 3 and 5 and keeps 8, while maxId 0 removes only rows with id 0 or less.
     */
    @Override
    public void deleteUpTo(final int maxId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpTo.acquire();
        // The bound value is set before the transaction starts; the shared statement is rebound on
        // every call, so no value carries over from an earlier call.
        _stmt.bindLong(1, maxId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement goes back to the shared slot whether
            // the delete committed or rolled back.
            __preparedStmtOfDeleteUpTo.release(_stmt);
        }
    }

    /**
     * Returns all rows in the order SQLite yields them, since the query has no ORDER BY; an empty
     * table yields an empty list, not null.
     */
    @Override
    public List<TrackingRecord> getAll() {
        final String _sql = "SELECT * FROM work_hour_locations";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false runs the query outside a transaction, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is found by name once, before the loop; a missing column throws
            // rather than reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTrackTime = CursorUtil.getColumnIndexOrThrow(_cursor, "track_time");
            final int _cursorIndexOfJobUid = CursorUtil.getColumnIndexOrThrow(_cursor, "job_uid");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
            final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signal_strength");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
            // getCount presizes the list to the row count so it does not grow while being filled.
            final List<TrackingRecord> _result = new ArrayList<TrackingRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TrackingRecord _item;
                // A new record is created for each row and filled column by column through
                // setters, mirroring the insert binding.
                _item = new TrackingRecord();
                final int _tmpId;
                // id is read with getInt, matching the int handed to setRecordId.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setRecordId(_tmpId);
                final String _tmpTrackTime;
                _tmpTrackTime = _cursor.getString(_cursorIndexOfTrackTime);
                _item.setTrackTime(_tmpTrackTime);
                final String _tmpJobUid;
                _tmpJobUid = _cursor.getString(_cursorIndexOfJobUid);
                _item.setJobUid(_tmpJobUid);
                final String _tmpLatitude;
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final String _tmpAltitude;
                _tmpAltitude = _cursor.getString(_cursorIndexOfAltitude);
                _item.setAltitude(_tmpAltitude);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                _item.setCity(_tmpCity);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                _item.setCountry(_tmpCountry);
                final String _tmpCountryCode;
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                _item.setCountryCode(_tmpCountryCode);
                final String _tmpIpAddress;
                _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                _item.setIpAddress(_tmpIpAddress);
                final String _tmpMacAddress;
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                _item.setMacAddress(_tmpMacAddress);
                final String _tmpBattery;
                _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
                _item.setBattery(_tmpBattery);
                final String _tmpSignalStrength;
                _tmpSignalStrength = _cursor.getString(_cursorIndexOfSignalStrength);
                _item.setSignalStrength(_tmpSignalStrength);
                final boolean _tmpIsOffline;
                final int _tmp;
                // Any nonzero stored value reads as offline, e.g. 1 or 2 both give true, while 0
                // gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsOffline);
                _tmpIsOffline = _tmp != 0;
                _item.setOffline(_tmpIsOffline);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query goes back to Room only after the cursor is closed, and both happen
            // even if mapping throws.
            _statement.release();
        }
    }

    /**
     * Returns the row with the highest id, or null when the table is empty; rows are sorted by id
     * descending and only the first is mapped.
     */
    @Override
    public TrackingRecord getLatest() {
        // ORDER BY id DESC puts the largest id first, so the first row is the latest by id rather
        // than by track_time.
        final String _sql = "SELECT * from work_hour_locations ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Same query call as getAll: outside a transaction and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTrackTime = CursorUtil.getColumnIndexOrThrow(_cursor, "track_time");
            final int _cursorIndexOfJobUid = CursorUtil.getColumnIndexOrThrow(_cursor, "job_uid");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
            final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signal_strength");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
            final TrackingRecord _result;
            // moveToFirst is false only for an empty result, which leads to the null return.
            if (_cursor.moveToFirst()) {
                _result = new TrackingRecord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // The fields are set with the same column-by-column setters as getAll, but for the
                // single first row.
                _result.setRecordId(_tmpId);
                final String _tmpTrackTime;
                _tmpTrackTime = _cursor.getString(_cursorIndexOfTrackTime);
                _result.setTrackTime(_tmpTrackTime);
                final String _tmpJobUid;
                _tmpJobUid = _cursor.getString(_cursorIndexOfJobUid);
                _result.setJobUid(_tmpJobUid);
                final String _tmpLatitude;
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                _result.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                _result.setLongitude(_tmpLongitude);
                final String _tmpAltitude;
                _tmpAltitude = _cursor.getString(_cursorIndexOfAltitude);
                _result.setAltitude(_tmpAltitude);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                _result.setCity(_tmpCity);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _result.setAddress(_tmpAddress);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                _result.setState(_tmpState);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                _result.setCountry(_tmpCountry);
                final String _tmpCountryCode;
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                _result.setCountryCode(_tmpCountryCode);
                final String _tmpIpAddress;
                _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                _result.setIpAddress(_tmpIpAddress);
                final String _tmpMacAddress;
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                _result.setMacAddress(_tmpMacAddress);
                final String _tmpBattery;
                _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
                _result.setBattery(_tmpBattery);
                final String _tmpSignalStrength;
                _tmpSignalStrength = _cursor.getString(_cursorIndexOfSignalStrength);
                _result.setSignalStrength(_tmpSignalStrength);
                final boolean _tmpIsOffline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOffline);
                // Same nonzero-means-offline reading as in getAll.
                _tmpIsOffline = _tmp != 0;
                _result.setOffline(_tmpIsOffline);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
