/*
 * Maps rows of the trip table to Trip objects and back through Room. Each Trip field is one SQL
 * column, and date, enum-like, array and nested values become text through one shared Converters
 * instance. Writes use an insert-or-replace adapter, a delete-by-id adapter and two reusable
 * delete statements, each run inside its own transaction. Reads build an IN-list query with one
 * placeholder per argument. They either run it once, returning a list or a single Trip, or hand it
 * to RxRoom so a Flowable re-runs it whenever the trip table changes. The bind order in the insert
 * adapter and the name-based column reads in every reader must stay in step with the table and the
 * Trip constructor.
 */
package com.lorlelio.driver3.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlelio.driver3.core.database.Converters;
import com.lorlelio.driver3.model.AdditionalFields;
import com.lorlelio.driver3.model.AdditionalServices;
import com.lorlelio.driver3.model.CarClass;
import com.lorlelio.driver3.model.Chain;
import com.lorlelio.driver3.model.Client;
import com.lorlelio.driver3.model.Comments;
import com.lorlelio.driver3.model.Cost;
import com.lorlelio.driver3.model.Route;
import com.lorlelio.driver3.model.Tablet;
import com.lorlelio.driver3.model.Trip;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.OffsetDateTime;

/**
 * Every method here reads or writes only the trip table. The adapters and shared statements built
 * in the constructor are reused across calls, while each read acquires its own pooled query object
 * and gives it back when done.
 */
public final class TripsDAO_Impl implements TripsDAO {
  /**
   * The database every method runs against. It supplies the transactions, the query entry point
   * that DBUtil.query uses, and the table invalidation tracking that RxRoom relies on to re-run
   * Flowable queries after writes to trip.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert-or-replace statement once and binds each Trip into it. All three insert
   * overloads use it, so the column order in its SQL and the bind indices in its bind method must
   * agree position by position.
   */
  private final EntityInsertionAdapter<Trip> __insertionAdapterOfTrip;

  /**
   * One converter instance shared by the insert binder and every row reader. Writing and reading a
   * field must use a matching pair, for example offsetDateTimeToString with fromString, or
   * fromCarClass with toCarClass, or stored text will not parse back.
   */
  private final Converters __converters = new Converters();

  /**
   * Deletes by id only. The other fields of a Trip passed to delete are never read, so an outdated
   * or partly filled object still removes the row whose id matches.
   */
  private final EntityDeletionOrUpdateAdapter<Trip> __deletionAdapterOfTrip;

  /**
   * Reusable delete statement for a single id. acquire hands out its compiled statement, and
   * release must follow in a finally block so that later deleteById calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable statement that empties the whole trip table. It follows the same acquire and release
   * rule as the single-id delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets up the four statement holders without compiling anything. Each holder prepares its SQL
   * from createQuery on first use, so constructing the DAO does no database work.
   */
  public TripsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the insert SQL, and bind maps one Trip onto its placeholders. When a
    // batch is inserted, the library reuses the compiled statement and calls bind once per item
    // before each execute.
    this.__insertionAdapterOfTrip = new EntityInsertionAdapter<Trip>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row whose key conflicts with an existing row overwrite it instead of
        // failing, so inserting a Trip again with an id already stored replaces the old row. The
        // 46 listed columns match bind indices 1 through 46 in order. A new column needs a name
        // here, a placeholder and a bind call at the same position.
        return "INSERT OR REPLACE INTO `trip` (`id`,`type`,`uid`,`status`,`createdAt`,`comment`,`amountPassengers`,`vip`,`meetingPoint`,`number`,`chainNumber`,`utcTime`,`tripTime`,`arrivalTo`,`departureFrom`,`viewed`,`startTime`,`updatedAt`,`driverId`,`carClass`,`additionalFields`,`additionalServices`,`adultsAmount`,`childrenAmount`,`flightArrivalDate`,`flightActualDate`,`flightInfoLink`,`flightStatus`,`dispatcherId`,`tollRoad`,`travelTimeToNextTrip`,`waitingTimeToNextTrip`,`distanceToNextTrip`,`totalExecutionTime`,`totalDistance`,`totalCountTrips`,`deadlineUtcTime`,`isFastBooking`,`clients`,`routes`,`comments`,`cost`,`tablet`,`chain`,`isCancellationRestricted`,`isChanged`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds columns strictly by position. Nullable references are turned into SQL NULL by
      // explicit checks, because the string and long bind calls take non-null values. Primitive
      // getters are bound directly and so always produce a value.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Trip value) {
        // Column 1 is the id. The delete adapter and the id-based queries all match on this same
        // value, so replacing and deleting by id depend on it being bound here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        // uid is optional text: null becomes SQL NULL, and any other value is stored as written.
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        // status is a primitive int, so the column always gets a value. The status filters in
        // getByStatusDesc, getByStatusAsc and getTripsByStatus compare against this column.
        stmt.bindLong(4, value.getStatus());
        final String _tmp;
        // createdAt is stored as the text the converter produces. If the converter returns null
        // the column is left NULL, and on read fromString receives that null back.
        _tmp = __converters.offsetDateTimeToString(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The free comment text is written unchanged, or NULL when absent.
        if (value.getComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComment());
        }
        stmt.bindLong(7, value.getAmountPassengers());
        // vip is a three-state Boolean: null stays NULL, true becomes 1 and false becomes 0, so
        // readers can tell "unset" from "false".
        final Integer _tmp_1;
        if (value.getVip() == null) {
          _tmp_1 = null;
        } else {
          // Unboxes vip a second time. The enclosing check has already ruled out null, so this
          // cannot throw.
          _tmp_1 = value.getVip() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // meetingPoint, number and chainNumber are plain optional strings in columns 9 to 11, each
        // written as NULL when missing.
        if (value.getMeetingPoint() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeetingPoint());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNumber());
        }
        if (value.getChainNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChainNumber());
        }
        final String _tmp_2;
        // utcTime goes from OffsetDateTime to text by the same converter as createdAt, into column
        // 12.
        _tmp_2 = __converters.offsetDateTimeToString(value.getUtcTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // tripTime is a float widened to double for binding. Every float converts to double
        // exactly, so the getFloat on read returns the value that was written; for example 1.5f is
        // stored as 1.5 and read back as 1.5f.
        stmt.bindDouble(13, value.getTripTime());
        // arrivalTo and departureFrom are optional strings in columns 14 and 15.
        if (value.getArrivalTo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getArrivalTo());
        }
        if (value.getDepartureFrom() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDepartureFrom());
        }
        final int _tmp_3;
        // viewed is a primitive boolean, so the column is always 1 or 0 and never NULL.
        // getByStatusAsc and getTripsByStatus sort on it, which puts 0 rows first.
        _tmp_3 = value.isViewed() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final String _tmp_4;
        // startTime is the sort key of most list queries. It is stored as the converter's text, so
        // the SQL sort compares those strings. A null from the converter leaves a NULL that sorts
        // before every value.
        _tmp_4 = __converters.offsetDateTimeToString(value.getStartTime());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        final String _tmp_5;
        // updatedAt is written by the same converter into column 18.
        _tmp_5 = __converters.offsetDateTimeToString(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        // driverId is bound as a long here but read back with getInt, so only values within int
        // range round-trip unchanged. getByStatusDesc filters on this column.
        stmt.bindLong(19, value.getDriverId());
        final String _tmp_6;
        // CarClass becomes a string through the converter, and toCarClass on read must parse
        // whatever text format this produces.
        _tmp_6 = __converters.fromCarClass(value.getCarClass());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7;
        // The additionalFields object is flattened into one text column by the converter.
        _tmp_7 = __converters.fromAdditionalFields(value.getAdditionalFields());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8;
        // additionalServices, an array on the read side, is packed into a single text column as
        // well, so SQL cannot filter on individual services.
        _tmp_8 = __converters.fromAdditionalServices(value.getAdditionalServices());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        // adultsAmount and childrenAmount are nullable Integers: NULL when unknown, otherwise
        // their numeric value.
        if (value.getAdultsAmount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getAdultsAmount());
        }
        if (value.getChildrenAmount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getChildrenAmount());
        }
        // The flight date fields are kept as raw strings, unlike createdAt or startTime. No
        // converter touches them, so they come back exactly as written.
        if (value.getFlightArrivalDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFlightArrivalDate());
        }
        if (value.getFlightActualDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFlightActualDate());
        }
        // flightInfoLink is optional text in column 27.
        if (value.getFlightInfoLink() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFlightInfoLink());
        }
        // flightStatus is a primitive int and is always bound.
        stmt.bindLong(28, value.getFlightStatus());
        // dispatcherId is an optional Integer, stored as NULL when no value is set.
        if (value.getDispatcherId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getDispatcherId());
        }
        final Integer _tmp_9;
        // tollRoad uses the same 1, 0 or NULL encoding as vip.
        if (value.getTollRoad() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getTollRoad() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_9);
        }
        // The six metrics from travelTimeToNextTrip to totalCountTrips are primitive floats bound
        // as doubles into columns 31 to 36, so none of them can be NULL.
        stmt.bindDouble(31, value.getTravelTimeToNextTrip());
        stmt.bindDouble(32, value.getWaitingTimeToNextTrip());
        stmt.bindDouble(33, value.getDistanceToNextTrip());
        stmt.bindDouble(34, value.getTotalExecutionTime());
        stmt.bindDouble(35, value.getTotalDistance());
        stmt.bindDouble(36, value.getTotalCountTrips());
        // deadlineUtcTime is stored as a raw string, not as a converted OffsetDateTime, so it
        // keeps whatever format the Trip holds.
        if (value.getDeadlineUtcTime() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDeadlineUtcTime());
        }
        final Integer _tmp_10;
        // isFastBooking goes to column 38, between deadlineUtcTime and clients, which is its place
        // in the table. On the read side the Trip constructor takes it later, after chain.
        if (value.getIsFastBooking() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getIsFastBooking() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_10);
        }
        final String _tmp_11;
        // The clients array is serialized to text by the converter into column 39.
        _tmp_11 = __converters.fromClientArray(value.getClients());
        if (_tmp_11 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_11);
        }
        final String _tmp_12;
        // The routes array is serialized to text into column 40.
        _tmp_12 = __converters.fromRouteArray(value.getRoutes());
        if (_tmp_12 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_12);
        }
        final String _tmp_13;
        // comments, cost, tablet and chain each go through their own converter into columns 41 to
        // 44. A null returned by any converter leaves that column NULL.
        _tmp_13 = __converters.fromComments(value.getComments());
        if (_tmp_13 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = __converters.fromCost(value.getCost());
        if (_tmp_14 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = __converters.fromTablet(value.getTablet());
        if (_tmp_15 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = __converters.fromChain(value.getChain());
        if (_tmp_16 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_16);
        }
        final int _tmp_17;
        // isCancellationRestricted is a primitive boolean, always stored as 1 or 0.
        _tmp_17 = value.isCancellationRestricted() ? 1 : 0;
        stmt.bindLong(45, _tmp_17);
        final Integer _tmp_18;
        // isChanged is written in three states like vip, so a null value stores NULL in column 46.
        if (value.isChanged() == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = value.isChanged() ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_18);
        }
      }
    };
    // Only the id placeholder is bound, so handleMultiple runs one DELETE per Trip in the array.
    this.__deletionAdapterOfTrip = new EntityDeletionOrUpdateAdapter<Trip>(__db) {
      @Override
      protected String createQuery() {
        // A Trip whose id is not in the table deletes nothing and raises no error.
        return "DELETE FROM `trip` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Trip value) {
        // The id is the only argument. Every other field of the Trip is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    // Holder of the shared statement behind deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IN with a single placeholder matches exactly the rows whose id equals the bound value,
        // the same as id = ?.
        final String _query = "DELETE FROM trip WHERE id IN (?)";
        return _query;
      }
    };
    // Holder of the shared statement behind deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in trip is removed.
        final String _query = "DELETE FROM trip";
        return _query;
      }
    };
  }

  /**
   * Inserts all items in one transaction. Either every row is written or, if any bind or execute
   * throws, none are. An empty array commits a transaction that writes nothing.
   */
  @Override
  public void insert(Trip[] items) {
    // Room rejects this blocking call when it is made inside a suspending transaction. The check
    // runs before any database work starts.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the adapter runs makes the batch atomic and avoids a separate
    // commit for each row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrip.insert(items);
      // Marks the work as successful. This is skipped if insert throws, and endTransaction then
      // rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, so the connection is released. The work is committed only if
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Inserts one Trip with the same transaction pattern. Because of OR REPLACE, a Trip with a key
   * already in the table replaces that row.
   */
  @Override
  public void insert(Trip trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrip.insert(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the array overload but takes a List, which the adapter walks as an Iterable, binding
   * and executing once per element inside the one transaction.
   */
  @Override
  public void insertList(List<Trip> trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrip.insert(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each passed Trip by id inside one transaction, so a batch either fully applies or
   * rolls back.
   */
  @Override
  public void delete(Trip... trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes once per element. The count of affected rows it returns
      // is discarded here.
      __deletionAdapterOfTrip.handleMultiple(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this id, if there is one, through the shared compiled statement.
   */
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding. The outer finally releases it even if the
    // transaction throws; if it were not released, later calls would each get a freshly compiled
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binds the id to the single placeholder. The index is 1 because SQLite numbers parameters
    // from 1.
    _stmt.bindLong(_argIndex, id);
    try {
      // The transaction opens after binding and sits inside the try that releases the statement,
      // so a failure in begin or execute still returns the statement to its holder.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows deleted, which is discarded. It is zero
        // when no row has that id.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Empties the trip table in one transaction, with the same acquire, execute and release order as
   * deleteById.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a Flowable that emits the trips whose id is in ids, latest startTime first, and emits
   * again after every committed change to the trip table. Example: ids {7, 9} gives "SELECT * FROM
   * trip WHERE id IN (?,?) ORDER BY startTime DESC", with 7 bound at index 1 and 9 at index 2.
   */
  @Override
  public Flowable<List<Trip>> getById(long... ids) {
    // The SQL text is assembled on each call because the number of placeholders depends on how
    // many ids are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trip WHERE id IN (");
    // A null array still gets one placeholder so the SQL stays valid. That placeholder is bound to
    // NULL, and since IN (NULL) is never true, no rows match. An empty array gives IN () with no
    // arguments, which SQLite accepts and which also matches nothing.
    final int _inputSize = ids == null ? 1 : ids.length;
    // appendPlaceholders writes n question marks separated by commas; for example, 3 gives
    // "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY startTime DESC");
    final String _sql = _stringBuilder.toString();
    // Zero fixed arguments plus one per id. The pooled query must hold at least this many
    // bindings.
    final int _argCount = 0 + _inputSize;
    // Takes a query object from Room's pool, sized for argCount. The Callable's finalize returns
    // it rather than the code after a single run, because the Flowable executes it again on every
    // change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null array: the single placeholder created above is bound to NULL.
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Ids are bound in array order at indexes 1 to n. Their values are copied into the query
      // now, so changing the array after this call does not change what the Flowable queries.
      for (long _item : ids) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    // RxRoom runs the Callable on subscription and again whenever a write invalidates trip. false
    // means the read is not wrapped in a transaction. Only "trip" is observed, so changes to other
    // tables cause no new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"trip"}, new Callable<List<Trip>>() {
      @Override
      public List<Trip> call() throws Exception {
        // Runs the bound query without copying the cursor into memory and without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A missing
          // column throws, so renaming a table column without updating these names fails on the
          // first query.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfAmountPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPassengers");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfMeetingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPoint");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfChainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chainNumber");
          final int _cursorIndexOfUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTime");
          final int _cursorIndexOfTripTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripTime");
          final int _cursorIndexOfArrivalTo = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTo");
          final int _cursorIndexOfDepartureFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "departureFrom");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCarClass = CursorUtil.getColumnIndexOrThrow(_cursor, "carClass");
          final int _cursorIndexOfAdditionalFields = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalFields");
          final int _cursorIndexOfAdditionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalServices");
          final int _cursorIndexOfAdultsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsAmount");
          final int _cursorIndexOfChildrenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenAmount");
          final int _cursorIndexOfFlightArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalDate");
          final int _cursorIndexOfFlightActualDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightActualDate");
          final int _cursorIndexOfFlightInfoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flightInfoLink");
          final int _cursorIndexOfFlightStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flightStatus");
          final int _cursorIndexOfDispatcherId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatcherId");
          final int _cursorIndexOfTollRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "tollRoad");
          final int _cursorIndexOfTravelTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "travelTimeToNextTrip");
          final int _cursorIndexOfWaitingTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeToNextTrip");
          final int _cursorIndexOfDistanceToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToNextTrip");
          final int _cursorIndexOfTotalExecutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalExecutionTime");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistance");
          final int _cursorIndexOfTotalCountTrips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCountTrips");
          final int _cursorIndexOfDeadlineUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineUtcTime");
          final int _cursorIndexOfIsFastBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastBooking");
          final int _cursorIndexOfClients = CursorUtil.getColumnIndexOrThrow(_cursor, "clients");
          final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "tablet");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfIsCancellationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancellationRestricted");
          final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
          // The list is pre-sized to the row count. An empty result gives an empty list, never
          // null.
          final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
          // Builds one Trip per row in SQL order. Each column is read into a local first because
          // the Trip constructor needs all 46 values at once.
          while(_cursor.moveToNext()) {
            final Trip _item;
            final long _tmpId;
            // The id is read as a long, matching the long it was bound as.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUid;
            // Nullable text columns are tested with isNull before getString, so an absent value
            // becomes Java null.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final int _tmpStatus;
            // status is read as a primitive int with no null check, matching the always-bound
            // write.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final OffsetDateTime _tmpCreatedAt;
            final String _tmp;
            // createdAt: a NULL column passes null to fromString, and its result, which may itself
            // be null, becomes the Trip's createdAt.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.fromString(_tmp);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final int _tmpAmountPassengers;
            _tmpAmountPassengers = _cursor.getInt(_cursorIndexOfAmountPassengers);
            final Boolean _tmpVip;
            final Integer _tmp_1;
            // vip decoding: NULL gives null, 0 gives false, and any other integer gives true; for
            // example, a stored 1 reads as true.
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
            }
            // _tmp_1 is unboxed only after the null test in the conditional, so a NULL column
            // cannot cause a NullPointerException.
            _tmpVip = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpMeetingPoint;
            if (_cursor.isNull(_cursorIndexOfMeetingPoint)) {
              _tmpMeetingPoint = null;
            } else {
              _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpChainNumber;
            if (_cursor.isNull(_cursorIndexOfChainNumber)) {
              _tmpChainNumber = null;
            } else {
              _tmpChainNumber = _cursor.getString(_cursorIndexOfChainNumber);
            }
            final OffsetDateTime _tmpUtcTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUtcTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUtcTime);
            }
            _tmpUtcTime = __converters.fromString(_tmp_2);
            final float _tmpTripTime;
            // tripTime is read as a float. It was stored from a float, so the narrowing gives back
            // the original value.
            _tmpTripTime = _cursor.getFloat(_cursorIndexOfTripTime);
            final String _tmpArrivalTo;
            if (_cursor.isNull(_cursorIndexOfArrivalTo)) {
              _tmpArrivalTo = null;
            } else {
              _tmpArrivalTo = _cursor.getString(_cursorIndexOfArrivalTo);
            }
            final String _tmpDepartureFrom;
            if (_cursor.isNull(_cursorIndexOfDepartureFrom)) {
              _tmpDepartureFrom = null;
            } else {
              _tmpDepartureFrom = _cursor.getString(_cursorIndexOfDepartureFrom);
            }
            final boolean _tmpViewed;
            final int _tmp_3;
            // viewed is read without an isNull check and taken as true for any non-zero value,
            // matching the 1 or 0 that insert always writes.
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewed);
            _tmpViewed = _tmp_3 != 0;
            final OffsetDateTime _tmpStartTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __converters.fromString(_tmp_4);
            final OffsetDateTime _tmpUpdatedAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.fromString(_tmp_5);
            final int _tmpDriverId;
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final CarClass _tmpCarClass;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCarClass)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCarClass);
            }
            // toCarClass receives null for a NULL column. What it returns in that case is decided
            // by the converter.
            _tmpCarClass = __converters.toCarClass(_tmp_6);
            final AdditionalFields _tmpAdditionalFields;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAdditionalFields)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAdditionalFields);
            }
            // additionalFields is rebuilt from its text by the converter.
            _tmpAdditionalFields = __converters.toAdditionalFields(_tmp_7);
            final AdditionalServices[] _tmpAdditionalServices;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAdditionalServices)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAdditionalServices);
            }
            // The additionalServices text becomes an array again.
            _tmpAdditionalServices = __converters.toAdditionalServices(_tmp_8);
            final Integer _tmpAdultsAmount;
            if (_cursor.isNull(_cursorIndexOfAdultsAmount)) {
              _tmpAdultsAmount = null;
            } else {
              // adultsAmount is boxed into an Integer only when the column is not NULL.
              _tmpAdultsAmount = _cursor.getInt(_cursorIndexOfAdultsAmount);
            }
            final Integer _tmpChildrenAmount;
            if (_cursor.isNull(_cursorIndexOfChildrenAmount)) {
              _tmpChildrenAmount = null;
            } else {
              _tmpChildrenAmount = _cursor.getInt(_cursorIndexOfChildrenAmount);
            }
            final String _tmpFlightArrivalDate;
            if (_cursor.isNull(_cursorIndexOfFlightArrivalDate)) {
              _tmpFlightArrivalDate = null;
            } else {
              _tmpFlightArrivalDate = _cursor.getString(_cursorIndexOfFlightArrivalDate);
            }
            final String _tmpFlightActualDate;
            if (_cursor.isNull(_cursorIndexOfFlightActualDate)) {
              _tmpFlightActualDate = null;
            } else {
              _tmpFlightActualDate = _cursor.getString(_cursorIndexOfFlightActualDate);
            }
            final String _tmpFlightInfoLink;
            if (_cursor.isNull(_cursorIndexOfFlightInfoLink)) {
              _tmpFlightInfoLink = null;
            } else {
              _tmpFlightInfoLink = _cursor.getString(_cursorIndexOfFlightInfoLink);
            }
            final int _tmpFlightStatus;
            // flightStatus is read as an int without a null check.
            _tmpFlightStatus = _cursor.getInt(_cursorIndexOfFlightStatus);
            final Integer _tmpDispatcherId;
            if (_cursor.isNull(_cursorIndexOfDispatcherId)) {
              _tmpDispatcherId = null;
            } else {
              _tmpDispatcherId = _cursor.getInt(_cursorIndexOfDispatcherId);
            }
            final Boolean _tmpTollRoad;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTollRoad)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfTollRoad);
            }
            // tollRoad is decoded with the same 1, 0 or NULL rule as vip.
            _tmpTollRoad = _tmp_9 == null ? null : _tmp_9 != 0;
            final float _tmpTravelTimeToNextTrip;
            // The metrics are read with getFloat. Each was stored from a float, so it comes back
            // as written.
            _tmpTravelTimeToNextTrip = _cursor.getFloat(_cursorIndexOfTravelTimeToNextTrip);
            final float _tmpWaitingTimeToNextTrip;
            _tmpWaitingTimeToNextTrip = _cursor.getFloat(_cursorIndexOfWaitingTimeToNextTrip);
            final float _tmpDistanceToNextTrip;
            _tmpDistanceToNextTrip = _cursor.getFloat(_cursorIndexOfDistanceToNextTrip);
            final float _tmpTotalExecutionTime;
            _tmpTotalExecutionTime = _cursor.getFloat(_cursorIndexOfTotalExecutionTime);
            final float _tmpTotalDistance;
            _tmpTotalDistance = _cursor.getFloat(_cursorIndexOfTotalDistance);
            final float _tmpTotalCountTrips;
            _tmpTotalCountTrips = _cursor.getFloat(_cursorIndexOfTotalCountTrips);
            final String _tmpDeadlineUtcTime;
            if (_cursor.isNull(_cursorIndexOfDeadlineUtcTime)) {
              _tmpDeadlineUtcTime = null;
            } else {
              _tmpDeadlineUtcTime = _cursor.getString(_cursorIndexOfDeadlineUtcTime);
            }
            final Boolean _tmpIsFastBooking;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsFastBooking)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsFastBooking);
            }
            // isFastBooking is decoded from column 38 in three states: null, true or false.
            _tmpIsFastBooking = _tmp_10 == null ? null : _tmp_10 != 0;
            final Client[] _tmpClients;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfClients)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfClients);
            }
            // The clients array is rebuilt from its serialized text.
            _tmpClients = __converters.toClientArray(_tmp_11);
            final Route[] _tmpRoutes;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfRoutes)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfRoutes);
            }
            _tmpRoutes = __converters.toRouteArray(_tmp_12);
            final Comments _tmpComments;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfComments);
            }
            _tmpComments = __converters.toComments(_tmp_13);
            final Cost _tmpCost;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCost);
            }
            _tmpCost = __converters.toCost(_tmp_14);
            final Tablet _tmpTablet;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfTablet)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfTablet);
            }
            _tmpTablet = __converters.toTablet(_tmp_15);
            final Chain _tmpChain;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfChain)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfChain);
            }
            _tmpChain = __converters.toChain(_tmp_16);
            final boolean _tmpIsCancellationRestricted;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsCancellationRestricted);
            // isCancellationRestricted: any non-zero value means true.
            _tmpIsCancellationRestricted = _tmp_17 != 0;
            final boolean _tmpIsChanged;
            final int _tmp_18;
            // isChanged is read as a primitive int with no isNull check, then any non-zero value
            // maps to true.
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsChanged);
            _tmpIsChanged = _tmp_18 != 0;
            // Arguments follow the Trip constructor's parameter order, which is not the column
            // order. isFastBooking is passed after chain here but sits before clients in the
            // table, so edits to this call must match by name.
            _item = new Trip(_tmpId,_tmpType,_tmpUid,_tmpStatus,_tmpCreatedAt,_tmpComment,_tmpAmountPassengers,_tmpVip,_tmpMeetingPoint,_tmpNumber,_tmpChainNumber,_tmpUtcTime,_tmpTripTime,_tmpArrivalTo,_tmpDepartureFrom,_tmpViewed,_tmpStartTime,_tmpUpdatedAt,_tmpDriverId,_tmpCarClass,_tmpAdditionalFields,_tmpAdditionalServices,_tmpAdultsAmount,_tmpChildrenAmount,_tmpFlightArrivalDate,_tmpFlightActualDate,_tmpFlightInfoLink,_tmpFlightStatus,_tmpDispatcherId,_tmpTollRoad,_tmpTravelTimeToNextTrip,_tmpWaitingTimeToNextTrip,_tmpDistanceToNextTrip,_tmpTotalExecutionTime,_tmpTotalDistance,_tmpTotalCountTrips,_tmpDeadlineUtcTime,_tmpClients,_tmpRoutes,_tmpComments,_tmpCost,_tmpTablet,_tmpChain,_tmpIsFastBooking,_tmpIsCancellationRestricted,_tmpIsChanged);
            // Rows are appended in cursor order, which the ORDER BY clause fixes.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, including when a lookup or converter throws. The
          // query object stays alive for the next run.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, since RxRoom
      // may call it again at any time while there is a subscriber.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A Flowable of one driver's trips whose status is among the given values, latest startTime
   * first. Example: driver_id 12 and status {2, 4} give "SELECT * FROM trip WHERE driverId = ? AND
   * status IN (?,?) ORDER BY startTime DESC" with argCount 3: 12 at index 1, 2 at index 2 and 4 at
   * index 3.
   */
  @Override
  public Flowable<List<Trip>> getByStatusDesc(final int driver_id, int... status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The driver condition comes first, so its placeholder is always index 1, ahead of the
    // variable-length status list.
    _stringBuilder.append("SELECT * FROM trip WHERE driverId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status IN (");
    // A null status array gives one placeholder bound to NULL, so no rows are returned even if the
    // driver has trips.
    final int _inputSize = status == null ? 1 : status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // DESC puts the latest startTime text first. SQLite treats NULL as smaller than any value, so
    // trips with no startTime come last.
    _stringBuilder.append(" ORDER BY startTime DESC");
    final String _sql = _stringBuilder.toString();
    // One fixed argument for the driver plus one per status.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // driver_id is widened to long for binding and compared with the stored driverId column.
    _statement.bindLong(_argIndex, driver_id);
    // Statuses start at index 2 because index 1 holds the driver.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Each status is bound as a long in array order. A duplicate status only repeats a value in
      // the IN list; it does not duplicate rows.
      for (int _item : status) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    // Emits again whenever trip changes, even when only another driver's trips were written,
    // because invalidation works per table, not per row.
    return RxRoom.createFlowable(__db, false, new String[]{"trip"}, new Callable<List<Trip>>() {
      @Override
      public List<Trip> call() throws Exception {
        // Each emission opens a fresh cursor on the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order in which SELECT * returns them does not
          // matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfAmountPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPassengers");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfMeetingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPoint");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfChainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chainNumber");
          final int _cursorIndexOfUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTime");
          final int _cursorIndexOfTripTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripTime");
          final int _cursorIndexOfArrivalTo = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTo");
          final int _cursorIndexOfDepartureFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "departureFrom");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCarClass = CursorUtil.getColumnIndexOrThrow(_cursor, "carClass");
          final int _cursorIndexOfAdditionalFields = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalFields");
          final int _cursorIndexOfAdditionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalServices");
          final int _cursorIndexOfAdultsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsAmount");
          final int _cursorIndexOfChildrenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenAmount");
          final int _cursorIndexOfFlightArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalDate");
          final int _cursorIndexOfFlightActualDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightActualDate");
          final int _cursorIndexOfFlightInfoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flightInfoLink");
          final int _cursorIndexOfFlightStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flightStatus");
          final int _cursorIndexOfDispatcherId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatcherId");
          final int _cursorIndexOfTollRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "tollRoad");
          final int _cursorIndexOfTravelTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "travelTimeToNextTrip");
          final int _cursorIndexOfWaitingTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeToNextTrip");
          final int _cursorIndexOfDistanceToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToNextTrip");
          final int _cursorIndexOfTotalExecutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalExecutionTime");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistance");
          final int _cursorIndexOfTotalCountTrips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCountTrips");
          final int _cursorIndexOfDeadlineUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineUtcTime");
          final int _cursorIndexOfIsFastBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastBooking");
          final int _cursorIndexOfClients = CursorUtil.getColumnIndexOrThrow(_cursor, "clients");
          final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "tablet");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfIsCancellationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancellationRestricted");
          final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
          // With no matching rows, an empty list is emitted downstream.
          final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Trip _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final int _tmpStatus;
            // Each row's status is one of the requested values, since the IN clause filtered on
            // it.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final OffsetDateTime _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // createdAt is parsed back from text with fromString.
            _tmpCreatedAt = __converters.fromString(_tmp);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final int _tmpAmountPassengers;
            _tmpAmountPassengers = _cursor.getInt(_cursorIndexOfAmountPassengers);
            final Boolean _tmpVip;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
            }
            // vip stays null when the column was stored as NULL.
            _tmpVip = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpMeetingPoint;
            if (_cursor.isNull(_cursorIndexOfMeetingPoint)) {
              _tmpMeetingPoint = null;
            } else {
              _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpChainNumber;
            if (_cursor.isNull(_cursorIndexOfChainNumber)) {
              _tmpChainNumber = null;
            } else {
              _tmpChainNumber = _cursor.getString(_cursorIndexOfChainNumber);
            }
            final OffsetDateTime _tmpUtcTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUtcTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUtcTime);
            }
            _tmpUtcTime = __converters.fromString(_tmp_2);
            final float _tmpTripTime;
            _tmpTripTime = _cursor.getFloat(_cursorIndexOfTripTime);
            final String _tmpArrivalTo;
            if (_cursor.isNull(_cursorIndexOfArrivalTo)) {
              _tmpArrivalTo = null;
            } else {
              _tmpArrivalTo = _cursor.getString(_cursorIndexOfArrivalTo);
            }
            final String _tmpDepartureFrom;
            if (_cursor.isNull(_cursorIndexOfDepartureFrom)) {
              _tmpDepartureFrom = null;
            } else {
              _tmpDepartureFrom = _cursor.getString(_cursorIndexOfDepartureFrom);
            }
            final boolean _tmpViewed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewed);
            _tmpViewed = _tmp_3 != 0;
            final OffsetDateTime _tmpStartTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartTime);
            }
            // startTime is parsed into an OffsetDateTime only after the SQL has already sorted on
            // its raw text.
            _tmpStartTime = __converters.fromString(_tmp_4);
            final OffsetDateTime _tmpUpdatedAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.fromString(_tmp_5);
            final int _tmpDriverId;
            // driverId read here equals, for every row, the driver_id the query filtered on.
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final CarClass _tmpCarClass;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCarClass)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCarClass);
            }
            _tmpCarClass = __converters.toCarClass(_tmp_6);
            final AdditionalFields _tmpAdditionalFields;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAdditionalFields)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAdditionalFields);
            }
            _tmpAdditionalFields = __converters.toAdditionalFields(_tmp_7);
            final AdditionalServices[] _tmpAdditionalServices;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAdditionalServices)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAdditionalServices);
            }
            _tmpAdditionalServices = __converters.toAdditionalServices(_tmp_8);
            final Integer _tmpAdultsAmount;
            if (_cursor.isNull(_cursorIndexOfAdultsAmount)) {
              _tmpAdultsAmount = null;
            } else {
              _tmpAdultsAmount = _cursor.getInt(_cursorIndexOfAdultsAmount);
            }
            final Integer _tmpChildrenAmount;
            if (_cursor.isNull(_cursorIndexOfChildrenAmount)) {
              _tmpChildrenAmount = null;
            } else {
              _tmpChildrenAmount = _cursor.getInt(_cursorIndexOfChildrenAmount);
            }
            final String _tmpFlightArrivalDate;
            if (_cursor.isNull(_cursorIndexOfFlightArrivalDate)) {
              _tmpFlightArrivalDate = null;
            } else {
              _tmpFlightArrivalDate = _cursor.getString(_cursorIndexOfFlightArrivalDate);
            }
            final String _tmpFlightActualDate;
            if (_cursor.isNull(_cursorIndexOfFlightActualDate)) {
              _tmpFlightActualDate = null;
            } else {
              _tmpFlightActualDate = _cursor.getString(_cursorIndexOfFlightActualDate);
            }
            final String _tmpFlightInfoLink;
            if (_cursor.isNull(_cursorIndexOfFlightInfoLink)) {
              _tmpFlightInfoLink = null;
            } else {
              _tmpFlightInfoLink = _cursor.getString(_cursorIndexOfFlightInfoLink);
            }
            final int _tmpFlightStatus;
            _tmpFlightStatus = _cursor.getInt(_cursorIndexOfFlightStatus);
            final Integer _tmpDispatcherId;
            // dispatcherId stays null when the column is NULL.
            if (_cursor.isNull(_cursorIndexOfDispatcherId)) {
              _tmpDispatcherId = null;
            } else {
              _tmpDispatcherId = _cursor.getInt(_cursorIndexOfDispatcherId);
            }
            final Boolean _tmpTollRoad;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTollRoad)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfTollRoad);
            }
            _tmpTollRoad = _tmp_9 == null ? null : _tmp_9 != 0;
            final float _tmpTravelTimeToNextTrip;
            _tmpTravelTimeToNextTrip = _cursor.getFloat(_cursorIndexOfTravelTimeToNextTrip);
            final float _tmpWaitingTimeToNextTrip;
            _tmpWaitingTimeToNextTrip = _cursor.getFloat(_cursorIndexOfWaitingTimeToNextTrip);
            final float _tmpDistanceToNextTrip;
            _tmpDistanceToNextTrip = _cursor.getFloat(_cursorIndexOfDistanceToNextTrip);
            final float _tmpTotalExecutionTime;
            _tmpTotalExecutionTime = _cursor.getFloat(_cursorIndexOfTotalExecutionTime);
            final float _tmpTotalDistance;
            _tmpTotalDistance = _cursor.getFloat(_cursorIndexOfTotalDistance);
            final float _tmpTotalCountTrips;
            _tmpTotalCountTrips = _cursor.getFloat(_cursorIndexOfTotalCountTrips);
            final String _tmpDeadlineUtcTime;
            if (_cursor.isNull(_cursorIndexOfDeadlineUtcTime)) {
              _tmpDeadlineUtcTime = null;
            } else {
              _tmpDeadlineUtcTime = _cursor.getString(_cursorIndexOfDeadlineUtcTime);
            }
            final Boolean _tmpIsFastBooking;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsFastBooking)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsFastBooking);
            }
            // isFastBooking keeps its three states on read.
            _tmpIsFastBooking = _tmp_10 == null ? null : _tmp_10 != 0;
            final Client[] _tmpClients;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfClients)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfClients);
            }
            _tmpClients = __converters.toClientArray(_tmp_11);
            final Route[] _tmpRoutes;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfRoutes)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfRoutes);
            }
            _tmpRoutes = __converters.toRouteArray(_tmp_12);
            final Comments _tmpComments;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfComments);
            }
            _tmpComments = __converters.toComments(_tmp_13);
            final Cost _tmpCost;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCost);
            }
            // cost is rebuilt from text. A NULL column passes null to toCost.
            _tmpCost = __converters.toCost(_tmp_14);
            final Tablet _tmpTablet;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfTablet)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfTablet);
            }
            _tmpTablet = __converters.toTablet(_tmp_15);
            final Chain _tmpChain;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfChain)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfChain);
            }
            // The chain object is rebuilt from its text.
            _tmpChain = __converters.toChain(_tmp_16);
            final boolean _tmpIsCancellationRestricted;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsCancellationRestricted);
            _tmpIsCancellationRestricted = _tmp_17 != 0;
            final boolean _tmpIsChanged;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsChanged);
            _tmpIsChanged = _tmp_18 != 0;
            // Uses the same constructor argument order as getById.
            _item = new Trip(_tmpId,_tmpType,_tmpUid,_tmpStatus,_tmpCreatedAt,_tmpComment,_tmpAmountPassengers,_tmpVip,_tmpMeetingPoint,_tmpNumber,_tmpChainNumber,_tmpUtcTime,_tmpTripTime,_tmpArrivalTo,_tmpDepartureFrom,_tmpViewed,_tmpStartTime,_tmpUpdatedAt,_tmpDriverId,_tmpCarClass,_tmpAdditionalFields,_tmpAdditionalServices,_tmpAdultsAmount,_tmpChildrenAmount,_tmpFlightArrivalDate,_tmpFlightActualDate,_tmpFlightInfoLink,_tmpFlightStatus,_tmpDispatcherId,_tmpTollRoad,_tmpTravelTimeToNextTrip,_tmpWaitingTimeToNextTrip,_tmpDistanceToNextTrip,_tmpTotalExecutionTime,_tmpTotalDistance,_tmpTotalCountTrips,_tmpDeadlineUtcTime,_tmpClients,_tmpRoutes,_tmpComments,_tmpCost,_tmpTablet,_tmpChain,_tmpIsFastBooking,_tmpIsCancellationRestricted,_tmpIsChanged);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes this run's cursor but keeps the query for later emissions.
          _cursor.close();
        }
      }

      // Returns the pooled query once this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A Flowable of trips in any of the given statuses, across all drivers, with unviewed trips
   * first and then the earliest startTime first. Example: status {1} gives "SELECT * FROM trip
   * WHERE status IN (?) ORDER BY viewed ASC, startTime ASC" with 1 at index 1.
   */
  @Override
  public Flowable<List<Trip>> getByStatusAsc(final int[] status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trip WHERE status IN (");
    // A null status array gives IN (NULL), so every emission is an empty list.
    final int _inputSize = status == null ? 1 : status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // viewed is 0 or 1, so ascending order puts all unviewed trips before viewed ones. Within each
    // group the startTime text ascends, and NULL start times come first.
    _stringBuilder.append(" ORDER BY viewed ASC, startTime ASC");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments, only the status values.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Binding starts at index 1 because this query has no driver argument.
      for (int _item : status) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    // Observes trip with the same re-run rule as the other Flowable readers.
    return RxRoom.createFlowable(__db, false, new String[]{"trip"}, new Callable<List<Trip>>() {
      @Override
      public List<Trip> call() throws Exception {
        // Each emission queries the database again with the same bound statuses.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per emission.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfAmountPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPassengers");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfMeetingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPoint");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfChainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chainNumber");
          final int _cursorIndexOfUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTime");
          final int _cursorIndexOfTripTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripTime");
          final int _cursorIndexOfArrivalTo = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTo");
          final int _cursorIndexOfDepartureFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "departureFrom");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCarClass = CursorUtil.getColumnIndexOrThrow(_cursor, "carClass");
          final int _cursorIndexOfAdditionalFields = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalFields");
          final int _cursorIndexOfAdditionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalServices");
          final int _cursorIndexOfAdultsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsAmount");
          final int _cursorIndexOfChildrenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenAmount");
          final int _cursorIndexOfFlightArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalDate");
          final int _cursorIndexOfFlightActualDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightActualDate");
          final int _cursorIndexOfFlightInfoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flightInfoLink");
          final int _cursorIndexOfFlightStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flightStatus");
          final int _cursorIndexOfDispatcherId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatcherId");
          final int _cursorIndexOfTollRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "tollRoad");
          final int _cursorIndexOfTravelTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "travelTimeToNextTrip");
          final int _cursorIndexOfWaitingTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeToNextTrip");
          final int _cursorIndexOfDistanceToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToNextTrip");
          final int _cursorIndexOfTotalExecutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalExecutionTime");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistance");
          final int _cursorIndexOfTotalCountTrips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCountTrips");
          final int _cursorIndexOfDeadlineUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineUtcTime");
          final int _cursorIndexOfIsFastBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastBooking");
          final int _cursorIndexOfClients = CursorUtil.getColumnIndexOrThrow(_cursor, "clients");
          final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "tablet");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfIsCancellationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancellationRestricted");
          final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
          // No matching status gives an empty list.
          final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Trip _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final int _tmpStatus;
            // status here is always one of the requested values.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final OffsetDateTime _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.fromString(_tmp);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final int _tmpAmountPassengers;
            _tmpAmountPassengers = _cursor.getInt(_cursorIndexOfAmountPassengers);
            final Boolean _tmpVip;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
            }
            _tmpVip = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpMeetingPoint;
            if (_cursor.isNull(_cursorIndexOfMeetingPoint)) {
              _tmpMeetingPoint = null;
            } else {
              _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpChainNumber;
            if (_cursor.isNull(_cursorIndexOfChainNumber)) {
              _tmpChainNumber = null;
            } else {
              _tmpChainNumber = _cursor.getString(_cursorIndexOfChainNumber);
            }
            final OffsetDateTime _tmpUtcTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUtcTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUtcTime);
            }
            _tmpUtcTime = __converters.fromString(_tmp_2);
            final float _tmpTripTime;
            _tmpTripTime = _cursor.getFloat(_cursorIndexOfTripTime);
            final String _tmpArrivalTo;
            if (_cursor.isNull(_cursorIndexOfArrivalTo)) {
              _tmpArrivalTo = null;
            } else {
              _tmpArrivalTo = _cursor.getString(_cursorIndexOfArrivalTo);
            }
            final String _tmpDepartureFrom;
            if (_cursor.isNull(_cursorIndexOfDepartureFrom)) {
              _tmpDepartureFrom = null;
            } else {
              _tmpDepartureFrom = _cursor.getString(_cursorIndexOfDepartureFrom);
            }
            final boolean _tmpViewed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewed);
            // This viewed value is the primary sort key of this query.
            _tmpViewed = _tmp_3 != 0;
            final OffsetDateTime _tmpStartTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartTime);
            }
            // startTime is the secondary sort key, applied within each viewed group.
            _tmpStartTime = __converters.fromString(_tmp_4);
            final OffsetDateTime _tmpUpdatedAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.fromString(_tmp_5);
            final int _tmpDriverId;
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final CarClass _tmpCarClass;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCarClass)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCarClass);
            }
            _tmpCarClass = __converters.toCarClass(_tmp_6);
            final AdditionalFields _tmpAdditionalFields;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAdditionalFields)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAdditionalFields);
            }
            _tmpAdditionalFields = __converters.toAdditionalFields(_tmp_7);
            final AdditionalServices[] _tmpAdditionalServices;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAdditionalServices)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAdditionalServices);
            }
            // The additionalServices array is rebuilt by the converter.
            _tmpAdditionalServices = __converters.toAdditionalServices(_tmp_8);
            final Integer _tmpAdultsAmount;
            if (_cursor.isNull(_cursorIndexOfAdultsAmount)) {
              _tmpAdultsAmount = null;
            } else {
              _tmpAdultsAmount = _cursor.getInt(_cursorIndexOfAdultsAmount);
            }
            final Integer _tmpChildrenAmount;
            if (_cursor.isNull(_cursorIndexOfChildrenAmount)) {
              _tmpChildrenAmount = null;
            } else {
              _tmpChildrenAmount = _cursor.getInt(_cursorIndexOfChildrenAmount);
            }
            final String _tmpFlightArrivalDate;
            if (_cursor.isNull(_cursorIndexOfFlightArrivalDate)) {
              _tmpFlightArrivalDate = null;
            } else {
              _tmpFlightArrivalDate = _cursor.getString(_cursorIndexOfFlightArrivalDate);
            }
            final String _tmpFlightActualDate;
            if (_cursor.isNull(_cursorIndexOfFlightActualDate)) {
              _tmpFlightActualDate = null;
            } else {
              _tmpFlightActualDate = _cursor.getString(_cursorIndexOfFlightActualDate);
            }
            final String _tmpFlightInfoLink;
            if (_cursor.isNull(_cursorIndexOfFlightInfoLink)) {
              _tmpFlightInfoLink = null;
            } else {
              _tmpFlightInfoLink = _cursor.getString(_cursorIndexOfFlightInfoLink);
            }
            final int _tmpFlightStatus;
            _tmpFlightStatus = _cursor.getInt(_cursorIndexOfFlightStatus);
            final Integer _tmpDispatcherId;
            if (_cursor.isNull(_cursorIndexOfDispatcherId)) {
              _tmpDispatcherId = null;
            } else {
              _tmpDispatcherId = _cursor.getInt(_cursorIndexOfDispatcherId);
            }
            final Boolean _tmpTollRoad;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTollRoad)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfTollRoad);
            }
            // tollRoad decodes to null, false or true.
            _tmpTollRoad = _tmp_9 == null ? null : _tmp_9 != 0;
            final float _tmpTravelTimeToNextTrip;
            _tmpTravelTimeToNextTrip = _cursor.getFloat(_cursorIndexOfTravelTimeToNextTrip);
            final float _tmpWaitingTimeToNextTrip;
            _tmpWaitingTimeToNextTrip = _cursor.getFloat(_cursorIndexOfWaitingTimeToNextTrip);
            final float _tmpDistanceToNextTrip;
            _tmpDistanceToNextTrip = _cursor.getFloat(_cursorIndexOfDistanceToNextTrip);
            final float _tmpTotalExecutionTime;
            _tmpTotalExecutionTime = _cursor.getFloat(_cursorIndexOfTotalExecutionTime);
            final float _tmpTotalDistance;
            _tmpTotalDistance = _cursor.getFloat(_cursorIndexOfTotalDistance);
            final float _tmpTotalCountTrips;
            _tmpTotalCountTrips = _cursor.getFloat(_cursorIndexOfTotalCountTrips);
            final String _tmpDeadlineUtcTime;
            if (_cursor.isNull(_cursorIndexOfDeadlineUtcTime)) {
              _tmpDeadlineUtcTime = null;
            } else {
              _tmpDeadlineUtcTime = _cursor.getString(_cursorIndexOfDeadlineUtcTime);
            }
            final Boolean _tmpIsFastBooking;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsFastBooking)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsFastBooking);
            }
            // isFastBooking uses the same decoding as vip.
            _tmpIsFastBooking = _tmp_10 == null ? null : _tmp_10 != 0;
            final Client[] _tmpClients;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfClients)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfClients);
            }
            _tmpClients = __converters.toClientArray(_tmp_11);
            final Route[] _tmpRoutes;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfRoutes)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfRoutes);
            }
            // The routes array is rebuilt from column 40's text.
            _tmpRoutes = __converters.toRouteArray(_tmp_12);
            final Comments _tmpComments;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfComments);
            }
            _tmpComments = __converters.toComments(_tmp_13);
            final Cost _tmpCost;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCost);
            }
            _tmpCost = __converters.toCost(_tmp_14);
            final Tablet _tmpTablet;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfTablet)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfTablet);
            }
            // tablet is rebuilt from its text by the converter.
            _tmpTablet = __converters.toTablet(_tmp_15);
            final Chain _tmpChain;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfChain)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfChain);
            }
            _tmpChain = __converters.toChain(_tmp_16);
            final boolean _tmpIsCancellationRestricted;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsCancellationRestricted);
            _tmpIsCancellationRestricted = _tmp_17 != 0;
            final boolean _tmpIsChanged;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsChanged);
            _tmpIsChanged = _tmp_18 != 0;
            // The constructor receives isFastBooking after chain, as in every reader.
            _item = new Trip(_tmpId,_tmpType,_tmpUid,_tmpStatus,_tmpCreatedAt,_tmpComment,_tmpAmountPassengers,_tmpVip,_tmpMeetingPoint,_tmpNumber,_tmpChainNumber,_tmpUtcTime,_tmpTripTime,_tmpArrivalTo,_tmpDepartureFrom,_tmpViewed,_tmpStartTime,_tmpUpdatedAt,_tmpDriverId,_tmpCarClass,_tmpAdditionalFields,_tmpAdditionalServices,_tmpAdultsAmount,_tmpChildrenAmount,_tmpFlightArrivalDate,_tmpFlightActualDate,_tmpFlightInfoLink,_tmpFlightStatus,_tmpDispatcherId,_tmpTollRoad,_tmpTravelTimeToNextTrip,_tmpWaitingTimeToNextTrip,_tmpDistanceToNextTrip,_tmpTotalExecutionTime,_tmpTotalDistance,_tmpTotalCountTrips,_tmpDeadlineUtcTime,_tmpClients,_tmpRoutes,_tmpComments,_tmpCost,_tmpTablet,_tmpChain,_tmpIsFastBooking,_tmpIsCancellationRestricted,_tmpIsChanged);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and leaves the query for the next emission.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking twin of getByStatusAsc, with the same SQL and ordering. It runs once on the calling
   * thread and returns a plain list instead of watching for changes.
   */
  @Override
  public List<Trip> getTripsByStatus(final int[] status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trip WHERE status IN (");
    // A null array gives one NULL placeholder, so the result is an empty list.
    final int _inputSize = status == null ? 1 : status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY viewed ASC, startTime ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // This query object is released in the finally below right after this single run, unlike in
    // the Flowable readers.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (int _item : status) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    // Checked after the query is built but before the database is touched.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread and returns a cursor over the matching rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, and the finally still closes the cursor and releases the
      // query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAmountPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPassengers");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfMeetingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPoint");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfChainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chainNumber");
      final int _cursorIndexOfUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTime");
      final int _cursorIndexOfTripTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripTime");
      final int _cursorIndexOfArrivalTo = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTo");
      final int _cursorIndexOfDepartureFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "departureFrom");
      final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfCarClass = CursorUtil.getColumnIndexOrThrow(_cursor, "carClass");
      final int _cursorIndexOfAdditionalFields = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalFields");
      final int _cursorIndexOfAdditionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalServices");
      final int _cursorIndexOfAdultsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsAmount");
      final int _cursorIndexOfChildrenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenAmount");
      final int _cursorIndexOfFlightArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalDate");
      final int _cursorIndexOfFlightActualDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightActualDate");
      final int _cursorIndexOfFlightInfoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flightInfoLink");
      final int _cursorIndexOfFlightStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flightStatus");
      final int _cursorIndexOfDispatcherId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatcherId");
      final int _cursorIndexOfTollRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "tollRoad");
      final int _cursorIndexOfTravelTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "travelTimeToNextTrip");
      final int _cursorIndexOfWaitingTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeToNextTrip");
      final int _cursorIndexOfDistanceToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToNextTrip");
      final int _cursorIndexOfTotalExecutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalExecutionTime");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistance");
      final int _cursorIndexOfTotalCountTrips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCountTrips");
      final int _cursorIndexOfDeadlineUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineUtcTime");
      final int _cursorIndexOfIsFastBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastBooking");
      final int _cursorIndexOfClients = CursorUtil.getColumnIndexOrThrow(_cursor, "clients");
      final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "tablet");
      final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
      final int _cursorIndexOfIsCancellationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancellationRestricted");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
      // The list holds exactly the matched rows. An empty match gives an empty list.
      final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Trip _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpStatus;
        // status is read as a primitive and always matches one of the filter values.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final OffsetDateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromString(_tmp);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final int _tmpAmountPassengers;
        _tmpAmountPassengers = _cursor.getInt(_cursorIndexOfAmountPassengers);
        final Boolean _tmpVip;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        }
        _tmpVip = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpMeetingPoint;
        if (_cursor.isNull(_cursorIndexOfMeetingPoint)) {
          _tmpMeetingPoint = null;
        } else {
          _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpChainNumber;
        if (_cursor.isNull(_cursorIndexOfChainNumber)) {
          _tmpChainNumber = null;
        } else {
          _tmpChainNumber = _cursor.getString(_cursorIndexOfChainNumber);
        }
        final OffsetDateTime _tmpUtcTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUtcTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUtcTime);
        }
        _tmpUtcTime = __converters.fromString(_tmp_2);
        final float _tmpTripTime;
        _tmpTripTime = _cursor.getFloat(_cursorIndexOfTripTime);
        final String _tmpArrivalTo;
        if (_cursor.isNull(_cursorIndexOfArrivalTo)) {
          _tmpArrivalTo = null;
        } else {
          _tmpArrivalTo = _cursor.getString(_cursorIndexOfArrivalTo);
        }
        final String _tmpDepartureFrom;
        if (_cursor.isNull(_cursorIndexOfDepartureFrom)) {
          _tmpDepartureFrom = null;
        } else {
          _tmpDepartureFrom = _cursor.getString(_cursorIndexOfDepartureFrom);
        }
        final boolean _tmpViewed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewed);
        // Unviewed rows, with viewed 0, appear first in the list.
        _tmpViewed = _tmp_3 != 0;
        final OffsetDateTime _tmpStartTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartTime);
        }
        // startTime orders rows within each viewed group.
        _tmpStartTime = __converters.fromString(_tmp_4);
        final OffsetDateTime _tmpUpdatedAt;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromString(_tmp_5);
        final int _tmpDriverId;
        _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
        final CarClass _tmpCarClass;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCarClass)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCarClass);
        }
        // CarClass is rebuilt from text.
        _tmpCarClass = __converters.toCarClass(_tmp_6);
        final AdditionalFields _tmpAdditionalFields;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAdditionalFields)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAdditionalFields);
        }
        _tmpAdditionalFields = __converters.toAdditionalFields(_tmp_7);
        final AdditionalServices[] _tmpAdditionalServices;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAdditionalServices)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAdditionalServices);
        }
        _tmpAdditionalServices = __converters.toAdditionalServices(_tmp_8);
        final Integer _tmpAdultsAmount;
        if (_cursor.isNull(_cursorIndexOfAdultsAmount)) {
          _tmpAdultsAmount = null;
        } else {
          _tmpAdultsAmount = _cursor.getInt(_cursorIndexOfAdultsAmount);
        }
        final Integer _tmpChildrenAmount;
        if (_cursor.isNull(_cursorIndexOfChildrenAmount)) {
          _tmpChildrenAmount = null;
        } else {
          _tmpChildrenAmount = _cursor.getInt(_cursorIndexOfChildrenAmount);
        }
        final String _tmpFlightArrivalDate;
        if (_cursor.isNull(_cursorIndexOfFlightArrivalDate)) {
          _tmpFlightArrivalDate = null;
        } else {
          _tmpFlightArrivalDate = _cursor.getString(_cursorIndexOfFlightArrivalDate);
        }
        final String _tmpFlightActualDate;
        if (_cursor.isNull(_cursorIndexOfFlightActualDate)) {
          _tmpFlightActualDate = null;
        } else {
          _tmpFlightActualDate = _cursor.getString(_cursorIndexOfFlightActualDate);
        }
        final String _tmpFlightInfoLink;
        if (_cursor.isNull(_cursorIndexOfFlightInfoLink)) {
          _tmpFlightInfoLink = null;
        } else {
          _tmpFlightInfoLink = _cursor.getString(_cursorIndexOfFlightInfoLink);
        }
        final int _tmpFlightStatus;
        _tmpFlightStatus = _cursor.getInt(_cursorIndexOfFlightStatus);
        final Integer _tmpDispatcherId;
        if (_cursor.isNull(_cursorIndexOfDispatcherId)) {
          _tmpDispatcherId = null;
        } else {
          _tmpDispatcherId = _cursor.getInt(_cursorIndexOfDispatcherId);
        }
        final Boolean _tmpTollRoad;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTollRoad)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfTollRoad);
        }
        // tollRoad decodes in three states.
        _tmpTollRoad = _tmp_9 == null ? null : _tmp_9 != 0;
        final float _tmpTravelTimeToNextTrip;
        _tmpTravelTimeToNextTrip = _cursor.getFloat(_cursorIndexOfTravelTimeToNextTrip);
        final float _tmpWaitingTimeToNextTrip;
        _tmpWaitingTimeToNextTrip = _cursor.getFloat(_cursorIndexOfWaitingTimeToNextTrip);
        final float _tmpDistanceToNextTrip;
        _tmpDistanceToNextTrip = _cursor.getFloat(_cursorIndexOfDistanceToNextTrip);
        final float _tmpTotalExecutionTime;
        _tmpTotalExecutionTime = _cursor.getFloat(_cursorIndexOfTotalExecutionTime);
        final float _tmpTotalDistance;
        _tmpTotalDistance = _cursor.getFloat(_cursorIndexOfTotalDistance);
        final float _tmpTotalCountTrips;
        _tmpTotalCountTrips = _cursor.getFloat(_cursorIndexOfTotalCountTrips);
        final String _tmpDeadlineUtcTime;
        if (_cursor.isNull(_cursorIndexOfDeadlineUtcTime)) {
          _tmpDeadlineUtcTime = null;
        } else {
          _tmpDeadlineUtcTime = _cursor.getString(_cursorIndexOfDeadlineUtcTime);
        }
        final Boolean _tmpIsFastBooking;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsFastBooking)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsFastBooking);
        }
        _tmpIsFastBooking = _tmp_10 == null ? null : _tmp_10 != 0;
        final Client[] _tmpClients;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfClients)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfClients);
        }
        // clients is rebuilt as an array from its text.
        _tmpClients = __converters.toClientArray(_tmp_11);
        final Route[] _tmpRoutes;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfRoutes)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfRoutes);
        }
        _tmpRoutes = __converters.toRouteArray(_tmp_12);
        final Comments _tmpComments;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __converters.toComments(_tmp_13);
        final Cost _tmpCost;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCost);
        }
        _tmpCost = __converters.toCost(_tmp_14);
        final Tablet _tmpTablet;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfTablet)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfTablet);
        }
        _tmpTablet = __converters.toTablet(_tmp_15);
        final Chain _tmpChain;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfChain)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfChain);
        }
        _tmpChain = __converters.toChain(_tmp_16);
        final boolean _tmpIsCancellationRestricted;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsCancellationRestricted);
        _tmpIsCancellationRestricted = _tmp_17 != 0;
        final boolean _tmpIsChanged;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsChanged);
        _tmpIsChanged = _tmp_18 != 0;
        // Same constructor order as the other readers.
        _item = new Trip(_tmpId,_tmpType,_tmpUid,_tmpStatus,_tmpCreatedAt,_tmpComment,_tmpAmountPassengers,_tmpVip,_tmpMeetingPoint,_tmpNumber,_tmpChainNumber,_tmpUtcTime,_tmpTripTime,_tmpArrivalTo,_tmpDepartureFrom,_tmpViewed,_tmpStartTime,_tmpUpdatedAt,_tmpDriverId,_tmpCarClass,_tmpAdditionalFields,_tmpAdditionalServices,_tmpAdultsAmount,_tmpChildrenAmount,_tmpFlightArrivalDate,_tmpFlightActualDate,_tmpFlightInfoLink,_tmpFlightStatus,_tmpDispatcherId,_tmpTollRoad,_tmpTravelTimeToNextTrip,_tmpWaitingTimeToNextTrip,_tmpDistanceToNextTrip,_tmpTotalExecutionTime,_tmpTotalDistance,_tmpTotalCountTrips,_tmpDeadlineUtcTime,_tmpClients,_tmpRoutes,_tmpComments,_tmpCost,_tmpTablet,_tmpChain,_tmpIsFastBooking,_tmpIsCancellationRestricted,_tmpIsChanged);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the trips with the given ids, earliest startTime first, run once. Example:
   * ids {5, 3} give "SELECT * FROM trip WHERE id IN (?,?) ORDER BY startTime" with 5 at index 1
   * and 3 at index 2. The result follows startTime order, not the order of ids.
   */
  @Override
  public List<Trip> getSameTrips(long... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trip WHERE id IN (");
    // Null ids give IN (NULL) and an empty list. An id with no row is simply missing, so the
    // result can be shorter than ids.
    final int _inputSize = ids == null ? 1 : ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // With no direction keyword the sort is ascending, and rows whose startTime is NULL come
    // first.
    _stringBuilder.append(" ORDER BY startTime");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Repeating an id in the array does not duplicate trips; each matching row appears once.
      for (long _item : ids) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    // Rejects the call when made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs once on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAmountPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPassengers");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfMeetingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPoint");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfChainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chainNumber");
      final int _cursorIndexOfUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTime");
      final int _cursorIndexOfTripTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripTime");
      final int _cursorIndexOfArrivalTo = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTo");
      final int _cursorIndexOfDepartureFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "departureFrom");
      final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfCarClass = CursorUtil.getColumnIndexOrThrow(_cursor, "carClass");
      final int _cursorIndexOfAdditionalFields = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalFields");
      final int _cursorIndexOfAdditionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalServices");
      final int _cursorIndexOfAdultsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsAmount");
      final int _cursorIndexOfChildrenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenAmount");
      final int _cursorIndexOfFlightArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalDate");
      final int _cursorIndexOfFlightActualDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightActualDate");
      final int _cursorIndexOfFlightInfoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flightInfoLink");
      final int _cursorIndexOfFlightStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flightStatus");
      final int _cursorIndexOfDispatcherId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatcherId");
      final int _cursorIndexOfTollRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "tollRoad");
      final int _cursorIndexOfTravelTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "travelTimeToNextTrip");
      final int _cursorIndexOfWaitingTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeToNextTrip");
      final int _cursorIndexOfDistanceToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToNextTrip");
      final int _cursorIndexOfTotalExecutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalExecutionTime");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistance");
      final int _cursorIndexOfTotalCountTrips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCountTrips");
      final int _cursorIndexOfDeadlineUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineUtcTime");
      final int _cursorIndexOfIsFastBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastBooking");
      final int _cursorIndexOfClients = CursorUtil.getColumnIndexOrThrow(_cursor, "clients");
      final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "tablet");
      final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
      final int _cursorIndexOfIsCancellationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancellationRestricted");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
      // The list size equals the number of distinct ids that exist in the table.
      final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Trip _item;
        final long _tmpId;
        // Each id read here is one of the requested ids.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final OffsetDateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromString(_tmp);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final int _tmpAmountPassengers;
        _tmpAmountPassengers = _cursor.getInt(_cursorIndexOfAmountPassengers);
        final Boolean _tmpVip;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        }
        _tmpVip = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpMeetingPoint;
        if (_cursor.isNull(_cursorIndexOfMeetingPoint)) {
          _tmpMeetingPoint = null;
        } else {
          _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpChainNumber;
        if (_cursor.isNull(_cursorIndexOfChainNumber)) {
          _tmpChainNumber = null;
        } else {
          _tmpChainNumber = _cursor.getString(_cursorIndexOfChainNumber);
        }
        final OffsetDateTime _tmpUtcTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUtcTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUtcTime);
        }
        _tmpUtcTime = __converters.fromString(_tmp_2);
        final float _tmpTripTime;
        _tmpTripTime = _cursor.getFloat(_cursorIndexOfTripTime);
        final String _tmpArrivalTo;
        if (_cursor.isNull(_cursorIndexOfArrivalTo)) {
          _tmpArrivalTo = null;
        } else {
          _tmpArrivalTo = _cursor.getString(_cursorIndexOfArrivalTo);
        }
        final String _tmpDepartureFrom;
        if (_cursor.isNull(_cursorIndexOfDepartureFrom)) {
          _tmpDepartureFrom = null;
        } else {
          _tmpDepartureFrom = _cursor.getString(_cursorIndexOfDepartureFrom);
        }
        final boolean _tmpViewed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewed);
        _tmpViewed = _tmp_3 != 0;
        final OffsetDateTime _tmpStartTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartTime);
        }
        // startTime is parsed from the text that the ORDER BY sorted on.
        _tmpStartTime = __converters.fromString(_tmp_4);
        final OffsetDateTime _tmpUpdatedAt;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromString(_tmp_5);
        final int _tmpDriverId;
        _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
        final CarClass _tmpCarClass;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCarClass)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCarClass);
        }
        _tmpCarClass = __converters.toCarClass(_tmp_6);
        final AdditionalFields _tmpAdditionalFields;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAdditionalFields)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAdditionalFields);
        }
        _tmpAdditionalFields = __converters.toAdditionalFields(_tmp_7);
        final AdditionalServices[] _tmpAdditionalServices;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAdditionalServices)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAdditionalServices);
        }
        _tmpAdditionalServices = __converters.toAdditionalServices(_tmp_8);
        final Integer _tmpAdultsAmount;
        if (_cursor.isNull(_cursorIndexOfAdultsAmount)) {
          _tmpAdultsAmount = null;
        } else {
          _tmpAdultsAmount = _cursor.getInt(_cursorIndexOfAdultsAmount);
        }
        final Integer _tmpChildrenAmount;
        if (_cursor.isNull(_cursorIndexOfChildrenAmount)) {
          _tmpChildrenAmount = null;
        } else {
          _tmpChildrenAmount = _cursor.getInt(_cursorIndexOfChildrenAmount);
        }
        final String _tmpFlightArrivalDate;
        if (_cursor.isNull(_cursorIndexOfFlightArrivalDate)) {
          _tmpFlightArrivalDate = null;
        } else {
          _tmpFlightArrivalDate = _cursor.getString(_cursorIndexOfFlightArrivalDate);
        }
        final String _tmpFlightActualDate;
        if (_cursor.isNull(_cursorIndexOfFlightActualDate)) {
          _tmpFlightActualDate = null;
        } else {
          _tmpFlightActualDate = _cursor.getString(_cursorIndexOfFlightActualDate);
        }
        final String _tmpFlightInfoLink;
        if (_cursor.isNull(_cursorIndexOfFlightInfoLink)) {
          _tmpFlightInfoLink = null;
        } else {
          _tmpFlightInfoLink = _cursor.getString(_cursorIndexOfFlightInfoLink);
        }
        final int _tmpFlightStatus;
        _tmpFlightStatus = _cursor.getInt(_cursorIndexOfFlightStatus);
        final Integer _tmpDispatcherId;
        if (_cursor.isNull(_cursorIndexOfDispatcherId)) {
          _tmpDispatcherId = null;
        } else {
          _tmpDispatcherId = _cursor.getInt(_cursorIndexOfDispatcherId);
        }
        final Boolean _tmpTollRoad;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTollRoad)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfTollRoad);
        }
        _tmpTollRoad = _tmp_9 == null ? null : _tmp_9 != 0;
        final float _tmpTravelTimeToNextTrip;
        _tmpTravelTimeToNextTrip = _cursor.getFloat(_cursorIndexOfTravelTimeToNextTrip);
        final float _tmpWaitingTimeToNextTrip;
        _tmpWaitingTimeToNextTrip = _cursor.getFloat(_cursorIndexOfWaitingTimeToNextTrip);
        final float _tmpDistanceToNextTrip;
        _tmpDistanceToNextTrip = _cursor.getFloat(_cursorIndexOfDistanceToNextTrip);
        final float _tmpTotalExecutionTime;
        _tmpTotalExecutionTime = _cursor.getFloat(_cursorIndexOfTotalExecutionTime);
        final float _tmpTotalDistance;
        _tmpTotalDistance = _cursor.getFloat(_cursorIndexOfTotalDistance);
        final float _tmpTotalCountTrips;
        _tmpTotalCountTrips = _cursor.getFloat(_cursorIndexOfTotalCountTrips);
        final String _tmpDeadlineUtcTime;
        if (_cursor.isNull(_cursorIndexOfDeadlineUtcTime)) {
          _tmpDeadlineUtcTime = null;
        } else {
          _tmpDeadlineUtcTime = _cursor.getString(_cursorIndexOfDeadlineUtcTime);
        }
        final Boolean _tmpIsFastBooking;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsFastBooking)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsFastBooking);
        }
        _tmpIsFastBooking = _tmp_10 == null ? null : _tmp_10 != 0;
        final Client[] _tmpClients;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfClients)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfClients);
        }
        // clients is rebuilt from text.
        _tmpClients = __converters.toClientArray(_tmp_11);
        final Route[] _tmpRoutes;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfRoutes)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfRoutes);
        }
        _tmpRoutes = __converters.toRouteArray(_tmp_12);
        final Comments _tmpComments;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __converters.toComments(_tmp_13);
        final Cost _tmpCost;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCost);
        }
        _tmpCost = __converters.toCost(_tmp_14);
        final Tablet _tmpTablet;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfTablet)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfTablet);
        }
        _tmpTablet = __converters.toTablet(_tmp_15);
        final Chain _tmpChain;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfChain)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfChain);
        }
        _tmpChain = __converters.toChain(_tmp_16);
        final boolean _tmpIsCancellationRestricted;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsCancellationRestricted);
        _tmpIsCancellationRestricted = _tmp_17 != 0;
        final boolean _tmpIsChanged;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsChanged);
        _tmpIsChanged = _tmp_18 != 0;
        // Same constructor argument order as the other readers.
        _item = new Trip(_tmpId,_tmpType,_tmpUid,_tmpStatus,_tmpCreatedAt,_tmpComment,_tmpAmountPassengers,_tmpVip,_tmpMeetingPoint,_tmpNumber,_tmpChainNumber,_tmpUtcTime,_tmpTripTime,_tmpArrivalTo,_tmpDepartureFrom,_tmpViewed,_tmpStartTime,_tmpUpdatedAt,_tmpDriverId,_tmpCarClass,_tmpAdditionalFields,_tmpAdditionalServices,_tmpAdultsAmount,_tmpChildrenAmount,_tmpFlightArrivalDate,_tmpFlightActualDate,_tmpFlightInfoLink,_tmpFlightStatus,_tmpDispatcherId,_tmpTollRoad,_tmpTravelTimeToNextTrip,_tmpWaitingTimeToNextTrip,_tmpDistanceToNextTrip,_tmpTotalExecutionTime,_tmpTotalDistance,_tmpTotalCountTrips,_tmpDeadlineUtcTime,_tmpClients,_tmpRoutes,_tmpComments,_tmpCost,_tmpTablet,_tmpChain,_tmpIsFastBooking,_tmpIsCancellationRestricted,_tmpIsChanged);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are released whether or not reading succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of every trip row with no filter and no ORDER BY, so the list order is whatever
   * SQLite returns and should not be relied on.
   */
  @Override
  public List<Trip> getAllTrips() {
    // Fixed SQL with no placeholders, so no StringBuilder is needed.
    final String _sql = "SELECT * FROM trip";
    // Acquired with zero arguments, since nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects the call when made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAmountPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPassengers");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfMeetingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPoint");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfChainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chainNumber");
      final int _cursorIndexOfUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTime");
      final int _cursorIndexOfTripTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripTime");
      final int _cursorIndexOfArrivalTo = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTo");
      final int _cursorIndexOfDepartureFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "departureFrom");
      final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfCarClass = CursorUtil.getColumnIndexOrThrow(_cursor, "carClass");
      final int _cursorIndexOfAdditionalFields = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalFields");
      final int _cursorIndexOfAdditionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalServices");
      final int _cursorIndexOfAdultsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsAmount");
      final int _cursorIndexOfChildrenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenAmount");
      final int _cursorIndexOfFlightArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalDate");
      final int _cursorIndexOfFlightActualDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightActualDate");
      final int _cursorIndexOfFlightInfoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flightInfoLink");
      final int _cursorIndexOfFlightStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flightStatus");
      final int _cursorIndexOfDispatcherId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatcherId");
      final int _cursorIndexOfTollRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "tollRoad");
      final int _cursorIndexOfTravelTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "travelTimeToNextTrip");
      final int _cursorIndexOfWaitingTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeToNextTrip");
      final int _cursorIndexOfDistanceToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToNextTrip");
      final int _cursorIndexOfTotalExecutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalExecutionTime");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistance");
      final int _cursorIndexOfTotalCountTrips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCountTrips");
      final int _cursorIndexOfDeadlineUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineUtcTime");
      final int _cursorIndexOfIsFastBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastBooking");
      final int _cursorIndexOfClients = CursorUtil.getColumnIndexOrThrow(_cursor, "clients");
      final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "tablet");
      final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
      final int _cursorIndexOfIsCancellationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancellationRestricted");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
      // The size equals the number of table rows at query time. An empty table gives an empty
      // list.
      final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Trip _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final OffsetDateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // createdAt is parsed by fromString, which receives null for a NULL column.
        _tmpCreatedAt = __converters.fromString(_tmp);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final int _tmpAmountPassengers;
        _tmpAmountPassengers = _cursor.getInt(_cursorIndexOfAmountPassengers);
        final Boolean _tmpVip;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        }
        _tmpVip = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpMeetingPoint;
        if (_cursor.isNull(_cursorIndexOfMeetingPoint)) {
          _tmpMeetingPoint = null;
        } else {
          _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpChainNumber;
        if (_cursor.isNull(_cursorIndexOfChainNumber)) {
          _tmpChainNumber = null;
        } else {
          _tmpChainNumber = _cursor.getString(_cursorIndexOfChainNumber);
        }
        final OffsetDateTime _tmpUtcTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUtcTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUtcTime);
        }
        _tmpUtcTime = __converters.fromString(_tmp_2);
        final float _tmpTripTime;
        _tmpTripTime = _cursor.getFloat(_cursorIndexOfTripTime);
        final String _tmpArrivalTo;
        if (_cursor.isNull(_cursorIndexOfArrivalTo)) {
          _tmpArrivalTo = null;
        } else {
          _tmpArrivalTo = _cursor.getString(_cursorIndexOfArrivalTo);
        }
        final String _tmpDepartureFrom;
        if (_cursor.isNull(_cursorIndexOfDepartureFrom)) {
          _tmpDepartureFrom = null;
        } else {
          _tmpDepartureFrom = _cursor.getString(_cursorIndexOfDepartureFrom);
        }
        final boolean _tmpViewed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewed);
        _tmpViewed = _tmp_3 != 0;
        final OffsetDateTime _tmpStartTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartTime);
        }
        // startTime is parsed but not used for ordering in this query.
        _tmpStartTime = __converters.fromString(_tmp_4);
        final OffsetDateTime _tmpUpdatedAt;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromString(_tmp_5);
        final int _tmpDriverId;
        _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
        final CarClass _tmpCarClass;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCarClass)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCarClass);
        }
        _tmpCarClass = __converters.toCarClass(_tmp_6);
        final AdditionalFields _tmpAdditionalFields;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAdditionalFields)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAdditionalFields);
        }
        _tmpAdditionalFields = __converters.toAdditionalFields(_tmp_7);
        final AdditionalServices[] _tmpAdditionalServices;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAdditionalServices)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAdditionalServices);
        }
        _tmpAdditionalServices = __converters.toAdditionalServices(_tmp_8);
        final Integer _tmpAdultsAmount;
        if (_cursor.isNull(_cursorIndexOfAdultsAmount)) {
          _tmpAdultsAmount = null;
        } else {
          _tmpAdultsAmount = _cursor.getInt(_cursorIndexOfAdultsAmount);
        }
        final Integer _tmpChildrenAmount;
        if (_cursor.isNull(_cursorIndexOfChildrenAmount)) {
          _tmpChildrenAmount = null;
        } else {
          _tmpChildrenAmount = _cursor.getInt(_cursorIndexOfChildrenAmount);
        }
        final String _tmpFlightArrivalDate;
        if (_cursor.isNull(_cursorIndexOfFlightArrivalDate)) {
          _tmpFlightArrivalDate = null;
        } else {
          _tmpFlightArrivalDate = _cursor.getString(_cursorIndexOfFlightArrivalDate);
        }
        final String _tmpFlightActualDate;
        if (_cursor.isNull(_cursorIndexOfFlightActualDate)) {
          _tmpFlightActualDate = null;
        } else {
          _tmpFlightActualDate = _cursor.getString(_cursorIndexOfFlightActualDate);
        }
        final String _tmpFlightInfoLink;
        if (_cursor.isNull(_cursorIndexOfFlightInfoLink)) {
          _tmpFlightInfoLink = null;
        } else {
          _tmpFlightInfoLink = _cursor.getString(_cursorIndexOfFlightInfoLink);
        }
        final int _tmpFlightStatus;
        _tmpFlightStatus = _cursor.getInt(_cursorIndexOfFlightStatus);
        final Integer _tmpDispatcherId;
        if (_cursor.isNull(_cursorIndexOfDispatcherId)) {
          _tmpDispatcherId = null;
        } else {
          _tmpDispatcherId = _cursor.getInt(_cursorIndexOfDispatcherId);
        }
        final Boolean _tmpTollRoad;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTollRoad)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfTollRoad);
        }
        _tmpTollRoad = _tmp_9 == null ? null : _tmp_9 != 0;
        final float _tmpTravelTimeToNextTrip;
        _tmpTravelTimeToNextTrip = _cursor.getFloat(_cursorIndexOfTravelTimeToNextTrip);
        final float _tmpWaitingTimeToNextTrip;
        _tmpWaitingTimeToNextTrip = _cursor.getFloat(_cursorIndexOfWaitingTimeToNextTrip);
        final float _tmpDistanceToNextTrip;
        _tmpDistanceToNextTrip = _cursor.getFloat(_cursorIndexOfDistanceToNextTrip);
        final float _tmpTotalExecutionTime;
        _tmpTotalExecutionTime = _cursor.getFloat(_cursorIndexOfTotalExecutionTime);
        final float _tmpTotalDistance;
        _tmpTotalDistance = _cursor.getFloat(_cursorIndexOfTotalDistance);
        final float _tmpTotalCountTrips;
        _tmpTotalCountTrips = _cursor.getFloat(_cursorIndexOfTotalCountTrips);
        final String _tmpDeadlineUtcTime;
        if (_cursor.isNull(_cursorIndexOfDeadlineUtcTime)) {
          _tmpDeadlineUtcTime = null;
        } else {
          _tmpDeadlineUtcTime = _cursor.getString(_cursorIndexOfDeadlineUtcTime);
        }
        final Boolean _tmpIsFastBooking;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsFastBooking)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsFastBooking);
        }
        _tmpIsFastBooking = _tmp_10 == null ? null : _tmp_10 != 0;
        final Client[] _tmpClients;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfClients)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfClients);
        }
        _tmpClients = __converters.toClientArray(_tmp_11);
        final Route[] _tmpRoutes;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfRoutes)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfRoutes);
        }
        _tmpRoutes = __converters.toRouteArray(_tmp_12);
        final Comments _tmpComments;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __converters.toComments(_tmp_13);
        final Cost _tmpCost;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCost);
        }
        _tmpCost = __converters.toCost(_tmp_14);
        final Tablet _tmpTablet;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfTablet)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfTablet);
        }
        _tmpTablet = __converters.toTablet(_tmp_15);
        final Chain _tmpChain;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfChain)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfChain);
        }
        _tmpChain = __converters.toChain(_tmp_16);
        final boolean _tmpIsCancellationRestricted;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsCancellationRestricted);
        _tmpIsCancellationRestricted = _tmp_17 != 0;
        final boolean _tmpIsChanged;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsChanged);
        _tmpIsChanged = _tmp_18 != 0;
        // Builds each Trip in constructor order, not column order.
        _item = new Trip(_tmpId,_tmpType,_tmpUid,_tmpStatus,_tmpCreatedAt,_tmpComment,_tmpAmountPassengers,_tmpVip,_tmpMeetingPoint,_tmpNumber,_tmpChainNumber,_tmpUtcTime,_tmpTripTime,_tmpArrivalTo,_tmpDepartureFrom,_tmpViewed,_tmpStartTime,_tmpUpdatedAt,_tmpDriverId,_tmpCarClass,_tmpAdditionalFields,_tmpAdditionalServices,_tmpAdultsAmount,_tmpChildrenAmount,_tmpFlightArrivalDate,_tmpFlightActualDate,_tmpFlightInfoLink,_tmpFlightStatus,_tmpDispatcherId,_tmpTollRoad,_tmpTravelTimeToNextTrip,_tmpWaitingTimeToNextTrip,_tmpDistanceToNextTrip,_tmpTotalExecutionTime,_tmpTotalDistance,_tmpTotalCountTrips,_tmpDeadlineUtcTime,_tmpClients,_tmpRoutes,_tmpComments,_tmpCost,_tmpTablet,_tmpChain,_tmpIsFastBooking,_tmpIsCancellationRestricted,_tmpIsChanged);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then the next line returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one trip by id. Returns null when no row matches.
   */
  @Override
  public Trip getTripById(final long id) {
    // IN (?) with a single value behaves like id = ?.
    final String _sql = "SELECT * FROM trip WHERE id IN (?)";
    // argCount is 1 for the single id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at index 1 before the query runs.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAmountPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPassengers");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfMeetingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingPoint");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfChainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chainNumber");
      final int _cursorIndexOfUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTime");
      final int _cursorIndexOfTripTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripTime");
      final int _cursorIndexOfArrivalTo = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTo");
      final int _cursorIndexOfDepartureFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "departureFrom");
      final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfCarClass = CursorUtil.getColumnIndexOrThrow(_cursor, "carClass");
      final int _cursorIndexOfAdditionalFields = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalFields");
      final int _cursorIndexOfAdditionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalServices");
      final int _cursorIndexOfAdultsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsAmount");
      final int _cursorIndexOfChildrenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenAmount");
      final int _cursorIndexOfFlightArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalDate");
      final int _cursorIndexOfFlightActualDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightActualDate");
      final int _cursorIndexOfFlightInfoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "flightInfoLink");
      final int _cursorIndexOfFlightStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flightStatus");
      final int _cursorIndexOfDispatcherId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatcherId");
      final int _cursorIndexOfTollRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "tollRoad");
      final int _cursorIndexOfTravelTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "travelTimeToNextTrip");
      final int _cursorIndexOfWaitingTimeToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeToNextTrip");
      final int _cursorIndexOfDistanceToNextTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToNextTrip");
      final int _cursorIndexOfTotalExecutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalExecutionTime");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistance");
      final int _cursorIndexOfTotalCountTrips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCountTrips");
      final int _cursorIndexOfDeadlineUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineUtcTime");
      final int _cursorIndexOfIsFastBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastBooking");
      final int _cursorIndexOfClients = CursorUtil.getColumnIndexOrThrow(_cursor, "clients");
      final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "tablet");
      final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
      final int _cursorIndexOfIsCancellationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancellationRestricted");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
      // Final, and set in exactly one of the two branches below.
      final Trip _result;
      // Only the first row is read. If more than one row matched, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final OffsetDateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromString(_tmp);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final int _tmpAmountPassengers;
        _tmpAmountPassengers = _cursor.getInt(_cursorIndexOfAmountPassengers);
        final Boolean _tmpVip;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        }
        _tmpVip = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpMeetingPoint;
        if (_cursor.isNull(_cursorIndexOfMeetingPoint)) {
          _tmpMeetingPoint = null;
        } else {
          _tmpMeetingPoint = _cursor.getString(_cursorIndexOfMeetingPoint);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpChainNumber;
        if (_cursor.isNull(_cursorIndexOfChainNumber)) {
          _tmpChainNumber = null;
        } else {
          _tmpChainNumber = _cursor.getString(_cursorIndexOfChainNumber);
        }
        final OffsetDateTime _tmpUtcTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUtcTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUtcTime);
        }
        _tmpUtcTime = __converters.fromString(_tmp_2);
        final float _tmpTripTime;
        _tmpTripTime = _cursor.getFloat(_cursorIndexOfTripTime);
        final String _tmpArrivalTo;
        if (_cursor.isNull(_cursorIndexOfArrivalTo)) {
          _tmpArrivalTo = null;
        } else {
          _tmpArrivalTo = _cursor.getString(_cursorIndexOfArrivalTo);
        }
        final String _tmpDepartureFrom;
        if (_cursor.isNull(_cursorIndexOfDepartureFrom)) {
          _tmpDepartureFrom = null;
        } else {
          _tmpDepartureFrom = _cursor.getString(_cursorIndexOfDepartureFrom);
        }
        final boolean _tmpViewed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewed);
        _tmpViewed = _tmp_3 != 0;
        final OffsetDateTime _tmpStartTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __converters.fromString(_tmp_4);
        final OffsetDateTime _tmpUpdatedAt;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromString(_tmp_5);
        final int _tmpDriverId;
        _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
        final CarClass _tmpCarClass;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCarClass)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCarClass);
        }
        _tmpCarClass = __converters.toCarClass(_tmp_6);
        final AdditionalFields _tmpAdditionalFields;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAdditionalFields)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAdditionalFields);
        }
        _tmpAdditionalFields = __converters.toAdditionalFields(_tmp_7);
        final AdditionalServices[] _tmpAdditionalServices;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAdditionalServices)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAdditionalServices);
        }
        _tmpAdditionalServices = __converters.toAdditionalServices(_tmp_8);
        final Integer _tmpAdultsAmount;
        if (_cursor.isNull(_cursorIndexOfAdultsAmount)) {
          _tmpAdultsAmount = null;
        } else {
          _tmpAdultsAmount = _cursor.getInt(_cursorIndexOfAdultsAmount);
        }
        final Integer _tmpChildrenAmount;
        if (_cursor.isNull(_cursorIndexOfChildrenAmount)) {
          _tmpChildrenAmount = null;
        } else {
          _tmpChildrenAmount = _cursor.getInt(_cursorIndexOfChildrenAmount);
        }
        final String _tmpFlightArrivalDate;
        if (_cursor.isNull(_cursorIndexOfFlightArrivalDate)) {
          _tmpFlightArrivalDate = null;
        } else {
          _tmpFlightArrivalDate = _cursor.getString(_cursorIndexOfFlightArrivalDate);
        }
        final String _tmpFlightActualDate;
        if (_cursor.isNull(_cursorIndexOfFlightActualDate)) {
          _tmpFlightActualDate = null;
        } else {
          _tmpFlightActualDate = _cursor.getString(_cursorIndexOfFlightActualDate);
        }
        final String _tmpFlightInfoLink;
        if (_cursor.isNull(_cursorIndexOfFlightInfoLink)) {
          _tmpFlightInfoLink = null;
        } else {
          _tmpFlightInfoLink = _cursor.getString(_cursorIndexOfFlightInfoLink);
        }
        final int _tmpFlightStatus;
        _tmpFlightStatus = _cursor.getInt(_cursorIndexOfFlightStatus);
        final Integer _tmpDispatcherId;
        if (_cursor.isNull(_cursorIndexOfDispatcherId)) {
          _tmpDispatcherId = null;
        } else {
          _tmpDispatcherId = _cursor.getInt(_cursorIndexOfDispatcherId);
        }
        final Boolean _tmpTollRoad;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTollRoad)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfTollRoad);
        }
        _tmpTollRoad = _tmp_9 == null ? null : _tmp_9 != 0;
        final float _tmpTravelTimeToNextTrip;
        _tmpTravelTimeToNextTrip = _cursor.getFloat(_cursorIndexOfTravelTimeToNextTrip);
        final float _tmpWaitingTimeToNextTrip;
        _tmpWaitingTimeToNextTrip = _cursor.getFloat(_cursorIndexOfWaitingTimeToNextTrip);
        final float _tmpDistanceToNextTrip;
        _tmpDistanceToNextTrip = _cursor.getFloat(_cursorIndexOfDistanceToNextTrip);
        final float _tmpTotalExecutionTime;
        _tmpTotalExecutionTime = _cursor.getFloat(_cursorIndexOfTotalExecutionTime);
        final float _tmpTotalDistance;
        _tmpTotalDistance = _cursor.getFloat(_cursorIndexOfTotalDistance);
        final float _tmpTotalCountTrips;
        _tmpTotalCountTrips = _cursor.getFloat(_cursorIndexOfTotalCountTrips);
        final String _tmpDeadlineUtcTime;
        if (_cursor.isNull(_cursorIndexOfDeadlineUtcTime)) {
          _tmpDeadlineUtcTime = null;
        } else {
          _tmpDeadlineUtcTime = _cursor.getString(_cursorIndexOfDeadlineUtcTime);
        }
        final Boolean _tmpIsFastBooking;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsFastBooking)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsFastBooking);
        }
        _tmpIsFastBooking = _tmp_10 == null ? null : _tmp_10 != 0;
        final Client[] _tmpClients;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfClients)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfClients);
        }
        _tmpClients = __converters.toClientArray(_tmp_11);
        final Route[] _tmpRoutes;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfRoutes)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfRoutes);
        }
        _tmpRoutes = __converters.toRouteArray(_tmp_12);
        final Comments _tmpComments;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __converters.toComments(_tmp_13);
        final Cost _tmpCost;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCost);
        }
        _tmpCost = __converters.toCost(_tmp_14);
        final Tablet _tmpTablet;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfTablet)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfTablet);
        }
        _tmpTablet = __converters.toTablet(_tmp_15);
        final Chain _tmpChain;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfChain)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfChain);
        }
        _tmpChain = __converters.toChain(_tmp_16);
        final boolean _tmpIsCancellationRestricted;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsCancellationRestricted);
        _tmpIsCancellationRestricted = _tmp_17 != 0;
        final boolean _tmpIsChanged;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsChanged);
        _tmpIsChanged = _tmp_18 != 0;
        // Builds the single Trip with the same argument order as the list readers.
        _result = new Trip(_tmpId,_tmpType,_tmpUid,_tmpStatus,_tmpCreatedAt,_tmpComment,_tmpAmountPassengers,_tmpVip,_tmpMeetingPoint,_tmpNumber,_tmpChainNumber,_tmpUtcTime,_tmpTripTime,_tmpArrivalTo,_tmpDepartureFrom,_tmpViewed,_tmpStartTime,_tmpUpdatedAt,_tmpDriverId,_tmpCarClass,_tmpAdditionalFields,_tmpAdditionalServices,_tmpAdultsAmount,_tmpChildrenAmount,_tmpFlightArrivalDate,_tmpFlightActualDate,_tmpFlightInfoLink,_tmpFlightStatus,_tmpDispatcherId,_tmpTollRoad,_tmpTravelTimeToNextTrip,_tmpWaitingTimeToNextTrip,_tmpDistanceToNextTrip,_tmpTotalExecutionTime,_tmpTotalDistance,_tmpTotalCountTrips,_tmpDeadlineUtcTime,_tmpClients,_tmpRoutes,_tmpComments,_tmpCost,_tmpTablet,_tmpChain,_tmpIsFastBooking,_tmpIsCancellationRestricted,_tmpIsChanged);
      } else {
        // No row with that id: returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query after the single read.
      _statement.release();
    }
  }

  /**
   * Lists converter classes that callers must supply. It is empty because the Converters used here
   * is created by the field initializer, not passed in.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
