/*
 * Exercises the waybill button of the trip detail screen with Robolectric activities, using
 * openTripScreen, waitFor and the server field from TripPagesTestBase. The first test clicks the
 * visible button on trip 1002 and builds ViewPdfActivity from the same intent that click started.
 * It then waits until the activity's PDFView has counted one page, clicks the share item and
 * checks the ACTION_SEND intent against the file saved in the Downloads folder. The second test
 * updates trip 901 on the server before opening trips 903 and 901, and expects the button to be
 * hidden on both.
 */
package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.ViewPdfActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

/** The trip's waybill PDF is loaded from the server, shown and shared from the Download folder. */
public class WaybillJobTest extends TripPagesTestBase {

    @Test
    public void detailOpensTheWaybillAndSharesItThroughTheFileProvider() throws Exception {
        DetailChatMapActivity trip = openTripScreen(1002);
        View button = trip.findViewById(R.id.buttonDownloadPdf);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent next = shadowOf(trip).getNextStartedActivity();
        assertEquals(ViewPdfActivity.class.getName(), next.getComponent().getClassName());

        ViewPdfActivity pdf = Robolectric.buildActivity(ViewPdfActivity.class, next).setup().get();
        PDFView view = pdf.findViewById(R.id.viewPdf);
        // PDFView counts pages only once the downloaded bytes are loaded, so the count stays 0
        // until then; the progress bar check after this relies on that load having finished.
        waitFor(() -> view.getPageCount() == 1);
        assertEquals(View.GONE, pdf.findViewById(R.id.progress_bar).getVisibility());

        shadowOf(pdf).clickMenuItem(R.id.action_share_pdf);
        Intent share = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lorlelio.driver3.provider", uri.getAuthority());
        File[] saved = pdf.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("waybill_B-1002_"));
        assertEquals("/download/" + saved[0].getName(), uri.getPath());
        // ISO-8859-1 maps each byte to exactly one char, so the raw PDF bytes can be searched for
        // the waybill text without decoding errors.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), "ISO-8859-1").contains("Waybill No. B-1002"));
    }

    @Test
    public void waybillIsHiddenForCancelledTripsAndFinishedOnesOlderThanAWeek() throws Exception {
        server.updateTrip(901, "{\"start_time\":\"now-8d\"}");
        for (long id : new long[]{903, 901}) {
            DetailChatMapActivity trip = openTripScreen(id);
            assertEquals(View.GONE, trip.findViewById(R.id.buttonDownloadPdf).getVisibility());
        }
    }
}
