/*
 * Writes and reads two parallel module tables through Room, each with its own insertion adapter,
 * shared DELETE statement and plain SELECT that maps rows back to entities. The constructor builds
 * every adapter and statement once against the given database, and each public call then borrows
 * them. Each write runs in its own transaction, so a batch insert or a delete either commits whole
 * or rolls back. Reads run outside a transaction and return a newly built list.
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
import zuper.libraries.data_room.db.module.CompanyModuleEntity;
import zuper.libraries.data_room.db.module.UserModuleEntity;

/**
 * Room DAO for the user_modules and company_modules tables behind ModuleDao. The UserModules methods
 * act on user_modules and the CompanyModules methods on company_modules. deleteAllUserModules empties
 * user_modules and deleteAll empties company_modules.
 */
public final class ModuleDaoImpl implements ModuleDao {
    /**
     * Database that every adapter, shared statement and query in this class is tied to.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the user_modules insert; as an EntityInsertionAdapter it keeps its compiled
     * statement for reuse across insert calls.
     */
    private final EntityInsertionAdapter<UserModuleEntity> __insertionAdapterOfUserModuleEntity;

    private final EntityInsertionAdapter<CompanyModuleEntity> __insertionAdapterOfCompanyModuleEntity;

    /**
     * Shared DELETE for user_modules, acquired and released around each deleteAllUserModules call.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearUserModules;

    /**
     * Shared DELETE for company_modules, acquired and released around each deleteAll call.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearCompanyModules;

    public ModuleDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserModuleEntity = new EntityInsertionAdapter<UserModuleEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL and any other id as given, e.g. 0 becomes
                // NULL while 7 stays 7; OR REPLACE makes a row that clashes on a unique key
                // overwrite the stored row instead of failing.
                return "INSERT OR REPLACE INTO `user_modules` (`user_modules_uid`,`module_name`,`module_key`,`module_uid`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserModuleEntity value) {
                // Placeholders follow the column list: 1 uid, 2 name, 3 key, 4 module uid, 5 id. A
                // null String is bound as SQL NULL, since bindString takes no null.
                if (value.getUserModuleUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserModuleUid());
                }
                if (value.getModuleName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getModuleName());
                }
                if (value.getModuleKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getModuleKey());
                }
                if (value.getModuleUid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getModuleUid());
                }
                // The id is bound unchanged here; a value of 0 only turns into NULL through the
                // nullif in the query.
                stmt.bindLong(5, value.getId());
            }
        };
        this.__insertionAdapterOfCompanyModuleEntity = new EntityInsertionAdapter<CompanyModuleEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `company_modules` (`companies_modules_uid`,`module_name`,`module_key`,`module_uid`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CompanyModuleEntity value) {
                // The entity's getUserModuleUid value fills the companies_modules_uid column;
                // slots 2 to 5 bind the same way as for user_modules.
                if (value.getUserModuleUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserModuleUid());
                }
                if (value.getModuleName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getModuleName());
                }
                if (value.getModuleKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getModuleKey());
                }
                if (value.getModuleUid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getModuleUid());
                }
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfClearUserModules = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from user_modules";
                return _query;
            }
        };
        this.__preparedStmtOfClearCompanyModules = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from company_modules";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction: if any row throws, endTransaction runs without
     * setTransactionSuccessful and every row of the batch is rolled back. An empty list commits an
     * empty transaction.
     */
    @Override
    public void insertUserModules(final List<UserModuleEntity> modules) {
        // Room guard that rejects this blocking call while a suspending transaction is in
        // progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserModuleEntity.insert(modules);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same as insertUserModules, but for company_modules.
     */
    @Override
    public void insertCompanyModules(final List<CompanyModuleEntity> modules) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCompanyModuleEntity.insert(modules);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllUserModules() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserModules.acquire();
        __db.beginTransaction();
        try {
            // The statement has no WHERE clause or bindings, so the same compiled statement serves
            // every call unchanged and removes all rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearUserModules.release(_stmt);
        }
    }

    /**
     * Same acquire, transaction and release order as deleteAllUserModules, but using the
     * company_modules statement.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCompanyModules.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearCompanyModules.release(_stmt);
        }
    }

    /**
     * Reads every user_modules row into a new list. The rows come in whatever order SQLite
     * returns, since the query has no ORDER BY. An empty table gives an empty list, not null.
     */
    @Override
    public List<UserModuleEntity> getUserModules() {
        final String _sql = "SELECT * from user_modules";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false runs the query outside a transaction, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws rather than reading the wrong field.
            final int _cursorIndexOfUserModuleUid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_modules_uid");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "module_name");
            final int _cursorIndexOfModuleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "module_key");
            final int _cursorIndexOfModuleUid = CursorUtil.getColumnIndexOrThrow(_cursor, "module_uid");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // getCount presizes the list to the row count so it does not grow while being filled.
            final List<UserModuleEntity> _result = new ArrayList<UserModuleEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserModuleEntity _item;
                final String _tmpUserModuleUid;
                _tmpUserModuleUid = _cursor.getString(_cursorIndexOfUserModuleUid);
                final String _tmpModuleName;
                _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                final String _tmpModuleKey;
                _tmpModuleKey = _cursor.getString(_cursorIndexOfModuleKey);
                final String _tmpModuleUid;
                _tmpModuleUid = _cursor.getString(_cursorIndexOfModuleUid);
                final int _tmpRowId;
                // id is read with getInt and passed as the int last argument of the constructor.
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _item = new UserModuleEntity(_tmpUserModuleUid,_tmpModuleName,_tmpModuleKey,_tmpModuleUid,_tmpRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled RoomSQLiteQuery released even when mapping
            // throws; the query must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CompanyModuleEntity> getCompanyModules() {
        final String _sql = "SELECT * from company_modules";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same mapping as getUserModules, except the first column read is
            // companies_modules_uid.
            final int _cursorIndexOfUserModuleUid = CursorUtil.getColumnIndexOrThrow(_cursor, "companies_modules_uid");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "module_name");
            final int _cursorIndexOfModuleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "module_key");
            final int _cursorIndexOfModuleUid = CursorUtil.getColumnIndexOrThrow(_cursor, "module_uid");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<CompanyModuleEntity> _result = new ArrayList<CompanyModuleEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CompanyModuleEntity _item;
                final String _tmpUserModuleUid;
                _tmpUserModuleUid = _cursor.getString(_cursorIndexOfUserModuleUid);
                final String _tmpModuleName;
                _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                final String _tmpModuleKey;
                _tmpModuleKey = _cursor.getString(_cursorIndexOfModuleKey);
                final String _tmpModuleUid;
                _tmpModuleUid = _cursor.getString(_cursorIndexOfModuleUid);
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _item = new CompanyModuleEntity(_tmpUserModuleUid,_tmpModuleName,_tmpModuleKey,_tmpModuleUid,_tmpRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
