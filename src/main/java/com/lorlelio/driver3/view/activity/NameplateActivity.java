/*
 * Shows a full-screen nameplate for a trip passed as a serializable extra: either the trip
 * tablet's logo in a zoomable image view or its text, chosen by the FLAG extra. The logo is loaded
 * with Glide behind a spinner placeholder; if loading fails, the text view shows the trip's client
 * names instead. onStart and onStop time each visible period and log its length in seconds with
 * both times. Back starts MainActivity as the root of a new task, carrying the trip id.
 */
package com.lorlelio.driver3.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.Client;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.utils.AnalyticUtils;
import com.lorlelio.driver3.utils.DateUtils;
import com.lorlelio.driver3.utils.ImageUtils;
import com.ortiz.touchview.TouchImageView;

import java.util.Date;

public class NameplateActivity extends AppCompatActivity {
    /**
     * TRIP carries the Trip; FLAG carries LOGO or TEXT as its value. Any other or missing flag
     * leaves both views as the layout sets them.
     */
    public static final String TRIP = "TRIP";
    public static final String FLAG = "FLAG";
    public static final String LOGO = "LOGO";
    public static final String TEXT = "TEXT";

    private Trip trip;
    /**
     * Set in onStart and read in onStop; openDuration holds the start time in epoch milliseconds.
     */
    private String openTime;
    private long openDuration;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nameplate);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final TextView nameplate_text = findViewById(R.id.nameplate_text);
        final TouchImageView nameplate_logo = findViewById(R.id.nameplate_logo);

        // The trip must be present: the LOGO and TEXT branches, onStop and back all dereference
        // it.
        trip = (Trip) getIntent().getSerializableExtra(TRIP);
        String nameplateFlag = getIntent().getStringExtra(FLAG);

        if (nameplateFlag != null && nameplateFlag.equals(LOGO)) {
            String url = trip.getTablet().logo;
            nameplate_text.setVisibility(View.GONE);
            nameplate_logo.setVisibility(View.VISIBLE);
            CircularProgressDrawable circularProgressDrawable = ImageUtils.circularProgressDrawable(this);
            Glide.with(this)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(circularProgressDrawable)
                    .addListener(new RequestListener<Drawable>() {
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the image view; the text fallback is shown instead.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            // Fall back to the client names when the logo can't be loaded
                            nameplate_logo.setVisibility(View.GONE);
                            nameplate_text.setVisibility(View.VISIBLE);
                            StringBuilder names = new StringBuilder();
                            if (trip.getClients() != null) {
                                // Clients named A, B and C give "A, B, C"; the last name gets no
                                // separator.
                                for (int i = 0; i < trip.getClients().length; i++) {
                                    Client client = trip.getClients()[i];
                                    if (i == trip.getClients().length - 1) names.append(client.name);
                                    else names.append(client.name).append(", ");
                                }
                            } else {
                                // A null client array falls back to an app string, while an empty
                                // array leaves the text empty.
                                names.append(getResources().getString(R.string.iway));
                            }
                            String rawNames = names.toString().trim();
                            nameplate_text.setText(rawNames);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the drawable on the view with the
                            // cross-fade.
                            return false;
                        }
                    })
                    .into(nameplate_logo);
        }

        if (nameplateFlag != null && nameplateFlag.equals(TEXT)) {
            String text = trip.getTablet().text;
            nameplate_logo.setVisibility(View.GONE);
            nameplate_text.setVisibility(View.VISIBLE);
            nameplate_text.setText(text);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, so each visible period is
        // measured separately.
        Date dateOpen = new Date();
        openDuration = dateOpen.getTime();
        openTime = DateUtils.gmt7Time();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Date dateClose = new Date();
        long closeDuration = dateClose.getTime();
        String closeTime = DateUtils.gmt7Time();
        // Integer division truncates, so 65 400 ms gives 65 seconds.
        long full = (closeDuration - openDuration) / 1000;
        AnalyticUtils.logNamePlateDuration(trip, openTime, full, closeTime);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: the trip id goes under "TRIP_ID_TAG", and
        // CLEAR_TASK with NEW_TASK empties the task so MainActivity becomes its root.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("TRIP_ID_TAG", trip.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
