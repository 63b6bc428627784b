/*
 * Starts the app process and acts as its shared hub. onCreate runs in a fixed order. It publishes
 * the instance in the static app field, loads ThreeTen time zones, builds the Room database and
 * the Dagger component, and injects the fifteen view-model and manager fields. It then creates the
 * incoming-trip notification channel and starts a Remote Config fetch whose listener later hands
 * the config to CheckUpdateVM and GeofencyManager and sets limit. Other classes reach these
 * objects, the last location, the trip lists and a set of UI flags through getApp(). The fields
 * are plain, with no locking.
 */
package com.lorlelio.driver3;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.lorlelio.driver3.core.database.RoomDB;
import com.lorlelio.driver3.core.di.AppComponent;
import com.lorlelio.driver3.core.di.DaggerAppComponent;
import com.lorlelio.driver3.interfaces.AlarmService;
import com.lorlelio.driver3.model.Event;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.service.DeviceStateReceiver;
import com.lorlelio.driver3.utils.AlertUtils;
import com.lorlelio.driver3.utils.GeofencyManager;
import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.viewmodel.AlarmVM;
import com.lorlelio.driver3.viewmodel.ChainsViewModel;
import com.lorlelio.driver3.viewmodel.ChatApplozicVM;
import com.lorlelio.driver3.viewmodel.CheckUpdateVM;
import com.lorlelio.driver3.viewmodel.CloseChainViewModel;
import com.lorlelio.driver3.viewmodel.IncomingAlertTripMessageVM;
import com.lorlelio.driver3.viewmodel.IncomingTripMessageVM;
import com.lorlelio.driver3.viewmodel.MainVM;
import com.lorlelio.driver3.viewmodel.NavPathVM;
import com.lorlelio.driver3.viewmodel.OrderDetailVM2;
import com.lorlelio.driver3.viewmodel.OrderListVM2;
import com.lorlelio.driver3.viewmodel.PushRecordVM;
import com.lorlelio.driver3.viewmodel.SelfAssignmentViewModel;
import com.lorlelio.driver3.viewmodel.ViewPdfVM;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.agora.rtm.RtmClient;
import io.reactivex.Observable;
import timber.log.Timber;

/**
 * The application: builds the Dagger component and the Room database, and holds the app-wide
 * view models and state that the screens, services and workers reach through getApp().
 */
public class App extends Application implements AlarmService {

    /**
     * Changing this name makes Room open a new, empty file; rows in the old file are not carried
     * over.
     */
    public static final String DATABASE_NAME = "driver3.db";
    /**
     * Android keeps a channel's sound and importance once it exists, so changing them needs a new
     * id, and the channel made under the old id stays on installed devices.
     */
    private static final String INCOMING_TRIP_CHANNEL_ID = "incoming_trip_notification_chanel_id";

    /**
     * Set as the first step of onCreate and read through getApp(). Before that it is null, for
     * instance inside a ContentProvider, which Android creates before Application.onCreate runs.
     */
    public static App app;

    private AppComponent appComponent;

    /**
     * These fifteen fields stay null until appComponent.inject(this) in onCreate, so the getters
     * below return null if called earlier.
     */
    @Inject MainVM mainVM;
    @Inject OrderListVM2 orderListVM;
    @Inject OrderDetailVM2 orderDetailVM;
    @Inject NavPathVM navPathVM;
    @Inject AlarmVM alarmVM;
    @Inject PushRecordVM pushRecordVM;
    @Inject IncomingTripMessageVM incomingTripVM;
    @Inject IncomingAlertTripMessageVM incomingAlertTripVM;
    @Inject CheckUpdateVM checkUpdateVM;
    @Inject ViewPdfVM viewPdfVM;
    @Inject ChainsViewModel chainsViewModel;
    @Inject SelfAssignmentViewModel selfAssignmentViewModel;
    @Inject CloseChainViewModel closeChainViewModel;
    @Inject GeofencyManager geofencyManager;
    @Inject ChatApplozicVM chatApplozicVM;

    /** Last known fix; null until one arrives. */
    public Location location;
    public RtmClient rtmClient;
    /**
     * Observers receive Event-wrapped strings. setValue is allowed only on the main thread; other
     * threads must use postValue.
     */
    public final MutableLiveData<Event<String>> smsSubject = new MutableLiveData<>();
    /** Rows of location_cache read per upload (remote config driver_location_query_limit). */
    public int limit = 100;
    /** Seconds between stored fixes; uploads run at five times this period. */
    public int driverLocationUpdateInterval = 10;

    public boolean isAppRun;
    public boolean updateDialogWasNotShown;
    public boolean isAlertTripDialogShow;

    private boolean showAlert;
    private boolean mainActivityShow;
    private boolean selfAssignmentDriver;
    private boolean refuseTrips;
    /**
     * getNewTrips hands out this list itself, and setNewTrips swaps in the caller's list, so
     * anyone holding the old reference keeps the old list.
     */
    private List<Trip> newTrips = new ArrayList<>();
    /**
     * getCancelTrips returns the same list that addCancelTrip appends to, with no copy and no
     * check for duplicates.
     */
    private final List<Trip> cancelTrips = new ArrayList<>();
    private DeviceStateReceiver deviceStateReceiver;

    /** The app's database under this name, with every migration it has. */
    public static RoomDB buildDatabase(Context context, String name) {
        // GeofenceBroadcastReceiver stores its location row on the main thread.
        return Room.databaseBuilder(context, RoomDB.class, name)
                .addMigrations(RoomDB.MIGRATION_15_16, RoomDB.MIGRATION_16_17, RoomDB.MIGRATION_18_19,
                        RoomDB.MIGRATION_19_20, RoomDB.MIGRATION_20_21, RoomDB.MIGRATION_21_22,
                        RoomDB.MIGRATION_22_23, RoomDB.MIGRATIONS_23_24, RoomDB.MIGRATIONS_24_25,
                        RoomDB.MIGRATION_25_26, RoomDB.MIGRATION_26_27, RoomDB.MIGRATION_27_28,
                        RoomDB.MIGRATION_28_29)
                .allowMainThreadQueries()
                .build();
    }

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before the component is built, so anything that calls getApp() while Dagger
        // constructs the view models already gets this instance.
        app = this;
        AndroidThreeTen.init(this);

        // The database object is created once here and handed to the component. Building it does
        // not open the file, so the migrations listed in buildDatabase run on the first query.
        appComponent = DaggerAppComponent.builder().context(this).database(buildDatabase(this, DATABASE_NAME)).build();
        // fetchRemoteConfig's listener uses checkUpdateVM and geofencyManager, so the fetch must
        // be started after this call.
        appComponent.inject(this);

        // Creating a channel whose id already exists only updates its name, so calling this on
        // every start keeps a single channel.
        createIncomingTripChannel();
        // Returns at once; the values arrive later in a listener, so limit stays 100 until then.
        fetchRemoteConfig();
    }

    private void createIncomingTripChannel() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        // IMPORTANCE_HIGH together with the app's own tone and vibration lets new-trip
        // notifications show as heads-up alerts.
        getNotificationManagerCompat().createNotificationChannel(
                new NotificationChannelCompat.Builder(INCOMING_TRIP_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                        .setName(getString(R.string.trip_channel_name))
                        .setSound(AppConfig.getSignalUri(this), audioAttributes)
                        .setVibrationEnabled(true)
                        .build());
    }

    /**
     * Same rule as LocService: a successful fetch is activated, then the values are handed to
     * CheckUpdateVM and GeofencyManager and the location query limit is read (5..20000, else 100).
     */
    private void fetchRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // This 5-second minimum is applied asynchronously and not awaited. The fetch below passes
        // its own 60-second interval, which governs that call.
        firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5)
                .build());
        // A failed fetch becomes a completed Task holding false instead of an activation. The
        // listener below therefore runs either way, reading the last activated values or the
        // defaults.
        firebaseRemoteConfig.fetch(60).continueWithTask(task -> task.isSuccessful()
                ? firebaseRemoteConfig.activate() : Tasks.forResult(false)).addOnCompleteListener(task -> {
            checkUpdateVM.setFirebaseRemoteConfig(firebaseRemoteConfig);
            geofencyManager.checkGeofencyConfig(firebaseRemoteConfig);
            try {
                // getLong gives 0 for a missing key, which fails the range check and yields 100. A
                // value of 500 is kept, and 30000 is out of range and becomes 100. The int cast
                // keeps the low 32 bits before the check runs.
                limit = (int) firebaseRemoteConfig.getLong("driver_location_query_limit");
                if (limit < 5 || limit > 20000) {
                    limit = 100;
                }
            } catch (Exception e) {
                limit = 100;
            }
        });
    }

    /** ANDROID_ID: the device id sent to the server (it holds no "-"). */
    @SuppressLint("HardwareIds")
    public String getHardwareId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public MainVM getMainVM() {
        return mainVM;
    }

    public OrderListVM2 getOrderListVM() {
        return orderListVM;
    }

    public OrderDetailVM2 getOrderDetailVM() {
        return orderDetailVM;
    }

    public NavPathVM getNavPathVM() {
        return navPathVM;
    }

    public ViewPdfVM getViewPdfVM() {
        return viewPdfVM;
    }

    public PushRecordVM getPushRecordVM() {
        return pushRecordVM;
    }

    public IncomingTripMessageVM getIncomingTripVM() {
        return incomingTripVM;
    }

    public IncomingAlertTripMessageVM getIncomingAlertTripVM() {
        return incomingAlertTripVM;
    }

    public CheckUpdateVM getCheckUpdateVM() {
        return checkUpdateVM;
    }

    public ChainsViewModel getChainsViewModel() {
        return chainsViewModel;
    }

    public SelfAssignmentViewModel getSelfAssignmentViewModel() {
        return selfAssignmentViewModel;
    }

    public CloseChainViewModel getCloseChainViewModel() {
        return closeChainViewModel;
    }

    public GeofencyManager getGeofencyManager() {
        return geofencyManager;
    }

    public ChatApplozicVM getChatVM() {
        return chatApplozicVM;
    }

    /** No analytics SDK is part of the app: events go to the log. */
    public void logAnalyticEvent(String event) {
        Timber.i("analytics event: %s", event);
    }

    public void logAnalyticEvent(String event, Bundle params) {
        Timber.i("analytics event: %s %s", event, params);
    }

    /** Stops the location work MainActivity enqueues under its unique name. */
    public void cancelWorker() {
        WorkManager.getInstance(this).cancelUniqueWork(MainActivity.UNIQUE_WORK_NAME);
    }

    public boolean isAppInForeground() {
        return AlertUtils.isAppInForeground();
    }

    /**
     * One DeviceStateReceiver for the whole app, registered on first use for location-provider
     * and connectivity changes.
     */
    public Observable<DeviceStateReceiver.State> getDeviceStateObservable() {
        // Later calls skip registration and ask the same receiver for its observable, so every
        // caller is fed by one receiver.
        if (deviceStateReceiver == null) {
            deviceStateReceiver = new DeviceStateReceiver();
            IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // RECEIVER_NOT_EXPORTED keeps other apps from sending to it. Both actions are system
            // broadcasts, which still arrive.
            ContextCompat.registerReceiver(this, deviceStateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        return deviceStateReceiver.getObservable(this);
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    public NotificationManagerCompat getNotificationManagerCompat() {
        return NotificationManagerCompat.from(this);
    }

    /**
     * Only looks up a string resource; nothing is set. setColor and setDrawable below likewise
     * only read resources, the drawable through AppCompat so vector drawables also load on older
     * API levels.
     */
    public String setText(int resId) {
        return getString(resId);
    }

    public int setColor(int resId) {
        return ContextCompat.getColor(this, resId);
    }

    public Drawable setDrawable(int resId) {
        return AppCompatResources.getDrawable(this, resId);
    }

    @Override
    public void alarmService() {
        alarmVM.setAlarmForTrip();
    }

    /**
     * Clears five of the view models. The rest, such as orderListVM and chainsViewModel, keep
     * their state.
     */
    public void clearVMs() {
        alarmVM.clear();
        pushRecordVM.clear();
        mainVM.clear();
        incomingTripVM.clear();
        incomingAlertTripVM.clear();
    }

    public boolean isShowAlert() {
        return showAlert;
    }

    public void setShowAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    public void setMainActivityShow(boolean mainActivityShow) {
        this.mainActivityShow = mainActivityShow;
    }

    public boolean isSelfAssignmentDriver() {
        return selfAssignmentDriver;
    }

    public void setSelfAssignmentDrive(boolean selfAssignmentDriver) {
        this.selfAssignmentDriver = selfAssignmentDriver;
    }

    public void setRefuseTrips(boolean refuseTrips) {
        this.refuseTrips = refuseTrips;
    }

    public List<Trip> getNewTrips() {
        return newTrips;
    }

    public void setNewTrips(List<Trip> newTrips) {
        this.newTrips = newTrips;
    }

    public List<Trip> getCancelTrips() {
        return cancelTrips;
    }

    public void addCancelTrip(Trip trip) {
        cancelTrips.add(trip);
    }
}
