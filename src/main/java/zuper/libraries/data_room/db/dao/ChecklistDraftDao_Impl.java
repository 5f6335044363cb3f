/*
 * Stores a checklist draft as one status row per job and job status, plus any number of
 * field-value rows linked to it by draft_id. insertStatus returns the row id of the status row.
 * loadValues finds value rows only when their draft_id equals that id. findDraft rebuilds a draft
 * by reading the status row and then, through loadValues, its values. Each public method first
 * checks it is not inside a suspending transaction, then does its work in a database transaction
 * that commits only once setTransactionSuccessful is reached.
 */
package zuper.libraries.data_room.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import zuper.libraries.data_room.db.checklist.ChecklistDraftStatusEntity;
import zuper.libraries.data_room.db.checklist.ChecklistDraftStatusWithValues;
import zuper.libraries.data_room.db.checklist.ChecklistDraftValuesEntity;

/**
 * Room DAO for checklist_draft_by_status and its checklist_draft_values, in the style of the
 * other DAO classes.
 */
public final class ChecklistDraftDao_Impl implements ChecklistDraftDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<ChecklistDraftStatusEntity> __insertionAdapterOfStatus;
  private final EntityInsertionAdapter<ChecklistDraftValuesEntity> __insertionAdapterOfValues;
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraft;

  public ChecklistDraftDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatus = new EntityInsertionAdapter<ChecklistDraftStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL for a draftId of 0, so a new entity does not write 0 into
        // draft_id. OR REPLACE overwrites a row that clashes on a unique key instead of rejecting
        // the insert.
        return "INSERT OR REPLACE INTO `checklist_draft_by_status` (`draft_id`,`job_uid`,`job_status_uid`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistDraftStatusEntity value) {
        stmt.bindLong(1, value.getDraftId());
        stmt.bindString(2, value.getJobUid());
        stmt.bindString(3, value.getJobStatusUid());
      }
    };
    this.__insertionAdapterOfValues = new EntityInsertionAdapter<ChecklistDraftValuesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `checklist_draft_values` (`field_name`,`field_value`,`id`,`draft_id`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistDraftValuesEntity value) {
        stmt.bindString(1, value.getFieldName());
        // Only field_value is checked for null. The other text columns go straight to bindString,
        // which the Android binding rejects for null.
        if (value.getFieldValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFieldValue());
        }
        // An id of 0 becomes NULL through nullif in the query, the same rule the status insert
        // applies to draft_id.
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getDraftId());
      }
    };
    this.__preparedStmtOfDeleteDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM checklist_draft_by_status where job_uid=(?) and job_status_uid=(?)";
      }
    };
  }

  @Override
  public long insertStatus(final ChecklistDraftStatusEntity statusEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid SQLite reports for the written row. An exception skips
      // setTransactionSuccessful, so endTransaction rolls back.
      long _result = __insertionAdapterOfStatus.insertAndReturnId(statusEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertValues(final List<ChecklistDraftValuesEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any element also undoes
      // the elements written before it. An empty list writes nothing.
      __insertionAdapterOfValues.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDraft(final String jobUid, final String jobStatusUid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. It is released in
    // finally after the transaction ends, so it goes back to its holder even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraft.acquire();
    _stmt.bindString(1, jobUid);
    _stmt.bindString(2, jobStatusUid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDraft.release(_stmt);
    }
  }

  @Override
  public ChecklistDraftStatusWithValues findDraft(final String jobUid, final String jobStatusUid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM checklist_draft_by_status where job_uid=(?) and job_status_uid=(?)", 2);
    _statement.bindString(1, jobUid);
    _statement.bindString(2, jobStatusUid);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        ChecklistDraftStatusWithValues _result = null;
        // Only the first matching row becomes a draft. With no match the result stays null, and
        // the read-only transaction still commits.
        if (_cursor.moveToFirst()) {
          final ChecklistDraftStatusEntity _status = new ChecklistDraftStatusEntity(
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "job_uid")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "job_status_uid")));
          // loadValues runs while this transaction is still open, so the status row and its values
          // come from the same state of the database.
          _result = new ChecklistDraftStatusWithValues(_status, loadValues(_status.getDraftId()));
        }
        __db.setTransactionSuccessful();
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
   * Reads columns by position 0 to 3, which works because the SELECT lists them in the same order
   * as the entity constructor's arguments. A draft with no value rows gives an empty list, not
   * null.
   */
  private List<ChecklistDraftValuesEntity> loadValues(int draftId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `field_name`,`field_value`,`id`,`draft_id` FROM `checklist_draft_values` WHERE `draft_id` = ?", 1);
    _statement.bindLong(1, draftId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChecklistDraftValuesEntity> _values = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _values.add(new ChecklistDraftValuesEntity(_cursor.getString(0), _cursor.getString(1), _cursor.getInt(2), _cursor.getInt(3)));
      }
      return _values;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
