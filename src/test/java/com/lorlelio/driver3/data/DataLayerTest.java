/*
 * Tests the data layer against the stub server. Trips fetched with the app's own Api are stored
 * through TripsDAO and read back by the order-list status queries. A hand-made version 24 database
 * is opened through App.buildDatabase to show its rows survive migration. The app's OkHttpClient
 * is pointed at a local HTTPS server that always answers 503. Timers written by TimeSharedPref are
 * read back through DateUtils. The bound helper pulls the app component's own singletons out of
 * its provider fields by reflection, so each test uses the objects the app itself uses.
 */
package com.lorlelio.driver3.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.ServerTestBase;
import com.lorlelio.driver3.core.api.Api;
import com.lorlelio.driver3.core.api.interceptors.Exception5xxInterceptor;
import com.lorlelio.driver3.core.cache.TimeSharedPref;
import com.lorlelio.driver3.core.database.RoomDB;
import com.lorlelio.driver3.core.database.dao.TripsDAO;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.utils.DateUtils;
import com.lorlelio.driver3.viewmodel.OrderListVM2;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's Room database, its migrations, the driver API client and the trip timers. */
public class DataLayerTest extends ServerTestBase {

    @Test
    public void appDatabaseStoresFetchedTripsAndFiltersThemByOrderListStatuses() throws Exception {
        signIn(LOGIN);
        // The Api the app uses, so its base URL, converters and interceptors all take part in the
        // fetch.
        Api api = bound("provideDriverApiProvider");
        // Runs synchronously with execute(); an unsuccessful answer would leave body() null and
        // fail the test with a NullPointerException.
        Trip[] fetched = api.getTrips(100, null, null, null, null, "asc", Api.CLIENTS_IDENTITY, null, null, null)
                .execute().body().getResult().getItems();
        TripsDAO dao = bound("provideTipsDAOProvider");
        dao.insert(fetched);

        // The list query puts unviewed trips first, then orders by start time.
        List<Long> current = ids(dao.getByStatusAsc(OrderListVM2.ACTUAL_TRIP_STATUSES).blockingFirst());
        // Only the first three positions are pinned: 1001 is unviewed and comes first, then 1006
        // and 1005 by start time. The remaining order is checked only as a set on the next line.
        assertEquals(List.of(1001L, 1006L, 1005L), current.subList(0, 3));
        // Trips 901 and 905 carry status 6, so they fall outside the current-list statuses and are
        // missing from this set.
        assertEquals(Set.of(1001L, 1002L, 1003L, 1004L, 1005L, 1006L, 1007L, 1008L, 1009L), new HashSet<>(current));
        assertEquals(Set.of(1003L, 1004L, 1005L, 1006L), new HashSet<>(ids(dao.getByStatusAsc(OrderListVM2.ACTIVE_TRIP_STATUSES).blockingFirst())));
        assertEquals(List.of(901L, 905L), ids(dao.getTripsByStatus(new int[]{6})));
        Trip airport = dao.getTripById(1002);
        // Routes arrive as a JSON array and are stored as Trip route objects; the second stop's
        // address must survive that round trip.
        assertEquals(server.trip(1002).getAsJsonArray("routes").get(1).getAsJsonObject().get("address").getAsString(),
                airport.getRoutes()[1].address);
        assertEquals(server.trip(1002).get("flight_info_link").getAsString(), airport.getFlightInfoLink());
        assertTrue(dao.getTripById(1005).getTollRoad());
    }

    @Test
    public void version24DatabaseMigratesToTheCurrentSchemaKeepingItsRows() {
        // A separate file name, so the app's own database is left untouched.
        String name = "driver3-v24.db";
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath(name), null)) {
            // Rebuilds the version 24 schema by hand, with the same tables and indexes, for the
            // migration to start from.
            old.execSQL("CREATE TABLE trip (id INTEGER NOT NULL PRIMARY KEY, type INTEGER NOT NULL, uid TEXT, status INTEGER NOT NULL,"
                    + " createdAt TEXT, comment TEXT, amountPassengers INTEGER NOT NULL, vip INTEGER, meetingPoint TEXT, number TEXT,"
                    + " utcTime TEXT, tripTime REAL NOT NULL, arrivalTo TEXT, departureFrom TEXT, viewed INTEGER NOT NULL, startTime TEXT,"
                    + " updatedAt TEXT, driverId INTEGER NOT NULL, carClass TEXT, additionalFields TEXT, additionalServices TEXT,"
                    + " flightArrivalDate TEXT, flightActualDate TEXT, flightInfoLink TEXT, flightStatus INTEGER NOT NULL,"
                    + " dispatcherId INTEGER, clients TEXT, routes TEXT, comments TEXT, tablet TEXT, adultsAmount INTEGER DEFAULT 0,"
                    + " childrenAmount INTEGER DEFAULT 0, deadlineUtcTime TEXT, tollRoad INTEGER,"
                    + " travelTimeToNextTrip REAL NOT NULL DEFAULT 0, waitingTimeToNextTrip REAL NOT NULL DEFAULT 0,"
                    + " distanceToNextTrip REAL NOT NULL DEFAULT 0, totalExecutionTime REAL NOT NULL DEFAULT 0,"
                    + " totalDistance REAL NOT NULL DEFAULT 0, totalCountTrips REAL NOT NULL DEFAULT 0, cost TEXT)");
            old.execSQL("CREATE INDEX index_trip_status ON trip(status)");
            old.execSQL("CREATE INDEX index_trip_startTime ON trip(startTime)");
            old.execSQL("CREATE TABLE location_cache (lat REAL NOT NULL, lng REAL NOT NULL, sentTime TEXT NOT NULL PRIMARY KEY,"
                    + " sentType INTEGER NOT NULL, routeId TEXT, speed REAL NOT NULL, tripUuid TEXT, tripStatus INTEGER,"
                    + " driverId INTEGER NOT NULL DEFAULT 0)");
            old.execSQL("CREATE TABLE push_record (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, device_date INTEGER, status TEXT,"
                    + " message_id TEXT, tries INTEGER NOT NULL)");
            old.execSQL("CREATE TABLE tracks (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, uid TEXT, points TEXT,"
                    + " status INTEGER NOT NULL, date INTEGER NOT NULL)");
            // One trip holding only the NOT NULL columns plus a routes JSON string; tollRoad and
            // the other nullable columns stay NULL.
            old.execSQL("INSERT INTO trip (id, type, status, amountPassengers, number, tripTime, viewed, startTime, driverId, flightStatus, routes)"
                    + " VALUES (?, 1, 4, 2, ?, 0, 1, ?, 101, 0, ?)", new Object[]{77, "T-77", "2024-05-01T10:30:00+02:00",
                    "[{\"id\":5,\"address\":\"Alexanderplatz 7\",\"rent_time\":0,\"place_type\":0}]"});
            old.execSQL("INSERT INTO location_cache (lat, lng, sentTime, sentType, speed, driverId) VALUES (52.5, 13.4, ?, 1, 3.5, 101)",
                    new Object[]{"2024-05-01T10:31:00+07:00"});
            // Setting the SQLite user_version to 24 makes Room treat the file as version 24 and
            // run its migrations when App.buildDatabase opens it.
            old.setVersion(24);
        }

        RoomDB db = App.buildDatabase(app(), name);
        try {
            // Reading the row back after the migration shows it was carried over, not dropped with
            // a recreated table.
            Trip kept = db.tripsDAO().getTripById(77);
            assertEquals(4, kept.getStatus());
            assertEquals("T-77", kept.getNumber());
            assertEquals("Alexanderplatz 7", kept.getRoutes()[0].address);
            // The NULL tollRoad of the old row reads back as false.
            assertFalse(kept.getTollRoad());
            assertEquals(1, db.locationsDAO().get(10).size());
        } finally {
            // Closed in finally, so the file is released even when an assertion fails.
            db.close();
        }
    }

    @Test
    public void driverClientSendsTheSessionTokenAndTurnsA5xxIntoException5xx() throws Exception {
        signIn(LOGIN);
        // Loads the stub server's PKCS12 key and certificate, so the local server below serves the
        // same certificate on localhost.
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/server/localhost.p12")) {
            store.load(in, "driverstub".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "driverstub".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port on the loopback address.
        HttpsServer down = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.setHttpsConfigurator(new HttpsConfigurator(tls));
        AtomicReference<String> authorization = new AtomicReference<>();
        // Records the Authorization header, then answers 503 with a body length of -1, which sends
        // no body.
        down.createContext("/", exchange -> {
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        try {
            // The app's own client with its interceptors, not a plain OkHttpClient.
            OkHttpClient client = bound("provideClientProvider");
            Request request = new Request.Builder().url("https://localhost:" + down.getAddress().getPort() + "/drivers").build();
            // The 503 reaches the caller as an Exception5xxInterceptor thrown from execute().
            assertThrows(Exception5xxInterceptor.class, () -> client.newCall(request).execute());
            // The token header was still sent on the failed call: "Bearer " followed by the stored
            // session token.
            assertEquals("Bearer " + app().getAppComponent().getSignInSharedPref().getToken(), authorization.get());
        } finally {
            // stop(0) closes the server at once, even when an assertion failed.
            down.stop(0);
        }
    }

    @Test
    public void timersWrittenByTimeSharedPrefAreReadByDateUtils() {
        TimeSharedPref timers = app().getAppComponent().getTimeSharedPref();
        Trip trip = new Gson().fromJson("{\"id\":77,\"status\":4}", Trip.class);
        long now = System.currentTimeMillis();
        // 65 minutes of waiting for a status 4 trip renders as one whole hour, so the text begins
        // with the quantity-1 "hours ago" plural and ends with the "ago" string.
        timers.setTimeWaiting(77, now - 65 * 60_000L);
        String waited = new DateUtils().prepareEstimateTime(app(), trip);
        // The rendered text is passed as the message, so a failure shows what was produced.
        assertTrue(waited, waited.startsWith(app().getResources().getQuantityString(R.plurals.plurals_hours_ago, 1, 1)));
        assertTrue(waited, waited.endsWith(app().getString(R.string.ago)));

        trip.setStatus(5);
        // With status 5 the trip timer is used instead, and the result is a clock range such as
        // "10:05 - 10:40".
        timers.setTimeInTrip(77, now - 10 * 60_000L);
        assertTrue(new DateUtils().prepareEstimateTime(app(), trip).matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
    }

    /** The object the app's component binds under this provider field (its own Room DAO, API, client). */
    @SuppressWarnings("unchecked")
    private <T> T bound(String providerField) throws Exception {
        // The field name must match the generated component exactly; getDeclaredField throws
        // NoSuchFieldException otherwise.
        Field field = app().getAppComponent().getClass().getDeclaredField(providerField);
        field.setAccessible(true);
        // Calls get() on the provider to obtain the object the component supplies.
        return ((Provider<T>) field.get(app().getAppComponent())).get();
    }

    /**
     * Keeps the order of the query results, so list comparisons also check ordering.
     */
    private static List<Long> ids(List<Trip> trips) {
        List<Long> ids = new ArrayList<>();
        for (Trip t : trips) ids.add(t.getId());
        return ids;
    }
}
