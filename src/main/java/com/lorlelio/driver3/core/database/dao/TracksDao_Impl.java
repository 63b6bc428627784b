/*
 * Runs the tracks queries declared by TracksDao on a RoomDatabase, storing each Track's list of
 * LatLng points as one text column through Converters. Insert and delete run at once inside a
 * transaction. getById instead returns a Maybe that runs its query on each subscription and either
 * emits the first matching track or completes empty. deleteByStatus builds its SQL on each call,
 * because the number of placeholders follows the length of the status array.
 */
package com.lorlelio.driver3.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.maps.model.LatLng;
import com.lorlelio.driver3.core.database.Converters;
import com.lorlelio.driver3.model.google_maps.Track;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TracksDao_Impl implements TracksDao {
    private final RoomDatabase __db;

    /**
     * Turns the points list into the text stored in the points column and back again.
     */
    private final Converters __converters = new Converters();

    private final EntityInsertionAdapter<Track> __insertionAdapterOfTrack;

    public TracksDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrack = new EntityInsertionAdapter<Track>(__db) {
            @Override
            protected String createQuery() {
                // An id of 0 is written as NULL, so a new Track with id 0 carries no fixed key;
                // any other id replaces the row holding it.
                return "INSERT OR REPLACE INTO `tracks` (`id`,`uid`,`points`,`status`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Track value) {
                stmt.bindLong(1, value.id);
                if (value.uid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.uid);
                }
                final String _tmp;
                // The points list is serialized by the converter, and a null string from it is
                // stored as NULL.
                _tmp = __converters.fromGoogleLatLng(value.points);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // status and date are primitive fields and are bound directly.
                stmt.bindLong(4, value.status);
                stmt.bindLong(5, value.date);
            }
        };
    }

    @Override
    public void insert(final Track track) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTrack.insert(track);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Maybe<Track> getById(final String uid) {
        final String _sql = "SELECT * FROM tracks WHERE uid = ?";
        // The uid is bound now, when getById is called, while the query itself waits for a
        // subscriber.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // fromCallable runs the query on each subscription, on the subscribing thread. A null
        // return makes the Maybe complete without a value instead of emitting.
        return Maybe.fromCallable(new Callable<Track>() {
            @Override
            public Track call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final Track _result;
                    // Only the first row is read, so a uid matched by several rows emits just one
                    // track.
                    if(_cursor.moveToFirst()) {
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpPoints;
                        if (_cursor.isNull(_cursorIndexOfPoints)) {
                            _tmpPoints = null;
                        } else {
                            _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
                        }
                        final List<LatLng> _tmpPoints_1;
                        // The stored string, null included, is handed to the converter as is to
                        // rebuild the LatLng list.
                        _tmpPoints_1 = __converters.toGoogleLatLng(_tmpPoints);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        _result = new Track(_tmpUid,_tmpPoints_1,_tmpStatus,_tmpDate);
                        // id is not a constructor argument, so it is set after construction.
                        _result.id = _cursor.getLong(_cursorIndexOfId);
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

    @Override
    public void deleteByStatus(final int[] status_list) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM tracks WHERE status IN (");
        // One placeholder per status. For example, {2, 5} gives status IN (?,?) with 2 at position
        // 1 and 5 at position 2. A null array gets one placeholder bound to NULL, which matches no
        // row.
        final int _inputSize = (status_list == null) ? 1 : status_list.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call, since the SQL text changes with the array length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status_list == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (int _item : status_list) {
                _stmt.bindLong(_argIndex, _item);
                _argIndex ++;
            }
        }
        // Binding happens before the transaction opens; only the delete runs inside it, and its
        // row count is discarded.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
