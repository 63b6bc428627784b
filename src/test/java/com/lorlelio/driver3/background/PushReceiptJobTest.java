/*
 * Checks that push receipts for statuses 1, 2 and 3 are stored as rows in push_record and posted
 * by PushWorker jobs, and that their rows are removed afterwards. It also checks two cases where
 * rows are removed without a post being stored: the server does not know the message, or every
 * post fails. The kept and triesStored helpers read the app's SQLite file directly through a
 * separate read-only connection. The later helper moves the main looper's clock forward so delayed
 * and backed-off jobs come due. Every check is polled with waitFor, because the work runs
 * asynchronously.
 */
package com.lorlelio.driver3.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;

import androidx.work.WorkInfo;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.service.notifications.FirebaseMessagingRouterService;
import com.lorlelio.driver3.utils.workers.PushWorker;
import com.lorlelio.driver3.view.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Received (1), shown (2) and opened (3) are kept in push_record and posted by PushWorker. */
public class PushReceiptJobTest extends BackgroundTestBase {

    /**
     * Created through Robolectric and handed to deliver, which plays an incoming FCM message into
     * the app's own messaging service.
     */
    private FirebaseMessagingRouterService messaging;

    @Before
    public void signedIn() throws Exception {
        // Each test starts signed in, because posts carry the session; the ten-tries test expires
        // that session to make every post fail.
        signIn(LOGIN);
        messaging = Robolectric.buildService(FirebaseMessagingRouterService.class).create().get();
    }

    /** Whether push_record holds a record of each of these statuses for the message. */
    private boolean kept(String id, String... statuses) {
        for (String status : statuses) {
            // A fresh read-only connection is opened for each status, so it sees what the app has
            // committed. Every listed status needs at least one row, which makes kept(id, "1",
            // "2") false as soon as either is missing.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath(App.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = db.rawQuery("SELECT * FROM push_record WHERE status = ? AND message_id = ?", new String[]{status, id})) {
                if (c.getCount() == 0) return false;
            } catch (SQLiteException notYetCreated) {
                // A missing database file or table is not treated as an error but as "not kept",
                // so a waitFor polling before the first write simply tries again.
                return false;
            }
        }
        return true;
    }

    /** No receipt is being tried and push_record holds the tries of the receipts still waiting (each is stored on a thread of its own). */
    private boolean triesStored(String id) {
        List<WorkInfo> work = work(PushWorker.class);
        // Adds up the run attempts of the receipts still queued; for example, two receipts each
        // tried three times give 6, which must equal SUM(tries) over the message's rows.
        int tries = work.stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED).mapToInt(WorkInfo::getRunAttemptCount).sum();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath(App.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT SUM(tries) FROM push_record WHERE message_id = ?", new String[]{id})) {
            // True only while no job is running and the stored sum matches, so the caller advances
            // time only after each failed try has been written back.
            return work.stream().noneMatch(w -> w.getState() == WorkInfo.State.RUNNING) && c.moveToFirst() && c.getInt(0) == tries;
        }
    }

    /**
     * A set, so a status posted twice still counts once and the final equality check fails only on
     * a missing or unexpected status.
     */
    private Set<Integer> postedStatuses(String id) {
        return server.pushReceipts().stream().filter(r -> id.equals(r.get("message_id").getAsString()))
                .map(r -> r.get("status").getAsInt()).collect(Collectors.toSet());
    }

    /** Half an hour passes (the receipts' delays and back-offs run out) with the device online. */
    private void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        online(PushWorker.class);
    }

    @Test
    public void receivedShownAndOpenedArePostedAndLeaveTheStore() throws Exception {
        // The notification is later looked up by id 1002, the trip id given here.
        JsonObject push = server.sendPush(101, 1, 1002L, "New order", "Order B-1002 is yours");
        String id = push.get("message_id").getAsString();
        deliver(messaging, id, push.getAsJsonObject("data"));
        // Starts SplashActivity from the notification's saved content intent, which stands for the
        // driver tapping it; that tap is what adds status 3.
        Robolectric.buildActivity(SplashActivity.class, shadowOf(shadowOf(app().getSystemService(NotificationManager.class))
                .getNotification(1002).contentIntent).getSavedIntent()).setup();
        waitFor(() -> kept(id, "1", "2", "3"));

        // Each poll advances half an hour, then checks each status on its own, because kept with
        // several statuses only says whether all of them remain.
        waitFor(() -> {
            later();
            return postedStatuses(id).size() == 3 && !kept(id, "1") && !kept(id, "2") && !kept(id, "3");
        });
        assertEquals(Set.of(1, 2, 3), postedStatuses(id));
    }

    @Test
    public void aReceiptTheServerDoesNotKnowIsDroppedAtOnce() {
        // Hand-built payload whose message id the server never issued, so its receipts are
        // answered but not stored.
        JsonObject data = new JsonObject();
        data.addProperty("type", "1");
        data.addProperty("title", "New order");
        data.addProperty("body", "Order B-1002 is yours");
        data.addProperty("trip_id", "1002");
        deliver(messaging, "0:404%unknown", data);
        waitFor(() -> kept("0:404%unknown", "1", "2"));
        waitFor(() -> {
            later();
            return !kept("0:404%unknown", "1") && !kept("0:404%unknown", "2");
        });
        // Exactly two successful requests: one post for each of the two receipts, and no retry
        // after the server accepted them without recording anything.
        assertEquals(2, requests("POST /push-messages/update-status 200"));
        assertTrue(server.pushReceipts().isEmpty());
    }

    @Test
    public void aReceiptIsDroppedAfterTenFailedTries() throws Exception {
        JsonObject push = server.sendPush(101, 1, 1002L, "New order", "Order B-1002 is yours");
        String id = push.get("message_id").getAsString();
        server.expireSessions(LOGIN); // no post goes through from now on
        deliver(messaging, id, push.getAsJsonObject("data"));
        waitFor(() -> kept(id, "1", "2"));
        waitFor(() -> {
            // Time is advanced only once the last try has been recorded, so no back-off runs out
            // before its count is stored.
            if (triesStored(id)) later();
            return work(PushWorker.class).stream().allMatch(w -> w.getState().isFinished());
        });
        for (WorkInfo receipt : work(PushWorker.class)) {
            // Giving up after the tenth failed attempt ends the job as SUCCEEDED, not FAILED.
            assertEquals(WorkInfo.State.SUCCEEDED, receipt.getState());
            assertEquals(10, receipt.getRunAttemptCount());
        }
        waitFor(() -> !kept(id, "1") && !kept(id, "2"));
        assertTrue(server.pushReceipts().isEmpty());
    }
}
