/*
 * Stores and reads file-upload records in the file_upload table through Room. The constructor
 * builds three things: an insert adapter, an update adapter keyed on file_id, and a shared
 * statement that moves every row with one stored status to a new status. insertAll, deleteUpload
 * and updateStatus each run their statement inside a transaction of their own. Attachment types
 * and upload status go through FileUploadConverters in both directions, as strings and as an
 * integer, and the delete flag is stored as 0/1. getByRequestId reads one request's rows back,
 * turning SQL NULL into null for the nullable text columns before conversion.
 */
package zuper.libraries.data_room.db.fileupload;

import android.database.Cursor;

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

import zuper.libraries.data_room.attachment.AttachmentType;
import zuper.libraries.data_room.attachment.upload.UploadAttachmentType;

public final class FileUploadDaoImpl implements FileUploadDao {
  /**
   * The database every adapter, statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insertAll call; it binds eleven values per entity into the INSERT OR REPLACE
   * below.
   */
  private final EntityInsertionAdapter<FileUploadEntity> __insertionAdapterOfFileUploadEntity;

  /**
   * Run by deleteUpload; its statement matches a row by the entity's file_id.
   */
  private final EntityDeletionOrUpdateAdapter<FileUploadEntity> __updateAdapterOfFileUploadEntity;

  /**
   * Pooled statement for updateStatus; acquire and release must be paired so it can be reused.
   */
  private final SharedSQLiteStatement updateStatusStatement;

  public FileUploadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileUploadEntity = new EntityInsertionAdapter<FileUploadEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity whose file_id is 0 hands NULL to the file_id column through nullif, while any
        // other id is written as given and, under OR REPLACE, overwrites a row it conflicts with.
        return "INSERT OR REPLACE INTO `file_upload` (`file_id`,`upload_request_id`,`file_name`,`file_path`,`mime_type`,`attachment_type`,`upload_attachment_type`,`url`,`upload_status`,`delete_file_on_success`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileUploadEntity value) {
        // Positions 1 to 11 follow the column list in createQuery; the update adapter below binds
        // the same eleven values in the same order.
        stmt.bindLong(1, value.getFileId());
        stmt.bindLong(2, value.getUploadRequestId());
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        final String _tmp;
        // The converter's result may be null, and that is stored as SQL NULL; getByRequestId later
        // passes the null back through attachmentTypeFromString.
        _tmp = FileUploadConverters.attachmentTypeToString(value.getAttachmentType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = FileUploadConverters.uploadAttachmentTypeToString(value.getUploadAttachmentType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final int _tmp_2;
        // Status is stored as the converter's integer, the same form updateStatus binds and its
        // WHERE clause compares against.
        _tmp_2 = FileUploadConverters.uploadStatusToInt(value.getStatus());
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDeleteFileOnSuccess() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        stmt.bindLong(11, value.getCreatedAt());
      }
    };
    this.__updateAdapterOfFileUploadEntity = new EntityDeletionOrUpdateAdapter<FileUploadEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, file_id included, is rewritten for the row the WHERE clause finds; OR
        // ABORT cancels just this statement if a constraint fails.
        return "UPDATE OR ABORT `file_upload` SET `file_id` = ?,`upload_request_id` = ?,`file_name` = ?,`file_path` = ?,`mime_type` = ?,`attachment_type` = ?,`upload_attachment_type` = ?,`url` = ?,`upload_status` = ?,`delete_file_on_success` = ?,`created_at` = ? WHERE `file_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileUploadEntity value) {
        stmt.bindLong(1, value.getFileId());
        stmt.bindLong(2, value.getUploadRequestId());
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        final String _tmp;
        _tmp = FileUploadConverters.attachmentTypeToString(value.getAttachmentType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = FileUploadConverters.uploadAttachmentTypeToString(value.getUploadAttachmentType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final int _tmp_2;
        _tmp_2 = FileUploadConverters.uploadStatusToInt(value.getStatus());
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDeleteFileOnSuccess() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        stmt.bindLong(11, value.getCreatedAt());
        // Position 12 feeds the WHERE clause, so the row is found by the entity's current file_id;
        // position 1 writes that same value back, so the key does not change.
        stmt.bindLong(12, value.getFileId());
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose stored status is 1 are changed; one call updates all of them at once.
        final String _query = "UPDATE file_upload set upload_status=? where upload_status IN (1)";
        return _query;
      }
    };
    // Built but never kept or executed.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from file_upload where upload_request_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<FileUploadEntity> attachmentUploads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any entity in the batch throws, __db.setTransactionSuccessful() is skipped and __db.endTransaction() still runs in finally.
      __insertionAdapterOfFileUploadEntity.insert(attachmentUploads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(final UploadStatus newStatus) {
    // Checked before the statement is acquired, so a rejected call takes nothing from the pool.
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the try and handed back in finally, after __db.endTransaction(),
    // even if the update throws.
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    final int _tmp;
    // Converting before binding stores the new status in the same integer form the insert and
    // update adapters use.
    _tmp = FileUploadConverters.uploadStatusToInt(newStatus);
    _stmt.bindLong(1, _tmp);
    __db.beginTransaction();
    try {
      // The number of affected rows is dropped; zero matches is not an error and the transaction
      // still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateStatusStatement.release(_stmt);
    }
  }

  @Override
  public List<FileUploadEntity> getByRequestId(final int uploadRequestId) {
    // The int id is bound as a long; there is no ORDER BY, so rows come back in SQLite's order.
    final String _sql = "SELECT * from file_upload where upload_request_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uploadRequestId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cursorIndexOfUploadRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_request_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
      final int _cursorIndexOfUploadAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_attachment_type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfDeleteFileOnSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_file_on_success");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // Capacity is preset to the row count; a request with no rows gives an empty list, not null.
      final List<FileUploadEntity> _result = new ArrayList<FileUploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileUploadEntity _item;
        final int _tmpFileId;
        _tmpFileId = _cursor.getInt(_cursorIndexOfFileId);
        final int _tmpUploadRequestId;
        _tmpUploadRequestId = _cursor.getInt(_cursorIndexOfUploadRequestId);
        final String _tmpFileName;
        // An explicit isNull check keeps SQL NULL as Java null, and each nullable text column
        // below follows the same pattern.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final AttachmentType _tmpAttachmentType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttachmentType);
        }
        // The conversion happens after the null check, so attachmentTypeFromString receives null
        // for a NULL column.
        _tmpAttachmentType = FileUploadConverters.attachmentTypeFromString(_tmp);
        final UploadAttachmentType _tmpUploadAttachmentType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUploadAttachmentType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUploadAttachmentType);
        }
        _tmpUploadAttachmentType = FileUploadConverters.uploadAttachmentTypeFromString(_tmp_1);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final UploadStatus _tmpUploadStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUploadStatus);
        // The column's integer is mapped back through uploadStatusFromInt, the reverse of the
        // uploadStatusToInt call used when writing.
        _tmpUploadStatus = FileUploadConverters.uploadStatusFromInt(_tmp_2);
        final boolean _tmpDeleteFileOnSuccess;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteFileOnSuccess);
        _tmpDeleteFileOnSuccess = _tmp_3 != 0;
        final long _tmpCreatedAt;
        // created_at is read as a long to match the bindLong in the adapters, while both ids are
        // read with getInt.
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item = new FileUploadEntity(_tmpFileId,_tmpUploadRequestId,_tmpFileName,_tmpFilePath,_tmpMimeType,_tmpAttachmentType,_tmpUploadAttachmentType,_tmpUrl,_tmpUploadStatus,_tmpDeleteFileOnSuccess,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if a converter throws during
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteUpload(final FileUploadEntity attachmentUpload) {
    __db.assertNotSuspendingTransaction();
    // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally ends the
    // transaction without committing.
    __db.beginTransaction();
    try {
      __updateAdapterOfFileUploadEntity.handle(attachmentUpload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
