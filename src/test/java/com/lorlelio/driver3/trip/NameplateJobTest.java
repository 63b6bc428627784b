package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.activity.NameplateActivity;
import com.ortiz.touchview.TouchImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** The detail page's nameplate shows the trip's tablet and opens it full screen; back returns to the trip. */
public class NameplateJobTest extends TripPagesTestBase {

    private NameplateActivity tapNameplate(DetailChatMapActivity trip, String flag) {
        trip.findViewById(R.id.nameplateView).performClick();
        Intent next = shadowOf(trip).getNextStartedActivity();
        assertEquals(NameplateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(flag, next.getStringExtra(NameplateActivity.FLAG));
        NameplateActivity plate = Robolectric.buildActivity(NameplateActivity.class, next).setup().get();
        assertTrue((plate.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        return plate;
    }

    @Test
    public void textTabletWithFlexibleTableOpensFullScreenAndBackReturnsToTheTrip() throws Exception {
        server.updateTrip(1001, "{\"additional_services\":[{\"service_id\":9,\"slug\":\"flexible_table\",\"count\":1}]}");
        DetailChatMapActivity trip = openTripScreen(1001);
        assertEquals("\"Maria Lopez\"", ((TextView) trip.findViewById(R.id.detail_tv_nameplate)).getText().toString());
        assertEquals(View.VISIBLE, trip.findViewById(R.id.slugContainer).getVisibility());

        NameplateActivity plate = tapNameplate(trip, NameplateActivity.TEXT);
        assertEquals("Maria Lopez", ((TextView) plate.findViewById(R.id.nameplate_text)).getText().toString());
        plate.onBackPressed();
        Intent back = shadowOf(plate).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1001L, back.getLongExtra("TRIP_ID_TAG", -1));
        assertTrue(plate.isFinishing());
    }

    @Test
    public void logoTabletIsLoadedIntoTheZoomableView() throws Exception {
        File logo = new File(app().getCacheDir(), "logo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(logo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.updateTrip(1002, "{\"tablet\":{\"logo\":\"" + Uri.fromFile(logo) + "\",\"text\":\"John Smith\"}}");
        DetailChatMapActivity trip = openTripScreen(1002);
        assertEquals(View.GONE, trip.findViewById(R.id.detail_tv_nameplate).getVisibility());
        assertEquals(View.VISIBLE, trip.findViewById(R.id.hintLogoContainer).getVisibility());
        assertEquals(View.GONE, trip.findViewById(R.id.slugContainer).getVisibility());

        TouchImageView image = tapNameplate(trip, NameplateActivity.LOGO).findViewById(R.id.nameplate_logo);
        waitFor(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > 0);
        assertEquals(View.VISIBLE, image.getVisibility());
    }
}
