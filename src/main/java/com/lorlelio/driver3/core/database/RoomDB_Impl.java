/*
 * Implements the RoomDB database for Room. It creates the four tables on a fresh file and, after
 * migrations, checks that each table matches what the entities expect. It also registers the
 * tables for change tracking and hands out one object per DAO. Room drives it through
 * createOpenHelper, whose RoomOpenHelper delegate is called back at create, open, migrate and
 * validate time. The DAO getters build their objects lazily under a lock. The migrations whose
 * result it verifies are the ones App.buildDatabase passes to the builder.
 */
package com.lorlelio.driver3.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorlelio.driver3.core.database.dao.LocationsDAO;
import com.lorlelio.driver3.core.database.dao.LocationsDAO_Impl;
import com.lorlelio.driver3.core.database.dao.PushRecordsDAO;
import com.lorlelio.driver3.core.database.dao.PushRecordsDAO_Impl;
import com.lorlelio.driver3.core.database.dao.TracksDao;
import com.lorlelio.driver3.core.database.dao.TracksDao_Impl;
import com.lorlelio.driver3.core.database.dao.TripsDAO;
import com.lorlelio.driver3.core.database.dao.TripsDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema version 29: tables trip, location_cache, push_record and tracks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  // Each DAO field starts null and is set once by its getter. volatile lets the unlocked first
  // read in the getter see a fully built DAO written by another thread.
  private volatile TripsDAO _tripsDAO;

  private volatile LocationsDAO _locationsDAO;

  private volatile PushRecordsDAO _pushRecordsDAO;

  private volatile TracksDao _tracksDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares 29 with the file's user_version. A lower stored version runs the builder's
    // migrations to reach 29, and an equal one just opens. The two strings passed after the
    // delegate are the schema identity hashes checked against room_master_table, so any change to
    // the tables below changes them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // trip is keyed on the id it is given, with no AUTOINCREMENT, so storing a trip whose id
        // already exists collides with that row. REAL NOT NULL columns such as tripTime need a
        // value on every insert, while INTEGER columns without NOT NULL, such as vip and tollRoad,
        // may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `uid` TEXT, `status` INTEGER NOT NULL, `createdAt` TEXT, `comment` TEXT, `amountPassengers` INTEGER NOT NULL, `vip` INTEGER, `meetingPoint` TEXT, `number` TEXT, `chainNumber` TEXT, `utcTime` TEXT, `tripTime` REAL NOT NULL, `arrivalTo` TEXT, `departureFrom` TEXT, `viewed` INTEGER NOT NULL, `startTime` TEXT, `updatedAt` TEXT, `driverId` INTEGER NOT NULL, `carClass` TEXT, `additionalFields` TEXT, `additionalServices` TEXT, `adultsAmount` INTEGER, `childrenAmount` INTEGER, `flightArrivalDate` TEXT, `flightActualDate` TEXT, `flightInfoLink` TEXT, `flightStatus` INTEGER NOT NULL, `dispatcherId` INTEGER, `tollRoad` INTEGER, `travelTimeToNextTrip` REAL NOT NULL, `waitingTimeToNextTrip` REAL NOT NULL, `distanceToNextTrip` REAL NOT NULL, `totalExecutionTime` REAL NOT NULL, `totalDistance` REAL NOT NULL, `totalCountTrips` REAL NOT NULL, `deadlineUtcTime` TEXT, `isFastBooking` INTEGER, `clients` TEXT, `routes` TEXT, `comments` TEXT, `cost` TEXT, `tablet` TEXT, `chain` TEXT, `isCancellationRestricted` INTEGER NOT NULL, `isChanged` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The index names here must equal those in onValidateSchema. A migration that creates
        // these indexes under other names fails validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_status` ON `trip` (`status`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_startTime` ON `trip` (`startTime`)");
        // sentTime is the primary key, so two fixes stored with the same sentTime text collide.
        // What happens then depends on the conflict strategy of the insert that writes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_cache` (`tripUuid` TEXT, `tripStatus` INTEGER, `sentTime` TEXT NOT NULL, `sentType` INTEGER NOT NULL, `routeId` TEXT, `driverId` INTEGER NOT NULL, `speed` REAL NOT NULL, `isLocationSubmitStatus` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, PRIMARY KEY(`sentTime`))");
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted push_record rows, so a new row's
        // id is always above every id issued before.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_date` INTEGER, `status` TEXT, `message_id` TEXT, `tries` INTEGER NOT NULL)");
        // tracks uses the same AUTOINCREMENT key; status and date are NOT NULL and must be set on
        // every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `points` TEXT, `status` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // room_master_table holds the identity hash written in the next statement. On open, Room
        // compares it with the hash given to RoomOpenHelper and throws if they differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cf1a689f6644573e11f47a7ead1e3c0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only when Room rebuilds the file destructively. It removes all four tables and then
        // tells each registered callback about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `trip`");
        _db.execSQL("DROP TABLE IF EXISTS `location_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `push_record`");
        _db.execSQL("DROP TABLE IF EXISTS `tracks`");
        // mCallbacks are the callbacks added on the builder; it is null when none were added,
        // hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called only when the file is first created, after createAllTables, so callbacks see
        // empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker started before the callbacks run, so
        // queries issued from a callback are already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers Room made before migrations change tables. This
        // schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, NOT NULL flag and primary-key position. For example, if a
        // migration added isChanged as INTEGER without NOT NULL, TableInfo.read would report
        // notNull false against true here. equals would then fail, and Room would throw an
        // IllegalStateException carrying the Expected and Found text below.
        final HashMap<String, TableInfo.Column> _columnsTrip = new HashMap<String, TableInfo.Column>(46);
        _columnsTrip.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("amountPassengers", new TableInfo.Column("amountPassengers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("vip", new TableInfo.Column("vip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("meetingPoint", new TableInfo.Column("meetingPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("chainNumber", new TableInfo.Column("chainNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("utcTime", new TableInfo.Column("utcTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("tripTime", new TableInfo.Column("tripTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("arrivalTo", new TableInfo.Column("arrivalTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("departureFrom", new TableInfo.Column("departureFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("carClass", new TableInfo.Column("carClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("additionalFields", new TableInfo.Column("additionalFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("additionalServices", new TableInfo.Column("additionalServices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("adultsAmount", new TableInfo.Column("adultsAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("childrenAmount", new TableInfo.Column("childrenAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("flightArrivalDate", new TableInfo.Column("flightArrivalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("flightActualDate", new TableInfo.Column("flightActualDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("flightInfoLink", new TableInfo.Column("flightInfoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("flightStatus", new TableInfo.Column("flightStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("dispatcherId", new TableInfo.Column("dispatcherId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("tollRoad", new TableInfo.Column("tollRoad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("travelTimeToNextTrip", new TableInfo.Column("travelTimeToNextTrip", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("waitingTimeToNextTrip", new TableInfo.Column("waitingTimeToNextTrip", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("distanceToNextTrip", new TableInfo.Column("distanceToNextTrip", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("totalExecutionTime", new TableInfo.Column("totalExecutionTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("totalDistance", new TableInfo.Column("totalDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("totalCountTrips", new TableInfo.Column("totalCountTrips", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("deadlineUtcTime", new TableInfo.Column("deadlineUtcTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("isFastBooking", new TableInfo.Column("isFastBooking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("clients", new TableInfo.Column("clients", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("routes", new TableInfo.Column("routes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("cost", new TableInfo.Column("cost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("tablet", new TableInfo.Column("tablet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("chain", new TableInfo.Column("chain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("isCancellationRestricted", new TableInfo.Column("isCancellationRestricted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrip = new HashSet<TableInfo.ForeignKey>(0);
        // Both trip indexes are part of the expected table, so a migrated file lacking either one
        // fails the comparison just as a wrong column would.
        final HashSet<TableInfo.Index> _indicesTrip = new HashSet<TableInfo.Index>(2);
        _indicesTrip.add(new TableInfo.Index("index_trip_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        _indicesTrip.add(new TableInfo.Index("index_trip_startTime", false, Arrays.asList("startTime"), Arrays.asList("ASC")));
        final TableInfo _infoTrip = new TableInfo("trip", _columnsTrip, _foreignKeysTrip, _indicesTrip);
        // Reads the live table's columns, foreign keys and indexes from SQLite so the comparison
        // covers what the migrations actually produced.
        final TableInfo _existingTrip = TableInfo.read(_db, "trip");
        if (!_infoTrip.equals(_existingTrip)) {
          // Returning at the first mismatch means a file with several broken tables reports only
          // trip until that one is fixed.
          return new RoomOpenHelper.ValidationResult(false, "trip(com.lorlelio.driver3.model.Trip).\n"
                  + " Expected:\n" + _infoTrip + "\n"
                  + " Found:\n" + _existingTrip);
        }

        final HashMap<String, TableInfo.Column> _columnsLocationCache = new HashMap<String, TableInfo.Column>(10);
        _columnsLocationCache.put("tripUuid", new TableInfo.Column("tripUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCache.put("tripStatus", new TableInfo.Column("tripStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sentTime is the only key column, at position 1. A migration that made the key composite
        // or moved it to another column fails here.
        _columnsLocationCache.put("sentTime", new TableInfo.Column("sentTime", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCache.put("sentType", new TableInfo.Column("sentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCache.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCache.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCache.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCache.put("isLocationSubmitStatus", new TableInfo.Column("isLocationSubmitStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCache.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCache.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationCache = new TableInfo("location_cache", _columnsLocationCache, _foreignKeysLocationCache, _indicesLocationCache);
        final TableInfo _existingLocationCache = TableInfo.read(_db, "location_cache");
        if (!_infoLocationCache.equals(_existingLocationCache)) {
          return new RoomOpenHelper.ValidationResult(false, "location_cache(com.lorlelio.driver3.model.LocationsRequest).\n"
                  + " Expected:\n" + _infoLocationCache + "\n"
                  + " Found:\n" + _existingLocationCache);
        }

        final HashMap<String, TableInfo.Column> _columnsPushRecord = new HashMap<String, TableInfo.Column>(5);
        // id is the key at position 1 and, like every column here, must match the create
        // statement's nullability exactly.
        _columnsPushRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushRecord.put("device_date", new TableInfo.Column("device_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushRecord.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushRecord.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushRecord.put("tries", new TableInfo.Column("tries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushRecord = new TableInfo("push_record", _columnsPushRecord, _foreignKeysPushRecord, _indicesPushRecord);
        final TableInfo _existingPushRecord = TableInfo.read(_db, "push_record");
        if (!_infoPushRecord.equals(_existingPushRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "push_record(com.lorlelio.driver3.model.PushRecordRequest).\n"
                  + " Expected:\n" + _infoPushRecord + "\n"
                  + " Found:\n" + _existingPushRecord);
        }

        final HashMap<String, TableInfo.Column> _columnsTracks = new HashMap<String, TableInfo.Column>(5);
        _columnsTracks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracks = new TableInfo("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        // Same read-and-compare step as for the other tables, applied to tracks last.
        final TableInfo _existingTracks = TableInfo.read(_db, "tracks");
        if (!_infoTracks.equals(_existingTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "tracks(com.lorlelio.driver3.model.google_maps.Track).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks);
        }
        // All four tables match, so Room opens the database normally.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1cf1a689f6644573e11f47a7ead1e3c0", "3507c4e248d0425df0613fa9e6e24dee");
    // The file name comes from the builder, driver3.db via App.DATABASE_NAME, and the callback
    // above drives create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // Without a custom factory on the builder, as in App.buildDatabase, Room uses its default
    // factory backed by the framework SQLite.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow or view tables exist. The four names let observable queries on these tables be
    // notified after writes to them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trip","location_cache","push_record","tracks");
  }

  @Override
  public void clearAllTables() {
    // Room skips this check when the builder allowed main-thread queries, as App.buildDatabase
    // does, so the call can run on the main thread there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `trip`");
      _db.execSQL("DELETE FROM `location_cache`");
      _db.execSQL("DELETE FROM `push_record`");
      _db.execSQL("DELETE FROM `tracks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves write-ahead-log pages into the main file before VACUUM shrinks
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs; Room checks at build time that the builder
    // supplied every one of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TripsDAO.class, TripsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationsDAO.class, LocationsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PushRecordsDAO.class, PushRecordsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TracksDao.class, TracksDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so this set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist; every schema step must come from the migrations
    // App.buildDatabase registers.
    return Arrays.asList();
  }

  @Override
  public TripsDAO tripsDAO() {
    // Double-checked creation: the fast path needs no lock once the DAO exists, and the second
    // check under the lock stops two threads from each building one.
    if (_tripsDAO != null) {
      return _tripsDAO;
    } else {
      synchronized(this) {
        if(_tripsDAO == null) {
          _tripsDAO = new TripsDAO_Impl(this);
        }
        return _tripsDAO;
      }
    }
  }

  @Override
  public LocationsDAO locationsDAO() {
    // Same lazy pattern as tripsDAO, for location_cache.
    if (_locationsDAO != null) {
      return _locationsDAO;
    } else {
      synchronized(this) {
        if(_locationsDAO == null) {
          _locationsDAO = new LocationsDAO_Impl(this);
        }
        return _locationsDAO;
      }
    }
  }

  @Override
  public PushRecordsDAO pushRecordsDAO() {
    // Same lazy pattern, for push_record.
    if (_pushRecordsDAO != null) {
      return _pushRecordsDAO;
    } else {
      synchronized(this) {
        if(_pushRecordsDAO == null) {
          _pushRecordsDAO = new PushRecordsDAO_Impl(this);
        }
        return _pushRecordsDAO;
      }
    }
  }

  @Override
  public TracksDao tracksDao() {
    // Same lazy pattern, for tracks; all four getters lock on this database object.
    if (_tracksDao != null) {
      return _tracksDao;
    } else {
      synchronized(this) {
        if(_tracksDao == null) {
          _tracksDao = new TracksDao_Impl(this);
        }
        return _tracksDao;
      }
    }
  }
}
