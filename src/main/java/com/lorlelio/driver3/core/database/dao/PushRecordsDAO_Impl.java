/*
 * Runs the push_record queries declared by PushRecordsDAO on a RoomDatabase, writing each
 * PushRecordRequest as id, device_date, status, message_id and tries. On both write and read,
 * device_date passes through a Converters instance as a Long timestamp. Insert and both deletes
 * run inside a transaction marked successful only after the statement returns; the two reads query
 * without one. Rows read back are rebuilt with the three-argument constructor, and id and tries
 * are then set as fields.
 */
package com.lorlelio.driver3.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlelio.driver3.core.database.Converters;
import com.lorlelio.driver3.model.PushRecordRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PushRecordsDAO_Impl implements PushRecordsDAO {
    private final RoomDatabase __db;

    /**
     * One converter instance serves every Date-to-timestamp conversion in this class, in both
     * directions.
     */
    private final Converters __converters = new Converters();

    private final EntityInsertionAdapter<PushRecordRequest> __insertionAdapterOfPushRecordRequest;

    private final EntityDeletionOrUpdateAdapter<PushRecordRequest> __deletionAdapterOfPushRecordRequest;

    public PushRecordsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPushRecordRequest = new EntityInsertionAdapter<PushRecordRequest>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL, so an object whose id is still 0 carries
                // no fixed key. With an integer primary key SQLite then picks one; any other id
                // replaces the row that holds it.
                return "INSERT OR REPLACE INTO `push_record` (`id`,`device_date`,`status`,`message_id`,`tries`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PushRecordRequest value) {
                // id and tries are primitive fields and are bound directly; the other fields get
                // NULL when absent.
                stmt.bindLong(1, value.id);
                final Long _tmp;
                // The Date is converted before binding, and a null timestamp from the converter is
                // bound as NULL rather than unboxed.
                _tmp = __converters.dateToTimestamp(value.device_date);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.status == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.status);
                }
                if (value.message_id == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.message_id);
                }
                stmt.bindLong(5, value.tries);
            }
        };
        this.__deletionAdapterOfPushRecordRequest = new EntityDeletionOrUpdateAdapter<PushRecordRequest>(__db) {
            @Override
            protected String createQuery() {
                // Deletes match on id alone, so an object read back from get() removes its own
                // row; an object still at id 0 matches only a row whose id is 0.
                return "DELETE FROM `push_record` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PushRecordRequest value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insert(final PushRecordRequest pushRecordRequest) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // On a key clash the REPLACE clause drops the old row and writes this one inside the
            // same transaction.
            __insertionAdapterOfPushRecordRequest.insert(pushRecordRequest);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteList(final List<PushRecordRequest> pushRecordRequest) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the id delete once per element within one transaction; an empty list commits
            // with no change.
            __deletionAdapterOfPushRecordRequest.handleMultiple(pushRecordRequest);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PushRecordRequest pushRecordRequest) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes one object with the same id-keyed statement that deleteList uses.
            __deletionAdapterOfPushRecordRequest.handle(pushRecordRequest);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PushRecordRequest> get() {
        final String _sql = "SELECT * FROM push_record";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Unlike the location reads, this query runs without a transaction; the cursor and pooled
        // statement are still released in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "device_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            final int _cursorIndexOfTries = CursorUtil.getColumnIndexOrThrow(_cursor, "tries");
            final List<PushRecordRequest> _result = new ArrayList<PushRecordRequest>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PushRecordRequest _item;
                final Date _tmpDevice_date;
                final Long _tmp;
                // A NULL device_date reaches the converter as a null Long rather than being read
                // as 0.
                if (_cursor.isNull(_cursorIndexOfDeviceDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDeviceDate);
                }
                _tmpDevice_date = __converters.fromTimestamp(_tmp);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpMessage_id;
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _tmpMessage_id = null;
                } else {
                    _tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
                }
                // The constructor takes only date, status and message_id; id and tries are
                // assigned afterwards from their own columns.
                _item = new PushRecordRequest(_tmpDevice_date,_tmpStatus,_tmpMessage_id);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.tries = _cursor.getInt(_cursorIndexOfTries);
                _result.add(_item);
            }
            // An empty table gives an empty list, not null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PushRecordRequest getRecord(final String status, final String message_id) {
        final String _sql = "SELECT * FROM push_record where status = ? and message_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument binds NULL, and a comparison with NULL is never true, so a null status
        // or message_id always returns null.
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (message_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, message_id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "device_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            final int _cursorIndexOfTries = CursorUtil.getColumnIndexOrThrow(_cursor, "tries");
            final PushRecordRequest _result;
            // Only the first matching row is used, so if several rows share status and message_id
            // the rest are ignored.
            if(_cursor.moveToFirst()) {
                final PushRecordRequest _item;
                final Date _tmpDevice_date;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDeviceDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDeviceDate);
                }
                _tmpDevice_date = __converters.fromTimestamp(_tmp);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpMessage_id;
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _tmpMessage_id = null;
                } else {
                    _tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
                }
                _item = new PushRecordRequest(_tmpDevice_date,_tmpStatus,_tmpMessage_id);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.tries = _cursor.getInt(_cursorIndexOfTries);
                _result = _item;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list; the Converters instance this class uses is created as a field
     * instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
