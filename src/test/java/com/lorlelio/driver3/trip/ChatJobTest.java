/*
 * Tests the trip's chat page on trip 1002. openTrip sets the trip's start time 20 minutes ahead,
 * marks the active network as Wi-Fi and opens the trip screen. openChat then moves the pager to
 * the chat page. client logs a second RTM client into the same app id, subscribes to channel
 * t_1002 and collects the raw payloads it hears, standing in for the client's app. shown and
 * lastRow force a layout pass, because rows are bound only once the RecyclerView is measured and
 * laid out.
 */
package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.PhotoViewActivity;
import com.rahimlis.badgedtablayout.BadgedTabLayout;

import io.agora.rtm.MessageEvent;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;
import io.agora.rtm.RtmEventListener;
import io.agora.rtm.SubscribeOptions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/** The trip's chat page joins t_<id>, pages the server's history, sends and receives messages and photos. */
public class ChatJobTest extends TripPagesTestBase {
    /**
     * Set by openTrip; the tests reach the screen's views, fragments and started intents through
     * it.
     */
    private DetailChatMapActivity trip;

    /** Trip 1002 (its client chats) starting in 20 minutes, on its detail page, online over Wi-Fi. */
    private RecyclerView openTrip() throws Exception {
        // The start time is written on the server before the screen opens, so the screen gets this
        // time when it fetches the trip.
        server.updateTrip(1002, "{\"start_time\":\"now+20m\"}");
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow ConnectivityManager reports the active network as Wi-Fi.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        trip = openTripScreen(1002);
        // The chat list lives in the chat fragment and exists even while the detail page is shown,
        // which the no-badge test relies on.
        return trip.chatFragment.getView().findViewById(R.id.list_view);
    }

    /** The same trip on its chat page. */
    private RecyclerView openChat() throws Exception {
        RecyclerView list = openTrip();
        ((ViewPager) trip.findViewById(R.id.custom_view_pager)).setCurrentItem(1);
        return list;
    }

    /** The client's app on the trip's channel: another RTM client of the same service. */
    private RtmClient client(List<String> heard) throws Exception {
        // Logs in as user 502 with the app's own Agora app id, so both clients share channels.
        RtmClient client = RtmClient.create(new RtmConfig.Builder(app().getString(R.string.agoraAppId), "502").build());
        client.login("client-token", null);
        client.addEventListener(new RtmEventListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Stores the payload as a string; the tests compare it with exact JSON text.
                heard.add(event.getMessage().getData().toString());
            }
        });
        client.subscribe("t_1002", new SubscribeOptions(true, false, true, false), null);
        return client;
    }

    /** The texts of every row, the list laid out tall enough to hold them all. */
    private static String shown(RecyclerView list) {
        // An exact 100000 px height lets every row be laid out and bound before the texts are
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return texts(list);
    }

    private static View lastRow(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        // Scrolls to the last item and lays the list out at screen size, so the last row has a
        // view holder; without this the lookup returns null.
        list.scrollToPosition(last);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(last).itemView;
    }

    @Test
    public void chatShowsHistorysFirstPageSendsAndShowsTheClientsMessageWithABadge() throws Exception {
        // 25 messages, numbered 0 to 24.
        for (int i = 0; i < 25; i++) server.addClientMessage(1002, "message " + i);
        List<String> heard = new CopyOnWriteArrayList<>();
        RtmClient client = client(heard);
        RecyclerView list = openChat();
        waitFor(() -> shown(list).contains("message 24"));
        String firstPage = shown(list);
        // The first page holds messages 5 to 24, the newest twenty, and 0 to 4 are left for a
        // later page.
        assertTrue(firstPage.contains("message 5\n") && !firstPage.contains("message 4\n"));

        ((EditText) trip.findViewById(R.id.text_field)).setText("On my way");
        trip.findViewById(R.id.send_button).performClick();
        // The app publishes the text as {"text":...} JSON on t_1002, and the second client hears
        // exactly that payload.
        waitFor(() -> heard.contains("{\"text\":\"On my way\"}"));
        List<JsonObject> stored = server.chatMessages(1002);
        // The server also stores the message, as the last entry, under user id 101, the signed-in
        // driver.
        assertEquals("On my way", stored.get(stored.size() - 1).get("text").getAsString());
        assertEquals(101, stored.get(stored.size() - 1).get("user_id").getAsInt());
        assertEquals("On my way", ((TextView) lastRow(list).findViewById(R.id.message_tv)).getText().toString());

        ((ViewPager) trip.findViewById(R.id.custom_view_pager)).setCurrentItem(0);
        client.publish("t_1002", "{\"text\":\"I am at exit B\"}", new PublishOptions(), null);
        BadgedTabLayout tabs = trip.findViewById(R.id.tabs);
        // A message arriving while the detail page is shown puts badge "1" on the chat tab, index
        // 1.
        waitFor(() -> "1".equals(tabs.getBadgeText(1)));
        assertEquals("I am at exit B", ((TextView) lastRow(list).findViewById(R.id.message_tv)).getText().toString());
    }

    @Test
    public void historyLoadedOnTheDetailPageRaisesNoBadge() throws Exception {
        server.addClientMessage(1002, "Where are you?");
        RecyclerView list = openTrip();
        waitFor(() -> shown(list).contains("Where are you?"));
        // Messages loaded as history while the detail page shows leave the chat tab with no badge
        // at all (null, not "0").
        assertNull(((BadgedTabLayout) trip.findViewById(R.id.tabs)).getBadgeText(1));
    }

    /** Each screen start logs the RTM client in again; only the first login rejoins the chat and loads its history. */
    @Test
    public void historyShowsOnceWhenTheTripIsOpenedAgain() throws Exception {
        server.addClientMessage(1002, "Where are you?");
        openChat();
        // The first screen is destroyed before the trip is opened again, so the second start logs
        // the RTM client in once more.
        tripScreen.pause().stop().destroy();
        RecyclerView list = openChat();
        waitFor(() -> shown(list).contains("Where are you?"));
        String rows = shown(list);
        // The first and last positions match only when the message appears in exactly one row; the
        // rows are the failure message.
        assertEquals(rows, rows.indexOf("Where are you?"), rows.lastIndexOf("Where are you?"));
    }

    @Test
    public void galleryPhotoIsUploadedWithTheMessageAndOpensInPhotoView() throws Exception {
        RecyclerView list = openChat();
        // Waits for at least two rows before attaching, so the later list checks start from a
        // loaded list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        File photo = new File(app().getCacheDir(), "photo.jpg");
        // A 2×2 JPEG in the cache directory stands in for the picked gallery photo.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);

        trip.findViewById(R.id.attachment_button).performClick();
        trip.findViewById(R.id.attach_file).performClick();
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // The assignment inside the lambda keeps the pick intent; the one-element array lets the
        // lambda write it.
        waitFor(() -> (pick[0] = shadowOf(trip).getNextStartedActivityForResult()) != null);
        assertEquals(Intent.ACTION_PICK, pick[0].intent.getAction());
        ((EditText) trip.findViewById(R.id.text_field)).setText("My car");
        // The caption is typed before the result comes back, so the upload carries both text and
        // photo.
        shadowOf(trip).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        waitFor(() -> {
            List<JsonObject> stored = server.chatMessages(1002);
            // The server's image field stays JSON null until the upload completes.
            return !stored.get(stored.size() - 1).get("image").isJsonNull();
        });
        List<JsonObject> stored = server.chatMessages(1002);
        assertEquals("My car", stored.get(stored.size() - 1).get("text").getAsString());
        String url = stored.get(stored.size() - 1).getAsJsonObject("image").get("image_url").getAsString();
        Intent[] opened = new Intent[1];
        waitFor(() -> {   // the row's photo answers taps once it is shown; the gallery pick came first in the queue
            View photoView = lastRow(list).findViewById(R.id.attachment_iv);
            if (photoView != null) photoView.performClick();
            // Drains every started intent and keeps the last one with a component, which skips the
            // implicit ACTION_PICK intent.
            for (Intent i; (i = shadowOf(trip).getNextStartedActivity()) != null; ) if (i.getComponent() != null) opened[0] = i;
            return opened[0] != null;
        });
        Intent view = opened[0];
        assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(url, view.getStringExtra("image_load_url"));
        // Building the activity from that intent checks that PhotoViewActivity starts with it.
        Robolectric.buildActivity(PhotoViewActivity.class, view).setup();
    }

    /** Statuses 1, 2, 9 open the chat 30 minutes before the start, 4 and on one day before. */
    @Test
    public void chatOpensThirtyMinutesOrOneDayBeforeTheStartByStatus() throws Exception {
        // Every case gives the client an active chat, so only the status and the start time decide
        // whether the chat opens.
        String chatting = "\"clients\":[{\"id\":504,\"client_active_chat\":true}]";
        // Trip 1004 is 40 minutes out (placeholder) or 20 minutes out (open); trip 1005 is 25
        // hours out (placeholder) or 20 hours out (open).
        Object[][] cases = {{1004L, "now+40m", R.string.chat_available_30_minutes}, {1004L, "now+20m", null},
                {1005L, "now+25h", R.string.chat_available_one_day}, {1005L, "now+20h", null}};
        for (Object[] c : cases) {
            server.updateTrip((Long) c[0], "{\"start_time\":\"" + c[1] + "\"," + chatting + "}");
            View page = openTripScreen((Long) c[0]).chatFragment.getView();
            TextView placeholder = page.findViewById(R.id.chat_not_active_placeholder);
            if (c[2] == null) {
                assertEquals(View.VISIBLE, page.findViewById(R.id.chat_layout).getVisibility());
            } else {
                // A closed chat hides its layout as INVISIBLE, not GONE, and shows the placeholder
                // text.
                assertEquals(View.INVISIBLE, page.findViewById(R.id.chat_layout).getVisibility());
                assertEquals(app().getString((Integer) c[2]), placeholder.getText().toString());
            }
        }
    }
}
