/*
 * Shows a trip's itinerary receipt as a PDF and lets the user share it. onCreate reads the trip id
 * and number from the intent that newInstance builds, then initObservers subscribes to the view
 * model's PDF, loading and error streams before it asks for the PDF. The received bytes are
 * rendered and also kept in a field. Sharing writes those bytes to a file in the app's external
 * Downloads directory and sends it through a FileProvider URI. All subscriptions are disposed
 * together in onDestroy.
 */
package com.lorlelio.driver3.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.utils.AndroidUtils;
import com.lorlelio.driver3.viewmodel.ViewPdfVM;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;

public class ViewPdfActivity extends AppCompatActivity {

    private static final String TRIP_ID = "trip_id";
    private static final String NUMBER_TRIP = "trip_number";

    private PDFView webView;
    private View progressBar;

    /**
     * Taken from the application object when the activity instance is constructed, before onCreate
     * runs.
     */
    private ViewPdfVM viewModel = App.getApp().getViewPdfVM();
    /**
     * Holds all three subscriptions so that onDestroy can dispose them in one call.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private long tripId;
    private String numberTrip;
    /**
     * Last PDF received from the view model, null until the first emission; sharePdfFile writes
     * exactly these bytes.
     */
    private byte[] pdf;

    /**
     * Builds the intent this activity expects; onCreate reads tripId and numberTrip back under the
     * same keys.
     */
    public static Intent newInstance(Context context, long tripId, String numberTrip) {
        return new Intent(context, ViewPdfActivity.class)
                .putExtra(TRIP_ID, tripId).putExtra(NUMBER_TRIP, numberTrip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);

        webView = (PDFView) findViewById(R.id.viewPdf);
        progressBar = findViewById(R.id.progress_bar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.itinerary_receipt);
        }

        // A missing extra gives 0 for tripId and null for numberTrip.
        tripId = getIntent().getLongExtra(TRIP_ID, 0L);
        numberTrip = getIntent().getStringExtra(NUMBER_TRIP);

        // Must come after the extras are read, because initObservers requests the PDF for tripId.
        initObservers();
    }

    private void initObservers() {
        compositeDisposable.add(
            viewModel.getPdfSubject()
                .subscribe(pdf -> {
                    // Renders the byte array starting at the first page, with swipe paging.
                    webView.fromBytes(pdf)
                            .defaultPage(0)
                            .enableSwipe(true)
                            .load();
                    // Kept so that sharing writes the same bytes that are on screen.
                    this.pdf = pdf;
                })
        );

        compositeDisposable.add(
            viewModel.getLoading()
                .subscribe(loading -> {
                    // This visibility is also the gate that sharePdfFile checks before sharing.
                    progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                })
        );

        compositeDisposable.add(
            viewModel.getError()
                .subscribe(messageRes -> AndroidUtils.showToast(getLayoutInflater()
                        .inflate(R.layout.item_custom_toast, (ViewGroup) findViewById(R.id.toastLayout)), this, messageRes))
        );

        // Requested only after all three subscriptions exist, so the results reach the subscribed
        // observers.
        viewModel.getPdf(tripId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_pdf, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.action_share_pdf) {
            sharePdfFile();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void sharePdfFile() {
        // No sharing while loading. If pdf is still null, for example after a failed load,
        // stream.write throws and the catch shows the default toast.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The view model derives the file name from the trip number; FileOutputStream truncates
        // any existing file with that name.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), viewModel.getNamePdf(numberTrip));
        try {
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(pdf);
            }

            // The authority must match a provider declared as the package name plus ".provider",
            // and the file path must be covered by that provider's configured paths.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
            intent.setType("application/pdf");
            // Gives the receiving app temporary read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        } catch (Exception e) {
            // Any failure in writing, URI lookup or starting the send (such as no app to handle
            // it) ends here with one generic message.
            AndroidUtils.showToast(getLayoutInflater()
                    .inflate(R.layout.item_custom_toast, (ViewGroup) findViewById(R.id.toastLayout)), this,
                    Integer.valueOf(R.string.trip_dialog_default));
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

}
