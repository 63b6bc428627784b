/*
 * Declares the Room database that hands out the four DAOs and carries the schema migrations from
 * version 15 onward. The Converters above are registered for the whole database, so entity fields
 * of Date, OffsetDateTime or model types are stored as numbers or text. Each Migration object
 * names its start and end version. When these objects are passed to the Room builder, Room runs in
 * order the ones that step from the stored version up to the current one. Each migration's SQL
 * therefore assumes the exact schema that the previous one left behind.
 */
package com.lorlelio.driver3.core.database;

import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lorlelio.driver3.core.database.dao.LocationsDAO;
import com.lorlelio.driver3.core.database.dao.PushRecordsDAO;
import com.lorlelio.driver3.core.database.dao.TracksDao;
import com.lorlelio.driver3.core.database.dao.TripsDAO;

/**
 * Registering the converters at database level lets every entity and DAO of this database use any
 * of the converter pairs.
 */
@TypeConverters({Converters.class})
public abstract class RoomDB extends RoomDatabase {

    // At schema 16 the table is still named trips and uses snake_case columns, and MIGRATION_19_20
    // later reads this column as additional_services.
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'trips' ADD COLUMN 'additional_services' VARCHAR");
        }
    };
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing rows get 0 as dispatcherId, and later inserts that omit the column also get
            // 0.
            database.execSQL("ALTER TABLE trips ADD COLUMN dispatcherId INTEGER DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The column is added without a default, so every existing cached location has a null
            // sentTime.
            database.execSQL("ALTER TABLE location_cache ADD COLUMN sentTime Text");
        }
    };

    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The old table is renamed first so the new table can be built beside it. The four
            // TEXT columns are added only so the SELECT below can name them, and each existing row
            // gets null in all four.
            database.execSQL("ALTER TABLE trips RENAME TO trip");
            database.execSQL("ALTER TABLE trip ADD COLUMN utcTime TEXT");
            database.execSQL("ALTER TABLE trip ADD COLUMN startTime TEXT");
            database.execSQL("ALTER TABLE trip ADD COLUMN createdAt TEXT");
            database.execSQL("ALTER TABLE trip ADD COLUMN updatedAt TEXT");
            // Column names switch to camelCase, and the NOT NULL flags here must match the entity
            // schema that Room checks after the migration, or opening the database fails.
            database.execSQL("CREATE TABLE trips_new" +
                    " (id INTEGER NOT NULL PRIMARY KEY," +
                    " type INTEGER NOT NULL," +
                    " uid TEXT," +
                    " status INTEGER NOT NULL," +
                    " createdAt TEXT," +
                    " comment TEXT," +
                    " amountPassengers INTEGER NOT NULL," +
                    " vip INTEGER," +
                    " meetingPoint TEXT," +
                    " number TEXT," +
                    " utcTime TEXT," +
                    " tripTime REAL NOT NULL," +
                    " arrivalTo TEXT," +
                    " departureFrom TEXT," +
                    " viewed INTEGER NOT NULL," +
                    " startTime TEXT," +
                    " updatedAt TEXT," +
                    " driverId INTEGER NOT NULL," +
                    " carClass TEXT," +
                    " additionalFields TEXT," +
                    " additionalServices TEXT," +
                    " flightArrivalDate TEXT," +
                    " flightActualDate TEXT," +
                    " flightInfoLink TEXT," +
                    " flightStatus INTEGER NOT NULL," +
                    " dispatcherId INTEGER," +
                    " clients TEXT," +
                    " routes TEXT," +
                    " comments TEXT," +
                    " tablet TEXT)");
            // The indexes are created on trips_new and stay attached to it through the rename, so
            // they end up on trip.
            database.execSQL("CREATE INDEX index_trip_status ON trips_new(status)");
            database.execSQL("CREATE INDEX index_trip_startTime ON trips_new(startTime)");
            // Copies every row by position: the two lists pair each new camelCase column with its
            // old snake_case name, so both lists must keep the same order and length. A null in an
            // old column that is NOT NULL here, such as amount_passengers, makes the insert fail.
            database.execSQL("INSERT INTO trips_new (id," +
                    " type," +
                    " uid," +
                    " status," +
                    " createdAt," +
                    " comment," +
                    " amountPassengers," +
                    " vip," +
                    " meetingPoint," +
                    " number," +
                    " utcTime," +
                    " tripTime," +
                    " arrivalTo," +
                    " departureFrom," +
                    " viewed," +
                    " startTime," +
                    " updatedAt," +
                    " driverId," +
                    " carClass," +
                    " additionalFields," +
                    " additionalServices," +
                    " flightArrivalDate," +
                    " flightActualDate," +
                    " flightInfoLink," +
                    " flightStatus," +
                    " dispatcherId," +
                    " clients," +
                    " routes," +
                    " comments," +
                    " tablet)" +
                    " SELECT id," +
                    " type," +
                    " uid," +
                    " status," +
                    " createdAt," +
                    " comment," +
                    " amount_passengers," +
                    " vip," +
                    " meeting_point," +
                    " number," +
                    " utcTime," +
                    " trip_time," +
                    " arrival_to," +
                    " departure_from," +
                    " viewed," +
                    " startTime," +
                    " updatedAt," +
                    " driver_id," +
                    " carClass," +
                    " additional_fields," +
                    " additional_services," +
                    " flight_arrival_date," +
                    " flight_actual_date," +
                    " flight_info_link," +
                    " flight_status," +
                    " dispatcherId," +
                    " clients," +
                    " routes," +
                    " comments," +
                    " tablet FROM trip");
            // The old table is dropped only after the copy has run, which frees the name trip for
            // the rename.
            database.execSQL("DROP TABLE trip");
            database.execSQL("ALTER TABLE trips_new RENAME TO trip");
        }
    };

    public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both counts start at 0 for existing trips.
            database.execSQL("ALTER TABLE trip ADD COLUMN adultsAmount INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE trip ADD COLUMN childrenAmount INTEGER DEFAULT 0");
        }
    };

    // Rebuilds location_cache with camelCase columns and makes sentTime, filled from the old sent
    // column, a NOT NULL primary key. Two cached rows with the same sent value, or one with a null
    // sent value, make the INSERT fail. The new columns are added after the copy, so copied rows
    // get null for tripUuid and tripStatus.
    public static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            /*Creating new table*/
            database.execSQL("CREATE TABLE location_cache_new (" +
                    " lat REAL NOT NULL," +
                    " lng REAL NOT NULL," +
                    " sentTime TEXT NOT NULL PRIMARY KEY," +
                    " sentType INTEGER NOT NULL," +
                    " routeId TEXT," +
                    " speed REAL NOT NULL" +
                    ")");
            /*Copying values from old table to new table*/
            database.execSQL("INSERT INTO location_cache_new(lat, " +
                    "lng, " +
                    "sentTime, " +
                    "sentType, " +
                    "routeId, " +
                    "speed) " +
                    "SELECT lat, " +
                    "lng, " +
                    "sent," +
                    " type," +
                    " route_id, " +
                    "speed " +
                    "FROM location_cache");
            /*Deleting old table*/
            database.execSQL("DROP TABLE location_cache");
            /*Adding new fields*/
            database.execSQL("ALTER TABLE location_cache_new ADD COLUMN tripUuid TEXT");
            database.execSQL("ALTER TABLE location_cache_new ADD COLUMN tripStatus INTEGER");
            // SQLite accepts a NOT NULL column in ALTER TABLE only with a non-null default, so
            // every copied row gets driverId 0.
            database.execSQL("ALTER TABLE location_cache_new ADD COLUMN driverId INTEGER NOT NULL DEFAULT 0");
            /*Rename to old name*/
            database.execSQL("ALTER TABLE location_cache_new RENAME TO location_cache");
        }
    };

    public static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing trips get a null deadline.
            database.execSQL("ALTER TABLE trip ADD COLUMN deadlineUtcTime TEXT");
        }
    };

    public static final Migration MIGRATIONS_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // tollRoad is nullable with no default. The REAL metrics are NOT NULL and need a
            // non-null default to be added to existing rows, so each of them starts at 0, and
            // totalCountTrips is stored as REAL too.
            database.execSQL("ALTER TABLE trip ADD COLUMN tollRoad INTEGER");
            database.execSQL("ALTER TABLE trip ADD COLUMN travelTimeToNextTrip REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE trip ADD COLUMN waitingTimeToNextTrip REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE trip ADD COLUMN distanceToNextTrip REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE trip ADD COLUMN totalExecutionTime REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE trip ADD COLUMN totalDistance REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE trip ADD COLUMN totalCountTrips REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE trip ADD COLUMN cost TEXT");
        }
    };

    public static final Migration MIGRATIONS_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE trip ADD COLUMN chain TEXT");
            database.execSQL("ALTER TABLE trip ADD COLUMN chainNumber TEXT");
        }
    };

    public static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing cached locations get 0 in this INTEGER column.
            database.execSQL("ALTER TABLE location_cache ADD COLUMN isLocationSubmitStatus INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // This column is nullable with no default, unlike the NOT NULL DEFAULT 0 columns of
            // the next two migrations, so existing trips read null here.
            database.execSQL("ALTER TABLE trip ADD COLUMN isFastBooking INTEGER");
        }
    };

    public static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE trip ADD COLUMN isCancellationRestricted INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE trip ADD COLUMN isChanged INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Room generates the body of each abstract accessor in the subclass it builds for this
    // database.
    public abstract TripsDAO tripsDAO();

    public abstract LocationsDAO locationsDAO();

    public abstract PushRecordsDAO pushRecordsDAO();

    public abstract TracksDao tracksDao();

}
