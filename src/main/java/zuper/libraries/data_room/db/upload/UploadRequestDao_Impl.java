/*
 * Reads and writes upload requests in upload_request, together with the file_upload rows that
 * point at each one through upload_request_id. Writes use a REPLACE insertion adapter, an UPDATE
 * adapter matched on request_id, and three pooled statements for the status sweep and the two
 * deletes, each run in its own transaction. getRequest reads one row without files.
 * getRequestWithAttachments, getAllWithFiles and getUnsuccessfulRequests read rows in two passes:
 * first they collect request ids into a map of empty lists, then call loadFiles to fill those
 * lists, then build one result per row. On both the write and read paths, extras travel as bytes
 * through ExtrasConverter and UploadStatus travels as an int through FileUploadConverters.
 */
package zuper.libraries.data_room.db.upload;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import zuper.libraries.data_room.attachment.AttachmentType;
import zuper.libraries.data_room.attachment.upload.UploadAttachmentType;
import zuper.libraries.data_room.db.fileupload.FileUploadConverters;
import zuper.libraries.data_room.db.fileupload.FileUploadEntity;
import zuper.libraries.data_room.db.fileupload.UploadStatus;

public final class UploadRequestDao_Impl implements UploadRequestDao {
  /**
   * This is the database that every query, adapter and statement in this class runs against.
   */
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<UploadRequestEntity> __insertionAdapterOfUploadRequestEntity;
  /**
   * Matches rows by request_id and rewrites all nine columns from the entity, so any field the
   * caller leaves unset overwrites the stored value.
   */
  private final EntityDeletionOrUpdateAdapter<UploadRequestEntity> __updateAdapterOfUploadRequestEntity;
  /**
   * Each shared statement is built once here and handed out by acquire. Every use must end with
   * release, so the compiled statement can serve the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByReqId;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only SQL text and bindings are set up here. Nothing touches the database until a method
   * acquires a statement or runs an adapter.
   */
  public UploadRequestDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadRequestEntity = new EntityInsertionAdapter<UploadRequestEntity>(__db) {
      @Override
      public String createQuery() {
        // request_id is bound as given, with no nullif, so an entity carrying 0 stores 0 rather
        // than leaving the id to SQLite.
        return "INSERT OR REPLACE INTO `upload_request` (`request_id`,`ref_id`,`module`,`tag`,`extras`,`progress_notification_title`,`failure_notification_title`,`upload_status`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UploadRequestEntity entity) {
        // Bind positions 1 to 9 must follow the column order in the INSERT text above; reordering
        // either side silently stores values in the wrong columns.
        statement.bindLong(1, entity.getRequestId());
        // Each nullable text field is bound as NULL when absent, because the Android bindString
        // does not accept null.
        if (entity.getRefId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRefId());
        }
        if (entity.getModule() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getModule());
        }
        if (entity.getTag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTag());
        }
        // A null byte array from the converter is stored as SQL NULL, and reads pass that column
        // straight back to fromBytes.
        final byte[] _tmp;
        _tmp = ExtrasConverter.toBytes(entity.getExtras());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindBlob(5, _tmp);
        }
        // Both notification titles are optional text and are bound as NULL when absent.
        if (entity.getProgressNotificationTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProgressNotificationTitle());
        }
        if (entity.getFailureNotificationTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFailureNotificationTitle());
        }
        // The status is stored as the int from uploadStatusToInt. The queries below compare
        // upload_status against the literals 0, 1 and 2.
        statement.bindLong(8, FileUploadConverters.uploadStatusToInt(entity.getStatus()));
        // createdAt is stored as a long with no conversion.
        statement.bindLong(9, entity.getCreatedAt());
      }
    };
    // Used by update. The adapter runs this UPDATE once for each entity handed to it.
    this.__updateAdapterOfUploadRequestEntity = new EntityDeletionOrUpdateAdapter<UploadRequestEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the whole statement rather than replace or
        // skip rows.
        return "UPDATE OR ABORT `upload_request` SET `request_id` = ?,`ref_id` = ?,`module` = ?,`tag` = ?,`extras` = ?,`progress_notification_title` = ?,`failure_notification_title` = ?,`upload_status` = ?,`createdAt` = ? WHERE `request_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UploadRequestEntity entity) {
        // Positions 1 to 9 set the columns; position 10 feeds the WHERE clause, so both carry the
        // same request id.
        statement.bindLong(1, entity.getRequestId());
        if (entity.getRefId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRefId());
        }
        if (entity.getModule() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getModule());
        }
        if (entity.getTag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTag());
        }
        final byte[] _tmp;
        // The extras conversion is the same as in the insert, so an updated row reads back through
        // fromBytes exactly like an inserted one.
        _tmp = ExtrasConverter.toBytes(entity.getExtras());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindBlob(5, _tmp);
        }
        if (entity.getProgressNotificationTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProgressNotificationTitle());
        }
        if (entity.getFailureNotificationTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFailureNotificationTitle());
        }
        // Status and createdAt are bound the same way as in the insert.
        statement.bindLong(8, FileUploadConverters.uploadStatusToInt(entity.getStatus()));
        statement.bindLong(9, entity.getCreatedAt());
        // The row is matched by its own request id, so an entity whose id is not stored changes no
        // rows.
        statement.bindLong(10, entity.getRequestId());
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches every row whose upload_status is 1, not a single request; the new value replaces
        // that status for all of them at once.
        final String _query = "UPDATE upload_request set upload_status=? where upload_status IN (1)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByReqId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows with the given request_id. This statement does not touch file_upload.
        final String _query = "DELETE from upload_request where request_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every upload_request row is removed in one statement.
        final String _query = "DELETE from upload_request";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UploadRequestEntity uploadRequestEntity) {
    // Writes through the REPLACE conflict rule, so a request whose request_id already exists
    // overwrites that row instead of failing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert does not return a row id. A caller that needs the id must already know request_id,
      // which is stored as given.
      __insertionAdapterOfUploadRequestEntity.insert(uploadRequestEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UploadRequestEntity entity) {
    // This check throws when a blocking call like this one is made from inside a coroutine-based
    // Room transaction. The transaction that follows makes the write all or nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE. The affected-row count it returns is not
      // passed on, so update gives no sign of whether a row matched.
      __updateAdapterOfUploadRequestEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllStatus(final UploadStatus status) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. It is released in finally
    // after endTransaction, so it returns to its holder even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // The new status goes through the same int conversion as insert, so it is stored in the form
    // the literal comparisons in the queries read.
    _stmt.bindLong(1, FileUploadConverters.uploadStatusToInt(status));
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows changed, and that count is dropped. Finding no
      // rows with status 1 is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int reqId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByReqId.acquire();
    // The int id is widened to a long for binding. An id with no row deletes nothing and raises no
    // error.
    _stmt.bindLong(1, reqId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByReqId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs without bound arguments, because this DELETE has no placeholders.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the matching request without its files, read outside any transaction, or null when no
   * row has that request_id.
   */
  @Override
  public UploadRequestEntity getRequest(final int reqId) {
    final String _sql = "SELECT * from upload_request where request_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reqId);
    __db.assertNotSuspendingTransaction();
    // false takes the cursor as Room returns it, without a copy; this method walks it only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once by name before reading. getColumnIndexOrThrow stops
      // the read with an exception if the result lacks a column.
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
      final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfProgressNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_notification_title");
      final int _cursorIndexOfFailureNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_notification_title");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final UploadRequestEntity _result;
      // Only the first matching row is read; request_id is the lookup key, so at most one row is
      // expected.
      if(_cursor.moveToFirst()) {
        final int _tmpRequestId;
        _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
        final String _tmpReferenceId;
        _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
        final String _tmpModule;
        _tmpModule = _cursor.getString(_cursorIndexOfModule);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final ExtrasConverter _tmpExtras;
        final byte[] _tmp;
        _tmp = _cursor.getBlob(_cursorIndexOfExtras);
        // A NULL extras column comes back from getBlob as null, which fromBytes turns into the
        // shared EMPTY extras.
        _tmpExtras = ExtrasConverter.fromBytes(_tmp);
        final String _tmpProgressNotificationTitle;
        _tmpProgressNotificationTitle = _cursor.getString(_cursorIndexOfProgressNotificationTitle);
        final String _tmpFailureNotificationTitle;
        _tmpFailureNotificationTitle = _cursor.getString(_cursorIndexOfFailureNotificationTitle);
        final UploadStatus _tmpUploadStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadStatus);
        // The stored int is turned back into an UploadStatus by the same converter the writes use.
        _tmpUploadStatus = FileUploadConverters.uploadStatusFromInt(_tmp_1);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        // The nine values are passed in the entity constructor's order, which follows the column
        // order of the insert.
        _result = new UploadRequestEntity(_tmpRequestId,_tmpReferenceId,_tmpModule,_tmpTag,_tmpExtras,_tmpProgressNotificationTitle,_tmpFailureNotificationTitle,_tmpUploadStatus,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are both released in finally, whether the read succeeds,
      // finds nothing or throws.
      _statement.release();
    }
  }

  /**
   * Reads one request with its files in a single transaction. The result is null when reqId has no
   * row. When no file refers to the request, its file list is empty rather than null.
   */
  @Override
  public UploadRequestWithAttachments getRequestWithAttachments(final int reqId) {
    final String _sql = "SELECT * from upload_request where request_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reqId);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the request row and the file rows that loadFiles reads consistent with
    // each other.
    __db.beginTransaction();
    try {
      // true lets Room copy a large windowed cursor into memory first, since this cursor is walked
      // once in each of two passes.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
        final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
        final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
        final int _cursorIndexOfProgressNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_notification_title");
        final int _cursorIndexOfFailureNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_notification_title");
        final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        // Maps each request id to the list that loadFiles will fill. The same list objects are
        // later placed in the results.
        final androidx.collection.LongSparseArray<ArrayList<FileUploadEntity>> _collectionAttachments = new androidx.collection.LongSparseArray<ArrayList<FileUploadEntity>>();
        // First pass: collect each distinct request id as a key with an empty list, so loadFiles
        // can fill all of them in one query.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // The id is read as a long because the attachment map is keyed by long, although the
          // entity stores it as an int.
          _tmpKey = _cursor.getLong(_cursorIndexOfRequestId);
          ArrayList<FileUploadEntity> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
          if (_tmpAttachmentsCollection == null) {
            _tmpAttachmentsCollection = new ArrayList<FileUploadEntity>();
            _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
          }
        }
        // Rewinds to before the first row so the second pass can start with moveToFirst or
        // moveToNext.
        _cursor.moveToPosition(-1);
        // This must run after the first pass has put every id in the map and before the second
        // pass builds results, because it fills those lists in place.
        loadFiles(_collectionAttachments);
        final UploadRequestWithAttachments _result;
        // Only the first row is used. With no row for reqId, the result is null.
        if (_cursor.moveToFirst()) {
          final UploadRequestEntity _tmpRequest;
          // The request becomes null only when every one of the nine columns is NULL; any single
          // non-null column builds an entity.
          if (!(_cursor.isNull(_cursorIndexOfRequestId) && _cursor.isNull(_cursorIndexOfReferenceId) && _cursor.isNull(_cursorIndexOfModule) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfExtras) && _cursor.isNull(_cursorIndexOfProgressNotificationTitle) && _cursor.isNull(_cursorIndexOfFailureNotificationTitle) && _cursor.isNull(_cursorIndexOfUploadStatus) && _cursor.isNull(_cursorIndexOfCreatedAt))) {
            final int _tmpRequestId;
            _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            final String _tmpReferenceId;
            _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            final String _tmpModule;
            _tmpModule = _cursor.getString(_cursorIndexOfModule);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final ExtrasConverter _tmp;
            final byte[] _tmp_1;
            _tmp_1 = _cursor.getBlob(_cursorIndexOfExtras);
            _tmp = ExtrasConverter.fromBytes(_tmp_1);
            final String _tmpProgressNotificationTitle;
            _tmpProgressNotificationTitle = _cursor.getString(_cursorIndexOfProgressNotificationTitle);
            final String _tmpFailureNotificationTitle;
            _tmpFailureNotificationTitle = _cursor.getString(_cursorIndexOfFailureNotificationTitle);
            final UploadStatus _tmp_2;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUploadStatus);
            _tmp_2 = FileUploadConverters.uploadStatusFromInt(_tmp_3);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpRequest = new UploadRequestEntity(_tmpRequestId,_tmpReferenceId,_tmpModule,_tmpTag,_tmp,_tmpProgressNotificationTitle,_tmpFailureNotificationTitle,_tmp_2,_tmpCreatedAt);
          }  else  {
            _tmpRequest = null;
          }
          final long _tmpKey_1;
          // The id is read again as a long to fetch the list that loadFiles filled for this row.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfRequestId);
          ArrayList<FileUploadEntity> _tmpAttachmentsCollection_1;
          _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
          // Keeps the result non-null even if loadFiles added no key for this id.
          if (_tmpAttachmentsCollection_1 == null) {
            _tmpAttachmentsCollection_1 = new ArrayList<FileUploadEntity>();
          }
          // The wrapper gets the request, which may be null, and a list that is never null.
          _result = new UploadRequestWithAttachments(_tmpRequest,_tmpAttachmentsCollection_1);
        }  else  {
          _result = null;
        }
        // The transaction only reads, so committing it changes no data. It is marked successful
        // just before the result is returned.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor and the query are released here, before endTransaction runs in the outer
        // finally.
        _statement.release();
      }
    } finally {
      // The outer finally ends the transaction even when the query throws before any cursor
      // exists.
      __db.endTransaction();
    }
  }

  @Override
  public List<UploadRequestWithAttachments> getAllWithFiles() {
    // Only rows whose stored status int is 0 are returned, each paired with the files whose
    // upload_request_id equals its request_id.
    final String _sql = "SELECT * from upload_request where upload_status IN (0)";
    // The query takes no arguments, because the status filter is a literal in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses the same copying flag as the single-request read, since these rows are also
      // walked in two passes.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
        final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
        final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
        final int _cursorIndexOfProgressNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_notification_title");
        final int _cursorIndexOfFailureNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_notification_title");
        final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final androidx.collection.LongSparseArray<ArrayList<FileUploadEntity>> _collectionAttachments = new androidx.collection.LongSparseArray<ArrayList<FileUploadEntity>>();
        // In the first pass, every row's id becomes a key with an empty list, and a repeated id
        // reuses the list already there.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfRequestId);
          ArrayList<FileUploadEntity> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
          if (_tmpAttachmentsCollection == null) {
            _tmpAttachmentsCollection = new ArrayList<FileUploadEntity>();
            _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
          }
        }
        // Rewinds the cursor so that moveToNext in the second pass starts again at the first row.
        _cursor.moveToPosition(-1);
        // An empty result leaves the map empty, so loadFiles returns at once and the method
        // returns an empty list.
        loadFiles(_collectionAttachments);
        // Sized from the row count, since each cursor row yields exactly one result item.
        final List<UploadRequestWithAttachments> _result = new ArrayList<UploadRequestWithAttachments>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UploadRequestEntity _item_1;
          if (!(_cursor.isNull(_cursorIndexOfRequestId) && _cursor.isNull(_cursorIndexOfReferenceId) && _cursor.isNull(_cursorIndexOfModule) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfExtras) && _cursor.isNull(_cursorIndexOfProgressNotificationTitle) && _cursor.isNull(_cursorIndexOfFailureNotificationTitle) && _cursor.isNull(_cursorIndexOfUploadStatus) && _cursor.isNull(_cursorIndexOfCreatedAt))) {
            final int _tmpRequestId;
            _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            final String _tmpReferenceId;
            _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            final String _tmpModule;
            _tmpModule = _cursor.getString(_cursorIndexOfModule);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final ExtrasConverter _tmp;
            final byte[] _tmp_1;
            _tmp_1 = _cursor.getBlob(_cursorIndexOfExtras);
            _tmp = ExtrasConverter.fromBytes(_tmp_1);
            final String _tmpProgressNotificationTitle;
            _tmpProgressNotificationTitle = _cursor.getString(_cursorIndexOfProgressNotificationTitle);
            final String _tmpFailureNotificationTitle;
            _tmpFailureNotificationTitle = _cursor.getString(_cursorIndexOfFailureNotificationTitle);
            final UploadStatus _tmp_2;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUploadStatus);
            _tmp_2 = FileUploadConverters.uploadStatusFromInt(_tmp_3);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item_1 = new UploadRequestEntity(_tmpRequestId,_tmpReferenceId,_tmpModule,_tmpTag,_tmp,_tmpProgressNotificationTitle,_tmpFailureNotificationTitle,_tmp_2,_tmpCreatedAt);
          }  else  {
            _item_1 = null;
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfRequestId);
          ArrayList<FileUploadEntity> _tmpAttachmentsCollection_1;
          // Rows sharing a request_id would get the same list object, since the map holds one list
          // per id.
          _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
          if (_tmpAttachmentsCollection_1 == null) {
            _tmpAttachmentsCollection_1 = new ArrayList<FileUploadEntity>();
          }
          final UploadRequestWithAttachments _item = new UploadRequestWithAttachments(_item_1,_tmpAttachmentsCollection_1);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        // Items follow cursor order, and the query has no ORDER BY.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a cold Flow: nothing is queried when this method returns, only when the flow is
   * collected.
   */
  @Override
  public kotlinx.coroutines.flow.Flow<List<UploadRequestWithAttachments>> getUnsuccessfulRequests(final String tag, final String uniqueRefId) {
    // Rows with upload_status 2 are left out. A NULL status is left out too, because NULL != 2 is
    // not true.
    final String _sql = "SELECT * from upload_request where tag=? AND ref_id=? AND upload_status!=(2)";
    // There are two arguments: tag at position 1 and uniqueRefId at position 2, in the order their
    // placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null tag binds NULL. tag=NULL is never true, so the flow then emits empty lists.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 2;
    if (uniqueRefId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueRefId);
    }
    // Both tables read by the query are listed: upload_request for the rows and file_upload for
    // the attachments loaded by loadFiles.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"file_upload","upload_request"}, new Callable<List<UploadRequestWithAttachments>>() {
      @Override
      public List<UploadRequestWithAttachments> call() throws Exception {
        // createFlow runs this callable when collection starts and again after a write invalidates
        // either listed table. Each run opens its own transaction, so the rows and files of one
        // emission agree.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
            final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
            final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
            final int _cursorIndexOfProgressNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_notification_title");
            final int _cursorIndexOfFailureNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_notification_title");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final androidx.collection.LongSparseArray<ArrayList<FileUploadEntity>> _collectionAttachments = new androidx.collection.LongSparseArray<ArrayList<FileUploadEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfRequestId);
              ArrayList<FileUploadEntity> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
              if (_tmpAttachmentsCollection == null) {
                _tmpAttachmentsCollection = new ArrayList<FileUploadEntity>();
                _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
              }
            }
            // Same two-pass pattern as getAllWithFiles: collect keys, rewind, load files, then
            // build items.
            _cursor.moveToPosition(-1);
            // loadFiles runs inside this run's transaction, so the files match the request rows of
            // the same emission.
            loadFiles(_collectionAttachments);
            // A new list is built on every run, so each emission is a fresh list.
            final List<UploadRequestWithAttachments> _result = new ArrayList<UploadRequestWithAttachments>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UploadRequestEntity _item_1;
              if (!(_cursor.isNull(_cursorIndexOfRequestId) && _cursor.isNull(_cursorIndexOfReferenceId) && _cursor.isNull(_cursorIndexOfModule) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfExtras) && _cursor.isNull(_cursorIndexOfProgressNotificationTitle) && _cursor.isNull(_cursorIndexOfFailureNotificationTitle) && _cursor.isNull(_cursorIndexOfUploadStatus) && _cursor.isNull(_cursorIndexOfCreatedAt))) {
                final int _tmpRequestId;
                _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
                final String _tmpReferenceId;
                _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
                final String _tmpModule;
                _tmpModule = _cursor.getString(_cursorIndexOfModule);
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                final ExtrasConverter _tmp;
                final byte[] _tmp_1;
                _tmp_1 = _cursor.getBlob(_cursorIndexOfExtras);
                _tmp = ExtrasConverter.fromBytes(_tmp_1);
                final String _tmpProgressNotificationTitle;
                _tmpProgressNotificationTitle = _cursor.getString(_cursorIndexOfProgressNotificationTitle);
                final String _tmpFailureNotificationTitle;
                _tmpFailureNotificationTitle = _cursor.getString(_cursorIndexOfFailureNotificationTitle);
                final UploadStatus _tmp_2;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfUploadStatus);
                _tmp_2 = FileUploadConverters.uploadStatusFromInt(_tmp_3);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item_1 = new UploadRequestEntity(_tmpRequestId,_tmpReferenceId,_tmpModule,_tmpTag,_tmp,_tmpProgressNotificationTitle,_tmpFailureNotificationTitle,_tmp_2,_tmpCreatedAt);
              }  else  {
                _item_1 = null;
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfRequestId);
              ArrayList<FileUploadEntity> _tmpAttachmentsCollection_1;
              _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<FileUploadEntity>();
              }
              final UploadRequestWithAttachments _item = new UploadRequestWithAttachments(_item_1,_tmpAttachmentsCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the statement stays bound so the callable can run
            // again, and it is released in finalize.
            _cursor.close();
          }
        } finally {
          // Ends this run's transaction. If an exception skipped setTransactionSuccessful, the
          // transaction rolls back and the exception reaches the flow's collector.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as this callable, so its release is tied to the callable's
        // cleanup rather than to one call.
        _statement.release();
      }
    });
  }

  /**
   * Fills each list in the map with the file_upload rows whose upload_request_id equals that
   * list's key. Keys with no files keep their empty list.
   */
  private void loadFiles(final androidx.collection.LongSparseArray<ArrayList<FileUploadEntity>> _map) {
    // An empty map needs no query, so the method returns before building any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Split into batches of 999 keys to stay within SQLite's bind-variable limit.
    if (_map.size() > 999) {
      // Example: 2500 keys are sent as batches of 999, 999 and 502, each a separate query with its
      // own IN list.
      androidx.collection.LongSparseArray<ArrayList<FileUploadEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<FileUploadEntity>>(999);
      // Keys are copied in index order, and LongSparseArray keeps its keys sorted ascending, so
      // each batch covers a run of neighbouring ids.
      final int _mapSize = _map.size();
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is loaded and replaced by a new map; the lists themselves are shared with
        // the caller's map, so results land there.
        if (_tmpIndex == 999) {
          loadFiles(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<FileUploadEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the final partial batch; when the count is an exact multiple of 999 nothing is left
      // over and this is skipped.
      if (_tmpIndex > 0) {
        loadFiles(_tmpInnerMap);
      }
      // Returning after batching means the unbatched query below never runs with more than 999
      // keys.
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // The columns are named explicitly, yet the cursor indices below are still looked up by name
    // rather than by position.
    _stringBuilder.append("SELECT `file_id`,`upload_request_id`,`file_name`,`file_path`,`mime_type`,`attachment_type`,`upload_attachment_type`,`url`,`upload_status`,`delete_file_on_success`,`created_at` FROM `file_upload` WHERE `upload_request_id` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, so the IN list always has exactly _inputSize parameters,
    // matching _argCount below.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count. For 3 keys the SQL ends IN (?,?,?) and three longs
    // are bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are bound in the map's key order starting at position 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // false takes the cursor as Room returns it, without a copy, because this result is read in a
    // single pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing, and the checks below
      // rely on that.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "upload_request_id");
      // Without the key column no row can be matched to a request, so all lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndex(_cursor, "file_id");
      // upload_request_id is used twice per row: once read as the map key and once read as the
      // entity's own field.
      final int _cursorIndexOfUploadRequestId = CursorUtil.getColumnIndex(_cursor, "upload_request_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "file_path");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mime_type");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndex(_cursor, "attachment_type");
      final int _cursorIndexOfUploadAttachmentType = CursorUtil.getColumnIndex(_cursor, "upload_attachment_type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndex(_cursor, "upload_status");
      final int _cursorIndexOfDeleteFileOnSuccess = CursorUtil.getColumnIndex(_cursor, "delete_file_on_success");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
      // Every returned row is visited, and each row lands in at most one list: the list for its
      // upload_request_id.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // The key is read as a long to match the LongSparseArray keys.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<FileUploadEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose request id is not a key in this map are skipped instead of creating new
        // entries.
        if (_tmpRelation != null) {
          final FileUploadEntity _item_1;
          final int _tmpFileId;
          // Each missing column falls back to a default: 0 for ids and created_at, null for text
          // and enum fields, false for the delete flag.
          if (_cursorIndexOfFileId == -1) {
            _tmpFileId = 0;
          } else {
            _tmpFileId = _cursor.getInt(_cursorIndexOfFileId);
          }
          final int _tmpUploadRequestId;
          if (_cursorIndexOfUploadRequestId == -1) {
            _tmpUploadRequestId = 0;
          } else {
            _tmpUploadRequestId = _cursor.getInt(_cursorIndexOfUploadRequestId);
          }
          final String _tmpFileName;
          if (_cursorIndexOfFileName == -1) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          final String _tmpFilePath;
          if (_cursorIndexOfFilePath == -1) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          final String _tmpMimeType;
          if (_cursorIndexOfMimeType == -1) {
            _tmpMimeType = null;
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          final AttachmentType _tmpAttachmentType;
          if (_cursorIndexOfAttachmentType == -1) {
            _tmpAttachmentType = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAttachmentType);
            // The stored text becomes an AttachmentType through the shared converter. Only an
            // absent column forces null here.
            _tmpAttachmentType = FileUploadConverters.attachmentTypeFromString(_tmp);
          }
          final UploadAttachmentType _tmpUploadAttachmentType;
          if (_cursorIndexOfUploadAttachmentType == -1) {
            _tmpUploadAttachmentType = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUploadAttachmentType);
            // The upload attachment type follows the same pattern and is converted from its stored
            // text.
            _tmpUploadAttachmentType = FileUploadConverters.uploadAttachmentTypeFromString(_tmp_1);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final UploadStatus _tmpUploadStatus;
          if (_cursorIndexOfUploadStatus == -1) {
            _tmpUploadStatus = null;
          } else {
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUploadStatus);
            // The file's status uses the same int converter as the request's status.
            _tmpUploadStatus = FileUploadConverters.uploadStatusFromInt(_tmp_2);
          }
          final boolean _tmpDeleteFileOnSuccess;
          if (_cursorIndexOfDeleteFileOnSuccess == -1) {
            _tmpDeleteFileOnSuccess = false;
          } else {
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteFileOnSuccess);
            // Any nonzero stored integer reads as true, not only 1.
            _tmpDeleteFileOnSuccess = _tmp_3 != 0;
          }
          final long _tmpCreatedAt;
          if (_cursorIndexOfCreatedAt == -1) {
            _tmpCreatedAt = 0;
          } else {
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          // The arguments follow the constructor's order, so moving one changes which field
          // receives which column.
          _item_1 = new FileUploadEntity(_tmpFileId,_tmpUploadRequestId,_tmpFileName,_tmpFilePath,_tmpMimeType,_tmpAttachmentType,_tmpUploadAttachmentType,_tmpUrl,_tmpUploadStatus,_tmpDeleteFileOnSuccess,_tmpCreatedAt);
          // Files are appended in cursor order; the query has no ORDER BY, so that order is
          // whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // This runs on every exit, including the early return when upload_request_id is missing.
      _cursor.close();
    }
  }
}
