/*
 * Runs the location_cache queries declared by LocationsDAO against a RoomDatabase. Each
 * LocationsRequest is written as ten columns, and each row read back becomes a LocationsRequest
 * built around a new Point. The constructor builds the statement holders once. Each public method
 * then runs its statement inside a transaction that is marked successful only after the statement
 * returns, so an exception rolls the change back. The insert binding and the two cursor mappings
 * depend on the same column set, so a schema change must touch all three.
 */
package com.lorlelio.driver3.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlelio.driver3.model.LocationsRequest;
import com.lorlelio.driver3.model.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocationsDAO_Impl implements LocationsDAO {
    /**
     * Every adapter and shared statement below is built on this database, and every transaction
     * here opens and ends on it.
     */
    private final RoomDatabase __db;

    /**
     * Backs insert(), whose INSERT OR REPLACE replaces a row that clashes on a unique key instead
     * of failing.
     */
    private final EntityInsertionAdapter<LocationsRequest> __insertionAdapterOfLocationsRequest;

    /**
     * Backs delete(). It matches on sentTime alone, so every other field of the passed objects is
     * ignored when deleting.
     */
    private final EntityDeletionOrUpdateAdapter<LocationsRequest> __deletionAdapterOfLocationsRequest;

    /**
     * These two statements have fixed SQL, so each is compiled once and reused through acquire and
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSubmitStatus;

    public LocationsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocationsRequest = new EntityInsertionAdapter<LocationsRequest>(__db) {
            @Override
            protected String createQuery() {
                // Ten placeholders in this column order; bind() fills positions 1 to 10 in the
                // same order, so adding a column means changing both.
                return "INSERT OR REPLACE INTO `location_cache` (`tripUuid`,`tripStatus`,`sentTime`,`sentType`,`routeId`,`driverId`,`speed`,`isLocationSubmitStatus`,`lat`,`lng`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, LocationsRequest value) {
                // tripUuid, tripStatus, sentTime and routeId may be null. They go through bindNull
                // because bindString and bindLong need a value; unboxing a null tripStatus would
                // throw.
                if (value.getTripUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTripUuid());
                }
                if (value.getTripStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getTripStatus());
                }
                if (value.getSentTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSentTime());
                }
                // sentType, driverId and speed come from primitive getters and are bound directly,
                // with no null branch.
                stmt.bindLong(4, value.getSentType());
                if (value.getRouteId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRouteId());
                }
                stmt.bindLong(6, value.getDriverId());
                stmt.bindDouble(7, value.getSpeed());
                final int _tmp;
                // The boolean is stored as 1 or 0; the reads turn any nonzero value back into
                // true.
                _tmp = value.isLocationSubmitStatus() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // The point must not be null: its latitude and longitude are read straight into
                // columns 9 and 10. A null point throws inside the transaction, so nothing is
                // written.
                final Point _tmpPoint;
                _tmpPoint = value.getPoint();
                stmt.bindDouble(9, _tmpPoint.getLat());
                stmt.bindDouble(10, _tmpPoint.getLng());
            }
        };
        this.__deletionAdapterOfLocationsRequest = new EntityDeletionOrUpdateAdapter<LocationsRequest>(__db) {
            @Override
            protected String createQuery() {
                // A null sentTime binds NULL, and sentTime = NULL is never true in SQL, so such an
                // object deletes no row.
                return "DELETE FROM `location_cache` WHERE `sentTime` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, LocationsRequest value) {
                if (value.getSentTime() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSentTime());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM location_cache";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSubmitStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row carrying the given sentTime is flagged, not only the first one.
                final String _query = "UPDATE location_cache SET isLocationSubmitStatus = 1 WHERE sentTime = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final LocationsRequest locationsRequest) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLocationsRequest.insert(locationsRequest);
            // Success is marked only after the insert returns; if it throws, endTransaction in the
            // finally rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<LocationsRequest> locationsRequestList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the sentTime delete once per list element within one transaction, so a failure
            // part way removes none of them. An empty list commits with no change.
            __deletionAdapterOfLocationsRequest.handleMultiple(locationsRequestList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is handed back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Clears the whole table; the affected-row count this returns is not used.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void updateSubmitStatus(final String sentTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubmitStatus.acquire();
        int _argIndex = 1;
        // A null sentTime binds NULL, which matches no row, so the update changes nothing.
        if (sentTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sentTime);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateSubmitStatus.release(_stmt);
        }
    }

    @Override
    public List<LocationsRequest> get() {
        final String _sql = "SELECT * FROM location_cache";
        // Pooled query object with no arguments; it is released together with the cursor in the
        // inner finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The read runs inside a transaction that is marked successful only after every row has
        // been mapped. The cursor closes in the inner finally before endTransaction runs in the
        // outer one.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop; a missing column
                // throws here rather than filling fields from the wrong column.
                final int _cursorIndexOfTripUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "tripUuid");
                final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
                final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
                final int _cursorIndexOfSentType = CursorUtil.getColumnIndexOrThrow(_cursor, "sentType");
                final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
                final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
                final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                final int _cursorIndexOfIsLocationSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationSubmitStatus");
                final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                // Pre-sized to the row count; an empty table gives an empty list, not null.
                final List<LocationsRequest> _result = new ArrayList<LocationsRequest>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final LocationsRequest _item;
                    final String _tmpTripUuid;
                    if (_cursor.isNull(_cursorIndexOfTripUuid)) {
                        _tmpTripUuid = null;
                    } else {
                        _tmpTripUuid = _cursor.getString(_cursorIndexOfTripUuid);
                    }
                    final Integer _tmpTripStatus;
                    // tripStatus stays a nullable Integer, so a NULL column comes back as null
                    // rather than 0.
                    if (_cursor.isNull(_cursorIndexOfTripStatus)) {
                        _tmpTripStatus = null;
                    } else {
                        _tmpTripStatus = _cursor.getInt(_cursorIndexOfTripStatus);
                    }
                    final String _tmpSentTime;
                    if (_cursor.isNull(_cursorIndexOfSentTime)) {
                        _tmpSentTime = null;
                    } else {
                        _tmpSentTime = _cursor.getString(_cursorIndexOfSentTime);
                    }
                    final int _tmpSentType;
                    // sentType, driverId and speed are read as primitives without a null check.
                    _tmpSentType = _cursor.getInt(_cursorIndexOfSentType);
                    final String _tmpRouteId;
                    if (_cursor.isNull(_cursorIndexOfRouteId)) {
                        _tmpRouteId = null;
                    } else {
                        _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
                    }
                    final int _tmpDriverId;
                    _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
                    final float _tmpSpeed;
                    _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                    final boolean _tmpIsLocationSubmitStatus;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsLocationSubmitStatus);
                    // Any nonzero stored value becomes true, not only 1, which fits the 1/0
                    // written by insert.
                    _tmpIsLocationSubmitStatus = _tmp != 0;
                    final float _tmp_1;
                    // Latitude and longitude are read with getFloat and rebuilt into a new Point
                    // for each row.
                    _tmp_1 = _cursor.getFloat(_cursorIndexOfLat);
                    final float _tmp_2;
                    _tmp_2 = _cursor.getFloat(_cursorIndexOfLng);
                    final Point _tmpPoint;
                    _tmpPoint = new Point(_tmp_1,_tmp_2);
                    // The constructor takes its arguments in its own order, which differs from the
                    // column order: the point comes first.
                    _item = new LocationsRequest(_tmpPoint,_tmpTripUuid,_tmpTripStatus,_tmpSentTime,_tmpSentType,_tmpRouteId,_tmpDriverId,_tmpSpeed,_tmpIsLocationSubmitStatus);
                    _result.add(_item);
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

    @Override
    public List<LocationsRequest> get(final int limit) {
        final String _sql = "SELECT * FROM location_cache LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The limit fills the single LIMIT placeholder as a long. For example, a limit of 5 on a
        // table of 3 rows returns those 3.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        // Apart from the bound limit, the transaction, cursor mapping and cleanup match get() step
        // for step.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfTripUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "tripUuid");
                final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
                final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
                final int _cursorIndexOfSentType = CursorUtil.getColumnIndexOrThrow(_cursor, "sentType");
                final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
                final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
                final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                final int _cursorIndexOfIsLocationSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationSubmitStatus");
                final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                final List<LocationsRequest> _result = new ArrayList<LocationsRequest>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final LocationsRequest _item;
                    final String _tmpTripUuid;
                    if (_cursor.isNull(_cursorIndexOfTripUuid)) {
                        _tmpTripUuid = null;
                    } else {
                        _tmpTripUuid = _cursor.getString(_cursorIndexOfTripUuid);
                    }
                    final Integer _tmpTripStatus;
                    if (_cursor.isNull(_cursorIndexOfTripStatus)) {
                        _tmpTripStatus = null;
                    } else {
                        _tmpTripStatus = _cursor.getInt(_cursorIndexOfTripStatus);
                    }
                    final String _tmpSentTime;
                    if (_cursor.isNull(_cursorIndexOfSentTime)) {
                        _tmpSentTime = null;
                    } else {
                        _tmpSentTime = _cursor.getString(_cursorIndexOfSentTime);
                    }
                    final int _tmpSentType;
                    _tmpSentType = _cursor.getInt(_cursorIndexOfSentType);
                    final String _tmpRouteId;
                    if (_cursor.isNull(_cursorIndexOfRouteId)) {
                        _tmpRouteId = null;
                    } else {
                        _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
                    }
                    final int _tmpDriverId;
                    _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
                    final float _tmpSpeed;
                    _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                    final boolean _tmpIsLocationSubmitStatus;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsLocationSubmitStatus);
                    _tmpIsLocationSubmitStatus = _tmp != 0;
                    final float _tmp_1;
                    _tmp_1 = _cursor.getFloat(_cursorIndexOfLat);
                    final float _tmp_2;
                    _tmp_2 = _cursor.getFloat(_cursorIndexOfLng);
                    final Point _tmpPoint;
                    _tmpPoint = new Point(_tmp_1,_tmp_2);
                    _item = new LocationsRequest(_tmpPoint,_tmpTripUuid,_tmpTripStatus,_tmpSentTime,_tmpSentType,_tmpRouteId,_tmpDriverId,_tmpSpeed,_tmpIsLocationSubmitStatus);
                    _result.add(_item);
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
     * Returns an empty list; no converter class is listed, since every field here maps to a plain
     * column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
