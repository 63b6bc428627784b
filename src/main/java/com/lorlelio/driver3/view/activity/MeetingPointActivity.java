/*
 * Shows one web page in a WebView, picked by an intent extra: a meeting point, a flights schedule
 * or a registration page. Loading is started from the device-state stream subscribed in onResume,
 * by the refresh button, and by loadUrl, which picks a cache mode from connectivity and page kind.
 * The WebViewClient callbacks share isErrorReceived: the start of a page resets it, either error
 * overload sets it, and the end of the page reads it to show either the page or the error layout.
 * A meeting page that finishes cleanly is recorded in a cache preference store, so loadUrl can
 * later show it from cache while offline. When a page starts at one of two fixed URLs, the
 * activity switches to a success panel with localized text and a close button.
 */
package com.lorlelio.driver3.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.LollipopFixedWebView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import timber.log.Timber;

public class MeetingPointActivity extends AppCompatActivity {

    /**
     * Intent extra keys. parseIntent checks MEETING_POINT first; otherwise REGISTRATION is read
     * after FLIGHTS, so REGISTRATION wins if both are present.
     */
    public final static String MEETING_POINT = "MEETING_POINT";
    public final static String FLIGHTS = "FLIGHTS";
    public final static String REGISTRATION = "REGISTRATION";

    @Deprecated
    public final static String PREFERENCE_CACHE = "cache";

    /**
     * Holds the device-state subscription from onResume; onPause clears it so no callbacks arrive
     * while paused.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * A null or empty url makes loadUrl do nothing.
     */
    private String url;
    private int title;
    /**
     * True only for the MEETING_POINT extra; it enables offline cache use and ignores cache-miss
     * errors.
     */
    private boolean isMeeting;
    /**
     * True from onCreate until the first non-success page start; only while it is true does
     * onResume's default state trigger a load, so later resumes do not reload the page.
     */
    private boolean isResume;
    /**
     * Once set, every later page start shows the success panel instead of resetting the views.
     */
    private boolean isSuccessfully;

    private LollipopFixedWebView meetingWebView;
    private View meetingLoading;
    /**
     * Reset in onPageStarted, set by either onReceivedError overload, read in onPageFinished.
     */
    private boolean isErrorReceived;
    private CoordinatorLayout coordinatorLayout;
    private FrameLayout errorLayout;
    private FrameLayout successfulLayout;
    private Snackbar snackbar;
    private TextView successfulText;
    private Button registrationSuccessfullyButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_point);
        isSuccessfully = false;
        isResume = true;
        // Must run before the toolbar title is set below, because it fills title.
        parseIntent(getIntent());
        Toolbar toolbar = findViewById(R.id.meeting_toolbar);
        meetingLoading = findViewById(R.id.meeting_loading);
        meetingWebView = findViewById(R.id.meeting_web_view);
        coordinatorLayout = findViewById(R.id.main_content);
        errorLayout = findViewById(R.id.error_layout);
        successfulLayout = findViewById(R.id.successfulLayout);
        successfulText = findViewById(R.id.successfulText);
        registrationSuccessfullyButton = findViewById(R.id.registrationSuccessfullyButton);
        successfulLayout.setVisibility(View.GONE);
        View refreshButton = findViewById(R.id.refresh_button);
        // Retries with the same connectivity and cache rules as the first load.
        refreshButton.setOnClickListener(view -> {
            meetingLoading.setVisibility(View.VISIBLE);
            loadUrl();
        });
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        meetingWebView.getSettings().setJavaScriptEnabled(true);
        meetingWebView.getSettings().setBuiltInZoomControls(true);
        meetingWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (isMeeting) {
                    if (error != null && !error.getDescription().equals("net::ERR_CACHE_MISS")) {
                        isErrorReceived = true;
                    }
                } else {
                    isErrorReceived = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (isMeeting) {
                    if (description != null && !description.equals("net::ERR_CACHE_MISS")) {
                        isErrorReceived = true;
                    }
                } else {
                    isErrorReceived = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                meetingLoading.setVisibility(View.GONE);
                if (isErrorReceived) {
                    view.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    // The key is the field url from the intent, not the finished url parameter, so
                    // it matches the lookup in loadUrl even after redirects.
                    if (isMeeting)
                        App.getApp().getAppComponent().getCacheSharedPref().setBooleanByUrl(MeetingPointActivity.this.url, true);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // After success, any further navigation just re-shows the success panel.
                if (isSuccessfully) {
                    initRegistrationSuccessfully();
                } else {
                    // Cleared before the new load so a previous page's error does not hide this
                    // one.
                    isErrorReceived = false;
                    view.setVisibility(View.GONE);
                    successfulLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    meetingLoading.setVisibility(View.VISIBLE);
                    isResume = false;
                    // Exact string match, trailing slash included; any other form of these
                    // addresses does not count.
                    if (url.equals("https://company-ru.example/") || url.equals("https://company-global.example/")) {
                        isSuccessfully = true;
                        initRegistrationSuccessfully();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        compositeDisposable.add(App.getApp().getDeviceStateObservable()
                .subscribe(
                        deviceState -> {
                            switch (deviceState) {
                                // GPS off: shows an indefinite warning with a no-op OK action and
                                // logs an event, without reloading.
                                case GPS_DISABLE:
                                    initSnackbar();
                                    snackbar.setText(R.string.dialog_gps_warning)
                                            .setAction(R.string.dialog_ok, view -> { });
                                    snackbar.show();
                                    App.getApp().logAnalyticEvent("need_enable_gps_warning");
                                    break;
                                case INTERNET_DISABLE:
                                    // Internet off: loadUrl shows the error layout, or a cached
                                    // meeting page if one is recorded, then the warning appears.
                                    loadUrl();
                                    initSnackbar();
                                    snackbar.setText(R.string.dialog_internet_warning)
                                            .setAction(R.string.dialog_ok, view -> { });
                                    snackbar.show();
                                    App.getApp().logAnalyticEvent("need_enable_internet_warning");
                                    break;
                                // Any other state removes a shown warning and loads only if no
                                // page has started yet.
                                default:
                                    dismissSnackbar();
                                    if (isResume) loadUrl();
                                    break;
                            }
                        }, Timber::e)
        );
    }

    /**
     * For example, a meeting page offline loads with LOAD_CACHE_ONLY if its URL key is stored and
     * shows the error layout if not; a flights page offline always shows the error layout.
     */
    private void loadUrl() {
        if (url != null && !url.isEmpty()) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager is treated as offline.
            NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
            if (!isMeeting) {
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    meetingWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    meetingWebView.loadUrl(url);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    meetingWebView.setVisibility(View.GONE);
                    meetingLoading.setVisibility(View.GONE);
                }
            } else {
                // Meeting point pages that were loaded once can be shown from cache while offline
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    meetingWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    meetingWebView.loadUrl(url);
                } else {
                    // Only the presence of the key is checked, not its stored value.
                    if (App.getApp().getAppComponent().getCacheSharedPref().getSPref().contains(url)) {
                        meetingWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                        meetingWebView.loadUrl(url);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        meetingWebView.setVisibility(View.GONE);
                        meetingLoading.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissSnackbar();
        // clear, unlike dispose, leaves the container usable for the subscription added in the
        // next onResume.
        compositeDisposable.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void parseIntent(Intent intent) {
        if (intent.hasExtra(MEETING_POINT)) {
            url = intent.getStringExtra(MEETING_POINT);
            title = R.string.meeting_point;
            isMeeting = true;
        } else {
            if (intent.hasExtra(FLIGHTS)) {
                url = intent.getStringExtra(FLIGHTS);
                title = R.string.flights_schedule;
                isMeeting = false;
            }
            if (intent.hasExtra(REGISTRATION)) {
                url = intent.getStringExtra(REGISTRATION);
                title = R.string.button_registration;
                isMeeting = false;
            }
        }
    }

    /**
     * The snackbar is only created by initSnackbar, so it may still be null.
     */
    private void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) snackbar.dismiss();
    }

    /**
     * Picks Russian text when the default locale language is "ru" and English otherwise; the HTML
     * link becomes tappable through LinkMovementMethod, and the button closes the activity.
     */
    private void initRegistrationSuccessfully() {
        successfulLayout.setVisibility(View.VISIBLE);
        meetingLoading.setVisibility(View.GONE);
        if (Locale.getDefault().getLanguage().equals("ru")) {
            // Clearing first keeps repeated calls, one per later page start, from piling up text.
            successfulText.setText("");
            successfulText.append("Сроки зависят от города: в первую очередь мы работаем по тем городам, где активно наращиваем присутствие.");
            successfulText.append("\n\n\nИзучите ");
            successfulText.append(Html.fromHtml("<a href=\"https://company-ru.example/driver-standards\" color=\"#637371\">стандарты для водителей Acme</a> "));
        } else {
            successfulText.setText("");
            successfulText.append("The time frame depends on the city: First priority to the cities where we are actively expanding our presence.");
            successfulText.append("\n\n\nRead ");
            successfulText.append(Html.fromHtml("<a href=\"https://company-global.example/driver-standards\" color=\"#637371\">the standarts for drivers</a> "));
        }

        successfulText.setMovementMethod(LinkMovementMethod.getInstance());
        registrationSuccessfullyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A new snackbar replaces the previous reference on each call; the LENGTH_LONG given to make
     * is overridden below by LENGTH_INDEFINITE, so it stays until dismissSnackbar runs.
     */
    private void initSnackbar() {
        snackbar = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_LONG);

        // Tries to allow up to five lines of message text; any exception, such as a missing text
        // view, is swallowed and the snackbar keeps its default line limit.
        try {
            View snackBarView = snackbar.getView();
            TextView tv = snackBarView.findViewById(com.rahimlis.badgedtablayout.R.id.snackbar_text);
            tv.setMaxLines(5);
        } catch (Exception ignored) {
        }
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
