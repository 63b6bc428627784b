/*
 * Runs the driver's main screen, which swaps one content frame between the order list, archive,
 * fast-trip chains, self-assignment, permissions and info fragments. Each swap goes through
 * setFragment, which calls actualizeActivity after the commit to sync the toolbar, drawer
 * selection, bottom bar and get-ride button with the new fragment. onCreate first requires a
 * stored sign-in token, then subscribes to view-model streams whose disposables are kept in fields
 * and released in onDestroy. Launch and new intents pass through parseIntent, which picks a
 * fragment or forwards trip and chat extras to DetailChatMapActivity. Whether current trips exist
 * decides if the unique location worker is enqueued or cancelled, and the startWorkManager flag
 * stops repeat enqueues.
 */
package com.lorlelio.driver3.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.core.SimpleObserver;
import com.lorlelio.driver3.core.api.dto.Payment;
import com.lorlelio.driver3.interfaces.CallSupport;
import com.lorlelio.driver3.interfaces.UpdateCurrentPayment;
import com.lorlelio.driver3.model.Dispatcher;
import com.lorlelio.driver3.model.DriversResponse;
import com.lorlelio.driver3.model.LatLng;
import com.lorlelio.driver3.utils.AlertUtils;
import com.lorlelio.driver3.utils.AndroidUtils;
import com.lorlelio.driver3.view.fragment.ChainsFragment;
import com.lorlelio.driver3.view.fragment.InfoFragment;
import com.lorlelio.driver3.view.fragment.OrderArchiveFragment;
import com.lorlelio.driver3.view.fragment.OrderListFragment;
import com.lorlelio.driver3.view.fragment.PermissionsFragment;
import com.lorlelio.driver3.view.fragment.SelfAssignmentFragment;
import com.lorlelio.driver3.viewmodel.MainVM;
import com.lorlelio.driver3.viewmodel.OrderListVM2;
import com.lorlelio.driver3.workManager.LocationWorkManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class MainActivity extends ObserverActivity implements CallSupport, UpdateCurrentPayment {
    public static final String MAP_FLAG = "route_flag";
    /**
     * Name given to enqueueUniqueWork with REPLACE, so each enqueue replaces any pending location
     * work under this name.
     */
    public static final String UNIQUE_WORK_NAME = "UniqueWorkName";
    private MainVM mainVM;
    private Disposable observer;
    private Toolbar toolbar;
    private View item_order_list;
    private View item_order_archive;
    private Intent outgoingIntent;
    private FragmentManager fragmentManager;
    private AlertUtils alertUtils;
    private AlertDialog phoneDialog;
    private Disposable curr_trip_observer;
    private Disposable curr_progress_observer;
    private Disposable curr_error_observer;
    private ChainsFragment chainsFragment;
    private View progress_bar;
    private Disposable push_update_observer;
    private Disposable isAuthorization;
    private Disposable tripObserver;
    private Disposable compositeDisposableObserveCurrentTrips;
    private App app;
    private OrderListFragment orderListFragment;
    private OrderArchiveFragment orderArchiveFragment;
    private Button buttonGetRide;
    private View item_map;
    private SelfAssignmentFragment selfAssignmentFragment;
    private PermissionsFragment permissionsFragment;
    /**
     * Set true when any of the driver's dispatchers allows self-assignment; the get-ride button
     * shows only when this and chainButtonIsOpen are both true.
     */
    boolean buttonVisible = false;
    /**
     * actualizeActivity clears this for the chains, self-assignment, permissions and info screens
     * and sets it for list and archive. This stops a later profile emission from showing the
     * get-ride button over those screens.
     */
    boolean chainButtonIsOpen = true;

    private BottomNavigationView bottom_navigation_view;
    private InfoFragment infoFragment;
    private ImageView toolbarLogo;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle toggle;

    /**
     * Set in onCreateOptionsMenu and null until the menu is first built, which is why hideMenuItem
     * and showMenuItem check it.
     */
    public Menu menu;

    /**
     * Cleared after an enqueue and set again when no trips cancel the worker.
     */
    boolean startWorkManager = true;

    private OneTimeWorkRequest logoutRequest;
    private OneTimeWorkRequest unregisterUIRequest;

    /**
     * Reassigned on each get-ride tap; its UTC value becomes the time argument of the
     * SelfAssignmentFragment.
     */
    private OffsetDateTime utcTime;
    /**
     * startWorkManager enqueues this request; a new one is built when no trips cancel it.
     */
    private OneTimeWorkRequest locationWorkManager = LocationWorkManager.Companion.createLocationWork();

    @Override
    protected View getMain_view() {
        // Looked up by id on each call rather than cached, so it follows the current content view.
        return findViewById(R.id.main_view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with setShowAlert(false) in onStop, so the app flag is true only while this
        // screen is visible.
        app.setShowAlert(true);
        getMain_view().requestLayout();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume because the background-location grant can change in system
        // settings while the activity is away.
        checkShowBottomNavigationView();

        boolean show = mainVM.isErrorAtSaveSmartLock();
        if (show) { // save smartlock, show error
             showSmartLockSnackBar();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore the fragment manager has already recreated the fragment in
        // content_frame. Resyncing here makes the toolbar and navigation state match it without a
        // new transaction.
        actualizeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view model below is reached through app, so it must be assigned first.
        app = App.getApp();

        mainVM = app.getMainVM();
        app.logAnalyticEvent("screen_main");
        app.setMainActivityShow(true);

        // Self-assignment is reset to off for this instance; the profile observer turns it back on
        // when a dispatcher allows it.
        app.setSelfAssignmentDrive(false);
        buttonVisible = false;

        // One list instance per activity, reused by every route back to the order list.
        orderListFragment = new OrderListFragment();
        alertUtils = new AlertUtils();

//Если нет токена, то перенаправляем на LoginActivity
        if (app.getAppComponent().getSignInSharedPref().getToken() == null) {
            // Returning before setContentView means none of the view fields or subscriptions below
            // are assigned for this instance. The location worker is also cancelled so it does not
            // keep running without a session.
            startActivity(new Intent(this, LoginActivity.class));
            App.getApp().cancelWorker();

            app.logAnalyticEvent("screen_main_not_initialized");
            finish();
            return;
        }

        // Must be assigned before setUpNormalDrawer and parseIntent, which both query the content
        // frame through it.
        fragmentManager = getSupportFragmentManager();

        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        toolbarLogo = findViewById(R.id.iconLogo);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The two zero arguments are the open and close description resources. setUpNormalDrawer
        // attaches the toggle and setUpBackDrawer reconfigures it.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);

        // On a fresh start the frame is empty, so the hamburger indicator is enabled. After
        // recreation over a self-assignment or chains fragment, the toggle is not attached.
        setUpNormalDrawer();

        // All drawer items, the bottom bar items and the get-ride button share clickListener,
        // which dispatches on the view id.
        item_order_list = findViewById(R.id.item_order_list);
        item_order_list.setOnClickListener(clickListener);

        item_order_archive = findViewById(R.id.item_order_archive);
        item_order_archive.setOnClickListener(clickListener);

        item_map = findViewById(R.id.item_map);
        item_map.setOnClickListener(clickListener);

        findViewById(R.id.item_settings).setOnClickListener(clickListener);
        findViewById(R.id.item_about).setOnClickListener(clickListener);
        findViewById(R.id.item_phone).setOnClickListener(clickListener);
        findViewById(R.id.item_logout).setOnClickListener(clickListener);

        progress_bar = findViewById(R.id.progress_bar);

        buttonGetRide = findViewById(R.id.buttonGetRide);
        buttonGetRide.setOnClickListener(clickListener);
        bottom_navigation_view = findViewById(R.id.bottom_navigation_view);

        bottom_navigation_view.findViewById(R.id.bottom_nav_list).setOnClickListener(clickListener);
        bottom_navigation_view.findViewById(R.id.bottom_nav_archive).setOnClickListener(clickListener);

        // actualizeActivity passes null here for full-screen flows, and showBottomNavigation
        // passes the bar back.
        setBottomNavigationView(bottom_navigation_view);

        // Subscribed before parseIntent, so a trip-status emission and the intent's own routing
        // can both call setFragment during startup.
        compositeDisposableObserveCurrentTrips = observeTripsStatus();

        // An authorization error runs the same teardown as the logout dialog: it marks a one-time
        // trip load, logs out, clears the view models, opens login, cancels the worker and
        // finishes.
        isAuthorization = mainVM.getAuthorization().subscribe(bundle -> {
            boolean isError = bundle.getBoolean(MainVM.AUTHORIZATION);

            if (isError) {
                app.getOrderListVM().setOneLoadTrip(true);
                mainVM.logout();
                app.clearVMs();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                App.getApp().cancelWorker();

                finish();
            }
        });

        // Only the fact of an emission matters: any refusal clears cached trips and refetches
        // them, and the Boolean value is ignored.
        mainVM.refuseLiveData.observe(this, new SimpleObserver<Boolean>() {
            @Override
            public void onSuccess(final Boolean bool) {
                app.getMainVM().clearTrips();
                app.getOrderListVM().fetchTrips();
            }
        });

        // Fills the drawer header from the emitted profile, or from the stored driver when the
        // bundle carries none. With no profile at all, only the name line is set, to an empty
        // string.
        observer = mainVM.getObservable().subscribe(bundle -> {
            DriversResponse driversResponse = (DriversResponse) bundle.getSerializable(MainVM.DRIVERS_RESPONSE);
            String name = "";

            if (driversResponse == null) {
                driversResponse = app.getAppComponent().getSignInSharedPref().getDriver();
            }

            if (driversResponse != null && driversResponse.getResult() != null) {

                // The driver id from the profile is passed to the view model's RTM token check on
                // every profile emission.
                mainVM.checkRtmToken(driversResponse.getResult().id);

                // When the dispatcher list is null, buttonVisible keeps its previous value.
                // Example: dispatchers [A=false, B=null, C=true] skips B's null, stops at C and
                // sets both flags true.
                if (driversResponse.getResult().getDispatchers() != null) {
                    List<Dispatcher> driverInfoList = driversResponse.getResult().getDispatchers();
                    app.setSelfAssignmentDrive(false);
                    buttonVisible = false;
                    for (int i = 0; i < driverInfoList.size(); i++) {
                        if (driverInfoList.get(i).isSelfAssignmentDriver() != null && driverInfoList.get(i).isSelfAssignmentDriver()) {
                            buttonVisible = true;
                            app.setSelfAssignmentDrive(true);
                            break;
                        }
                    }
                }

                // chainButtonIsOpen keeps the button hidden while a full-screen flow occupies the
                // frame, even if the driver may self-assign.
                if (buttonVisible && chainButtonIsOpen) {
                    buttonGetRide.setVisibility(View.VISIBLE);
                } else {
                    buttonGetRide.setVisibility(View.GONE);
                }

                TextView loginTv = findViewById(R.id.login_tv);

                loginTv.setText(driversResponse.getResult().phone);

                // Example: first "A" and last null gives "A"; first null and last "B" gives " B"
                // with a leading space.
                if (driversResponse.getResult().first_name != null) {
                    name = driversResponse.getResult().first_name;
                }
                if (driversResponse.getResult().last_name != null) {
                    name = name + " " + driversResponse.getResult().last_name;
                }

                final LinearLayout mLayoutContent = findViewById(R.id.ratingContent);
                TextView tvRating = findViewById(R.id.ratingValue);

                // The whole rating row is hidden when the rating is null, so no empty label shows.
                int code = driversResponse.getResult().getRating() != null ?  View.VISIBLE : View.GONE;
                mLayoutContent.setVisibility(code);
                tvRating.setText(driversResponse.getResult().getRating());
            }

            TextView nameTv = findViewById(R.id.name_tv);
            nameTv.setText(name);

            // A fail message is only logged; nothing is shown to the driver.
            String mainVMError = bundle.getString(MainVM.FAIL_MESSAGE);
            if (mainVMError != null && !mainVMError.isEmpty()) {
                Timber.e("ERROR!!! %s", mainVMError);
            }
        });

        // Each current-trip id the detail view model emits opens DetailChatMapActivity for that
        // trip. The toolbar's current-order action triggers this through fetchCurrent.
        curr_trip_observer = app.getOrderDetailVM().observeCurrentTripId().subscribe(tripId ->
                startActivity(new Intent(this, DetailChatMapActivity.class)
                        .putExtra("TRIP_ID_TAG", tripId)));

        curr_progress_observer = app.getOrderDetailVM().observeProgressCurrent()
                .subscribe(bool -> progress_bar.setVisibility(bool ? View.VISIBLE : View.GONE));

        // Errors appear as a custom toast inflated against the toastLayout container.
        curr_error_observer = app.getOrderDetailVM().observeFailMessage()
                .subscribe(errMsg -> AndroidUtils.showToast(getLayoutInflater()
                        .inflate(R.layout.item_custom_toast, (ViewGroup) findViewById(R.id.toastLayout)), this, errMsg));

        // Decides the first fragment: a fast-trip chain, the archive, or the list or permissions
        // screen via checkPermissionsLocation.
        parseIntent(getIntent());

        setUpWorkerRequests();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The subscriptions live until onDestroy.
        app.setShowAlert(false);

        // The phone dialog is dismissed on stop so it does not stay attached to a window that is
        // no longer visible.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_actionbar_menu, menu);
        this.menu = menu;

        // The current-order action stays visible only for the list and archive. Later fragment
        // swaps do not re-run this method, which is why hideMenuItem and showMenuItem are public.
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);

        if (fragment instanceof ChainsFragment) {
            hideMenuItem();
        }

        if (fragment instanceof SelfAssignmentFragment) {
            hideMenuItem();
        }

        if (fragment instanceof PermissionsFragment) {
            hideMenuItem();
        }

        if (fragment instanceof InfoFragment) {
            hideMenuItem();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionbar_menu_current_order:
                app.logAnalyticEvent("choose_current_trip_toolbar_item");
                // The result comes back through observeCurrentTripId, subscribed in onCreate,
                // which opens the trip detail screen.
                app.getOrderDetailVM().fetchCurrent();
                return true;

            case R.id.actionbar_menu_dispatcher:
                app.logAnalyticEvent("choose_phone_toolbar_item");
                // Kept in phoneDialog so onStop can dismiss it. show is guarded because showing a
                // dialog can throw if the window is no longer valid.
                phoneDialog = alertUtils.bothPhones(this);

                try {
                    phoneDialog.show();
                } catch (Throwable ignored) {
                }
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * runOnCommit makes actualizeActivity see the new fragment instead of the old one.
     * commitAllowingStateLoss lets the swap run from callbacks that arrive after state is saved,
     * at the cost that such a swap may not survive a restore.
     */
    private void setFragment(Fragment fragment) {
        fragmentManager.beginTransaction().replace(R.id.content_frame,
                fragment).runOnCommit(this::actualizeActivity)
                .commitAllowingStateLoss();
    }

    private void actualizeActivity() {

        if (fragmentManager == null) {
            Timber.e("FRAGMENT MANAGER IS NULL !!!");
        }

        // Each drawer selection is cleared first, so only the branch for the current fragment
        // marks one item.
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);

        item_order_list.setSelected(false);
        item_order_archive.setSelected(false);
        item_map.setSelected(false);

        toolbar.setVisibility(View.VISIBLE);

        if (fragment == null) {
            Timber.e("EMPTY FRAGMENT !!!");
        } else if (fragment instanceof OrderListFragment) {
            item_order_list.setSelected(true);
            // The list and archive branches do not re-register the bottom bar;
            // showBottomNavigation restores it after a full-screen flow.
            bottom_navigation_view.setSelectedItemId(R.id.bottom_nav_list);
            toolbar.setTitle("");
            toggle.setDrawerIndicatorEnabled(true);
            chainButtonIsOpen = true;
            toolbarLogo.setVisibility(View.VISIBLE);

            if (buttonVisible) {
                buttonGetRide.setVisibility(View.VISIBLE);
            } else {
                buttonGetRide.setVisibility(View.GONE);
            }
        } else if (fragment instanceof OrderArchiveFragment) {
            item_order_archive.setSelected(true);
            bottom_navigation_view.setSelectedItemId(R.id.bottom_nav_archive);
            toolbar.setTitle(R.string.archive);
            toggle.setDrawerIndicatorEnabled(true);
            chainButtonIsOpen = true;
            toolbarLogo.setVisibility(View.GONE);

            if (buttonVisible) {
                buttonGetRide.setVisibility(View.VISIBLE);
            } else {
                buttonGetRide.setVisibility(View.GONE);
            }

        } else if (fragment instanceof ChainsFragment) {
            buttonGetRide.setVisibility(View.GONE);
            // Chains and self-assignment detach the bottom bar from the base class and hide it,
            // and chainButtonIsOpen=false keeps the get-ride button hidden during the flow.
            setBottomNavigationView(null);
            chainButtonIsOpen = false;
            bottom_navigation_view.setSelectedItemId(R.id.bottom_nav_archive);
            toolbar.setTitle(R.string.take_a_ride);
            buttonGetRide.setVisibility(View.GONE);
            toolbarLogo.setVisibility(View.GONE);
            bottom_navigation_view.setVisibility(View.GONE);
        } else if (fragment instanceof SelfAssignmentFragment) {
            buttonGetRide.setVisibility(View.GONE);
            setBottomNavigationView(null);
            chainButtonIsOpen = false;
            bottom_navigation_view.setSelectedItemId(R.id.bottom_nav_archive);
            toolbar.setTitle(R.string.self_assignment_title);
            toolbarLogo.setVisibility(View.GONE);
            bottom_navigation_view.setVisibility(View.GONE);
            if (tripObserver != null) {
                tripObserver.dispose();
            }
        } else if (fragment instanceof PermissionsFragment) {
            // The permissions screen is the only one that also hides the toolbar.
            toolbar.setVisibility(View.GONE);
            buttonGetRide.setVisibility(View.GONE);
            bottom_navigation_view.setVisibility(View.GONE);
            chainButtonIsOpen = false;
            bottom_navigation_view.setSelectedItemId(R.id.bottom_nav_archive);
            bottom_navigation_view.setVisibility(View.GONE);
        } else if (fragment instanceof InfoFragment) {
            buttonGetRide.setVisibility(View.GONE);
            chainButtonIsOpen = false;
            toolbar.setTitle(R.string.info_title);
            toolbarLogo.setVisibility(View.GONE);
            // Turns the drawer indicator into a back arrow that calls onBackPressed. The list and
            // archive branches re-enable the indicator.
            setUpBackDrawer();
        } else {
            Timber.e("UNKNOWN FRAGMENT !!!");
        }
    }

    @Override
    protected void onDestroy() {
        // Each lambda subscription holds this activity, so disposing them here stops callbacks
        // into a destroyed activity.
        dispose(observer);
        dispose(curr_trip_observer);
        dispose(curr_progress_observer);
        dispose(curr_error_observer);
        dispose(push_update_observer);
        dispose(isAuthorization);
        dispose(compositeDisposableObserveCurrentTrips);
        super.onDestroy();

        if (tripObserver != null) {
            tripObserver.dispose();
        }
    }

    /**
     * Handles back in three tiers. An open drawer is closed. Any fragment other than the list
     * re-runs checkPermissionsLocation, which routes to the list or to the permissions screen. On
     * the permissions screen without the grant, back therefore reopens it.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }

        if (fragmentManager != null &&
                !(fragmentManager.findFragmentById(R.id.content_frame) instanceof OrderListFragment)) {
            checkPermissionsLocation();
            return;
        }


        // Quitting from the list clears the view models, finishes, and ends the process with
        // System.exit(0).
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_quit_title)
                .setMessage(R.string.dialog_quit_message)
                .setCancelable(true)
                .setPositiveButton(R.string.dialog_yes, (dialog1, id) -> {
                    app.clearVMs();
                    finish();
                    System.exit(0);
                })
                .setNegativeButton(R.string.dialog_cancel, (dialog2, id) -> dialog2.dismiss())
                .create();

        try {
            dialog.show();
        } catch (Throwable ignored) {
        }
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * The fast-trip prompt is checked first and returns even when its id is -1, which leaves the
     * current fragment untouched. cameFrom == 2 opens the archive; every other intent falls
     * through to permission routing and extra forwarding.
     */
    private void parseIntent(Intent intent) {
        if (intent.hasExtra("trip_fcm_prompt_submission_tag")) {
            final long tripFrom = intent.getLongExtra("trip_fcm_prompt_submission_tag", -1);
            if (tripFrom != -1) {
                chainsFragment = ChainsFragment.Companion.newInstance(tripFrom);
                setFragment(chainsFragment);
            }
            return;
        }

        if (intent.getIntExtra("cameFrom", 0) == 2) {
            if (orderArchiveFragment == null) {
                orderArchiveFragment = new OrderArchiveFragment();
            }
            setFragment(orderArchiveFragment);
            return;
        }

        // Runs before the extras are copied, so the list or permissions screen sits under any
        // detail activity started below.
        checkPermissionsLocation();

        // Only boolean flags and trip ids are copied onto a fresh intent; other extras from the
        // incoming intent are not forwarded.
        outgoingIntent = new Intent(this, DetailChatMapActivity.class);

        if (intent.hasExtra("fcm_chat")) {
            outgoingIntent.putExtra("fcm_chat", true);
        }

        if (intent.hasExtra("ROUTE_TO_CHAT")) {
            outgoingIntent.putExtra("ROUTE_TO_CHAT", true);
        }

        if (intent.hasExtra("ROUTE_TO_SUPPORT_CHAT")) {
            outgoingIntent.putExtra("ROUTE_TO_SUPPORT_CHAT", true);
        }

        // A cancelled-trip extra with id -1 stops here, so nothing is forwarded. A valid id falls
        // through without being used.
        if (intent.hasExtra("pushwoosh_trip_canceled_id")) {
            final long tripId = intent.getLongExtra("pushwoosh_trip_canceled_id", -1);
            if (tripId == -1) {
                return;
            }
        }

        // getLongExtra gives -1 when the extra is missing or not a long, and that -1 is forwarded
        // as is.
        if (intent.hasExtra("TRIP_ID_TAG")) {
            final long tripId = intent.getLongExtra("TRIP_ID_TAG", -1);
            outgoingIntent.putExtra("TRIP_ID_TAG", tripId);
        }

        if (intent.hasExtra("TRIP_ID_CONFIRM_TAG")) {
            final long tripId = intent.getLongExtra("TRIP_ID_CONFIRM_TAG", -1);
            outgoingIntent.putExtra("TRIP_ID_CONFIRM_TAG", tripId);
        }

        if (intent.hasExtra("CHAT_TRIP_ID")) {
            final long tripId = intent.getLongExtra("CHAT_TRIP_ID", -1);
            outgoingIntent.putExtra("CHAT_TRIP_ID", tripId);
        }

        // Push path: cached trips are cleared, and any earlier push subscription is disposed so
        // only one listens. Trips are then refetched, and parseState opens the detail screen after
        // the load.
        if (intent.hasExtra("pushwoosh_flag")) {
            app.getMainVM().clearTrips();
            dispose(push_update_observer);
            push_update_observer = app.getOrderListVM().observePushUpdate()
                    .subscribe(this::parseState, Timber::e);
            app.getOrderListVM().fetchTrips();

        } else if (intent.hasExtra("TRIP_ID_TAG") || intent.hasExtra("TRIP_ID_CONFIRM_TAG")) {
            startActivity(outgoingIntent);
        }


    }

    /**
     * Only SUCCESS is handled. Other states leave push_update_observer subscribed until the next
     * push intent or onDestroy.
     */
    private void parseState(final OrderListVM2.PushUpdateState state) {
        switch (state) {
            case SUCCESS:
                // finish after trip load
                if (outgoingIntent.hasExtra("TRIP_ID_TAG")) {
                    startActivity(outgoingIntent);
                    app.setMainActivityShow(false);
                    finish();
                }
                dispose(push_update_observer);
                break;
        }

    }

    /**
     * Adds the toggle as a drawer listener each time it runs; in this class only onCreate calls
     * it.
     */
    public void setUpNormalDrawer() {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_frame);
        if (!(currentFragment instanceof SelfAssignmentFragment) && !(currentFragment instanceof ChainsFragment)) {
            toggle.setDrawerIndicatorEnabled(true);
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();
        }
    }

    public void setUpBackDrawer() {
        // The indicator must be disabled for the home-as-up drawable to show in its place.
        toggle.setDrawerIndicatorEnabled(false);
        Drawable backArrowDrawable = ResourcesCompat.getDrawable(this.getResources(), R.drawable.vector_arrow_back_white, this.getTheme());
        toggle.setHomeAsUpIndicator(backArrowDrawable);
        toggle.setToolbarNavigationClickListener(view -> onBackPressed());
    }

    private void setUpWorkerRequests() {
        Constraints contraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
    }

    /**
     * Every click closes the drawer first. Bottom-bar and drawer ids share cases, so both routes
     * behave the same.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closeDrawer();
            switch (v.getId()) {
                case R.id.bottom_nav_list:
                case R.id.item_order_list:
                    app.logAnalyticEvent("choose_order_list_menu_item");
                    setFragment(orderListFragment);
                    // refresh is called on the reused instance right after the transaction is
                    // scheduled, not after it commits.
                    orderListFragment.refresh();
                    break;
                case R.id.bottom_nav_archive:
                case R.id.item_order_archive:
                    app.logAnalyticEvent("choose_order_archive_menu_item");
                    if (orderArchiveFragment == null) {
                        orderArchiveFragment = new OrderArchiveFragment();
                    }
                    setFragment(orderArchiveFragment);
                    break;
                case R.id.item_settings:
                    app.logAnalyticEvent("choose_settings_menu_item");
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                    break;
                case R.id.item_about:
                    app.logAnalyticEvent("choose_about_menu_item");
                    startActivity(new Intent(MainActivity.this, AboutActivity.class));
                    break;
                case R.id.item_logout:
                    app.logAnalyticEvent("choose_logout_menu_item");

                    final AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.dialog_logout_title)
                            .setMessage(R.string.dialog_logout_message)
                            .setCancelable(true)
                            .setPositiveButton(R.string.dialog_yes, (dialog1, id) -> {
                                // Same teardown as the authorization-error handler in onCreate.
                                app.getOrderListVM().setOneLoadTrip(true);
                                mainVM.logout();
                                app.clearVMs();
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                App.getApp().cancelWorker();

                                finish();
                            })
                            .setNegativeButton(R.string.dialog_cancel, (dialog2, id) -> dialog2.dismiss())
                            .create();

                    try {
                        dialog.show();
                    } catch (Throwable ignored) {
                    }

                    break;
                case R.id.item_phone:
                    app.logAnalyticEvent("choose_phone_menu_item");
                    phoneDialog = alertUtils.bothPhones(MainActivity.this);

                    try {
                        phoneDialog.show();
                    } catch (Throwable ignored) {
                    }

                    break;
                case R.id.buttonGetRide:
                    // Returns silently when neither fine nor coarse location is granted.
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    try {
                        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
                        // Without Google Play services the fused location client cannot be used,
                        // so a location-check dialog is shown instead.
                        if (resultCode != ConnectionResult.SUCCESS) {
                            new AlertDialog.Builder(MainActivity.this)
                                    .setMessage(R.string.dialog_check_location)
                                    .setPositiveButton(R.string.dialog_ok, (dialog2, id) -> {
                                    })
                                    .create()
                                    .show();
                        } else {
                            FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(MainActivity.this);

                            // Uses the last known fix, not a fresh request. A failed task or a
                            // null fix both lead to the location-check dialog.
                            mFusedLocationClient.getLastLocation()
                                    .addOnCompleteListener((task) -> {
                                        Location location = task.isSuccessful() ? task.getResult() : null;
                                        App.getApp().location = location;

                                        if (App.getApp().location != null) {

                                            // Coordinates are narrowed to float for the LatLng
                                            // model, and its toString output is passed to the
                                            // fragment.
                                            LatLng latLng = new LatLng(
                                                    (float) App.getApp().location.getLatitude(),
                                                    (float) App.getApp().location.getLongitude());

                                            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                                            // activate applies values fetched earlier, and fetch
                                            // loads new ones for a later activate.
                                            firebaseRemoteConfig.activate();
                                            firebaseRemoteConfig.fetch();

                                            // Example: at 12:00 UTC the first argument reads
                                            // "yyyy-MM-dd 12:00:00". The third argument is the
                                            // device's offset formatted with the ZZZZZ pattern in
                                            // the formatter's default time zone. The calendar's
                                            // GMT zone has no effect there because a Date carries
                                            // no zone.
                                            utcTime = OffsetDateTime.now().withOffsetSameInstant(ZoneOffset.UTC);
                                            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
                                            Date currentLocalTime = calendar.getTime();
                                            DateFormat dateFormat = new SimpleDateFormat("ZZZZZ", Locale.getDefault());

                                            selfAssignmentFragment = SelfAssignmentFragment.Companion.newInstance(utcTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT)), latLng.toString(), dateFormat.format(currentLocalTime));
                                            setFragment(selfAssignmentFragment);

                                        } else {
                                            final AlertDialog dialog2 = new AlertDialog.Builder(MainActivity.this)
                                                    .setMessage(R.string.dialog_check_location)
                                                    .setPositiveButton(R.string.dialog_ok, (dialog3, id) -> {
                                                    })
                                                    .create();
                                            dialog2.show();
                                        }
                                    });
                        }
                    } catch (Throwable ignored) {
                    }
                    break;
            }
        }
    };

    private void showSmartLockSnackBar() {
        // Shown at most once per view-model flag, and skipped while the inherited snackbar is
        // already showing.
        if (mainVM.isSnackbarWasShown()) {
            return;
        }

        if (snackbar != null && snackbar.isShown()) {
            return;
        }

        app.getMainVM().snackBarWasShown();
        getSnackbar();
        // Five lines fit the longer smart-lock text; onDismissed sets the limit back to two and
        // restores the earlier duration, because the same snackbar field is reused.
        setSnackBarLines(snackbar, 5);
        final int oldDuration = snackbar.getDuration();

        // The bar is hidden after 150 ms and again in onShown, so it stays hidden while the
        // snackbar is up.
        Single.just(1).delay(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> bottom_navigation_view.setVisibility(View.INVISIBLE));

        snackbar.setText(getResources().getString(R.string.smartlock_caution))
                .setDuration(Snackbar.LENGTH_INDEFINITE)
                .setAction("Ок", view -> {
                    checkShowBottomNavigationView();
                    snackbar.dismiss();
                    // The action opens the system settings screen and finishes this activity.
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                    app.setMainActivityShow(false);
                    finish();
                }).addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                checkShowBottomNavigationView();
                snackbar.setDuration(oldDuration);
                setSnackBarLines(snackbar, 2);
                getMain_view().requestLayout();
            }

            @Override
            public void onShown(Snackbar snackbar) {
                bottom_navigation_view.setVisibility(View.INVISIBLE);
            }
        }).show();

        // Dismissed after 4000 ms even though the duration is indefinite; onDismissed then
        // restores the bottom bar.
        Single.just(1).delay(4000, TimeUnit.MILLISECONDS).subscribe(integer -> snackbar.dismiss());
    }

    private void checkShowBottomNavigationView() {
        // On API 29 and above, the bar shows only with background location granted and the list or
        // archive in the frame. Example: granted and archive shows it; granted and chains hides
        // it. Below 29 it always shows.
        if (Build.VERSION.SDK_INT >= 29) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);

            if (checkSelfPermission((Manifest.permission.ACCESS_BACKGROUND_LOCATION)) == PackageManager.PERMISSION_GRANTED && (fragment instanceof OrderListFragment || fragment instanceof OrderArchiveFragment)) {
                bottom_navigation_view.setVisibility(View.VISIBLE);
            } else {
                bottom_navigation_view.setVisibility(View.GONE);
            }
        } else {
            bottom_navigation_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes to the order list, or on API 29 and above to the permission screen when background
     * location is missing; that branch also cancels the worker. The worker is enqueued only while
     * startWorkManager is set.
     */
    private void checkPermissionsLocation() {
        // Set on every routing pass; observeTripsStatus clears it when no trips remain.
        App.getApp().isAppRun = true;
        if (Build.VERSION.SDK_INT >= 29) {
            if (checkSelfPermission((Manifest.permission.ACCESS_BACKGROUND_LOCATION)) == PackageManager.PERMISSION_GRANTED) {
                // Example: the first call with the flag set enqueues the worker and clears the
                // flag, so later calls only route. The no-trips branch sets the flag again with a
                // fresh request.
                if (startWorkManager) {
                    startWorkManager();
                    startWorkManager = false;
                }
                setFragment(orderListFragment);
            } else {
                App.getApp().cancelWorker();
                permissionsFragment = new PermissionsFragment();
                setFragment(permissionsFragment);
            }
        } else {
            if (startWorkManager) {
                startWorkManager();
                startWorkManager = false;
            }
            setFragment(orderListFragment);
        }
    }

    /**
     * Maps the current trips to "has any" and acts only when that changes. Trips present means the
     * permission check runs and the location worker may start. No trips means the worker is
     * cancelled, isAppRun is cleared and the next trips enqueue it again.
     */
    public Disposable observeTripsStatus() {
        // Example: emissions [], [t1], [t1, t2], [] map to false, true, true, false;
        // distinctUntilChanged passes false, true, false, so the second true is dropped. An error
        // ends the stream silently, and later trip changes then no longer route screens or toggle
        // the worker.
        return App.getApp().getOrderListVM().observeStatusInCurrentTris()
                .map(list -> !list.isEmpty())
                .distinctUntilChanged()
                .subscribe((isExistTrip) -> {
                    // The fast-trip card the intent chose stays until the driver answers it; its
                    // back press routes on.
                    fragmentManager.executePendingTransactions();
                    if (fragmentManager.findFragmentById(R.id.content_frame) instanceof ChainsFragment) return;
                    if (isExistTrip) {
                        checkPermissionsLocation();
                    } else {
                        App.getApp().isAppRun = false;
                        App.getApp().cancelWorker();
                        startWorkManager = true;
                        locationWorkManager = LocationWorkManager.Companion.createLocationWork();
                        // The no-trips branch routes like checkPermissionsLocation but never
                        // enqueues the worker.
                        if (Build.VERSION.SDK_INT >= 29) {
                            if (checkSelfPermission((Manifest.permission.ACCESS_BACKGROUND_LOCATION)) == PackageManager.PERMISSION_GRANTED) {
                                setFragment(orderListFragment);
                            } else {
                                permissionsFragment = new PermissionsFragment();
                                setFragment(permissionsFragment);
                            }
                        } else {
                            setFragment(orderListFragment);
                        }
                    }
                }, t -> {

                });
    }

    private void startWorkManager() {
        try {
            // REPLACE cancels any unfinished work under UNIQUE_WORK_NAME before enqueuing this
            // request. Failures are swallowed and callers clear startWorkManager anyway, so a
            // failed enqueue is not retried until the no-trips branch resets the flag.
            WorkManager
                    .getInstance(this)
                    .enqueueUniqueWork(
                            UNIQUE_WORK_NAME,
                            ExistingWorkPolicy.REPLACE,
                            locationWorkManager
                    );
        } catch (Throwable ignored){}

    }

    public void showOffsetSnackbar() {
        // Shown only when connected and the inherited serviceError is empty; the action opens the
        // system date settings.
        boolean isConnected = isConnected();

        if (isConnected && serviceError.isEmpty()) {
            initSnackbar();
            snackbar.setText(getString(R.string.snackbar_wrong_offset));
            snackbar.setAction(R.string.dialog_internet_button_on, view -> {
                startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
            });
            snackbar.show();
        }
    }

    private void setSnackBarLines(Snackbar snackbar, int lines) {
        try {
            // The text view is found through a library's R id. If it is missing, the exception is
            // ignored and the line limit stays unchanged.
            TextView tv = snackbar.getView().findViewById(com.rahimlis.badgedtablayout.R.id.snackbar_text);
            tv.setMaxLines(lines);
        } catch (Exception ignored) {

        }
    }

    /**
     * Hides only the current-order action; the dispatcher action is left as is.
     */
    public void hideMenuItem() {
        if (menu != null) {
            MenuItem currOrderItem = menu.findItem(R.id.actionbar_menu_current_order);
            if (currOrderItem != null) {
                currOrderItem.setVisible(false);
            }
        }
    }

    public void showMenuItem() {
        if (menu != null) {
            MenuItem currOrderItem = menu.findItem(R.id.actionbar_menu_current_order);
            if (currOrderItem != null) {
                currOrderItem.setVisible(true);
            }
        }
    }

    public void showBottomNavigation() {
        // Undoes the null registration that actualizeActivity makes for full-screen flows, then
        // reapplies the API-29 permission rule.
        setBottomNavigationView(bottom_navigation_view);
        checkShowBottomNavigationView();
    }

    // InfoFragment
    public void openInfoFragment() {
        // A new instance each time; actualizeActivity gives it the back-arrow toolbar.
        infoFragment = new InfoFragment();
        setFragment(infoFragment);
    }

    @Override
    public void callSupport() {
        // Same dialog as the toolbar and drawer phone actions, stored so onStop can dismiss it.
        phoneDialog = alertUtils.bothPhones(this);

        try {
            phoneDialog.show();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void updatePayment(Payment payment) {
        // orderArchiveFragment is null until the archive has been opened once in this activity.
        orderArchiveFragment.updatePayment(payment);
    }
}
